/*
 * Gives typed access to the views of the item_terminal_screen layout, whose root is a
 * ShadowLayout. inflate creates the tree and hands it to bind, which finds seven children by id in
 * a fixed order and builds the holder with the root. slLayout1 is that same root object, so
 * getRoot and slLayout1 return one view. If any child is missing, bind throws naming the first one
 * not found, and no holder is made.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemTerminalScreenBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Same view as rootView; bind sets it by cast, not by an id lookup.
   */
  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tvDp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvYd;

  @NonNull
  public final TextView tvYd1;

  private ItemTerminalScreenBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivScreen, @NonNull ShadowLayout slLayout1, @NonNull TextView tvDp,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvYd,
      @NonNull TextView tvYd1) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivScreen = ivScreen;
    this.slLayout1 = slLayout1;
    this.tvDp = tvDp;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvYd = tvYd;
    this.tvYd1 = tvYd1;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from it, and the caller
    // still chooses below whether to attach.
    View root = inflater.inflate(R.layout.item_terminal_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = com.tuya.smart.alarm.R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ShadowLayout fails here only after
      // iv_check and iv_screen were found.
      ShadowLayout slLayout1 = (ShadowLayout) rootView;

      id = R.id.tv_dp;
      TextView tvDp = ViewBindings.findChildViewById(rootView, id);
      if (tvDp == null) {
        break missingId;
      }

      // tv_name is read from another package's R class. Its int value must match the id used in
      // this layout, or the lookup returns null and bind throws.
      id = com.tuya.ota.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      id = R.id.tv_yd1;
      TextView tvYd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYd1 == null) {
        break missingId;
      }

      return new ItemTerminalScreenBinding((ShadowLayout) rootView, ivCheck, ivScreen, slLayout1,
          tvDp, tvName, tvName2, tvYd, tvYd1);
    }
    // id still holds the last id tried, which is the missing one, e.g. tv_yd1 if all the others
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
