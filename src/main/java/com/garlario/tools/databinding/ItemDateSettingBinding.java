/*
 * Holds the views of the item_date_setting layout, a LinearLayout root with two image views, a
 * ShadowLayout from the com.lihang library and two text views. inflate inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up iv1, iv2,
 * shadowView, tv_1 and tv2 in that order and throws on the first one missing, so an instance
 * always has every field filled.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemDateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private so that instances only come from bind, which checks every view for null first.
   */
  private ItemDateSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ShadowLayout shadowView, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.shadowView = shadowView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.item_date_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // A view with this id must be a ShadowLayout; another type fails with ClassCastException at
      // this assignment.
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The ids differ in style, tv_1 with an underscore and tv2 without, yet they feed fields tv1
      // and tv2; changing either id in the layout makes only its own lookup fail.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, the type getRoot returns.
      return new ItemDateSettingBinding((LinearLayout) rootView, iv1, iv2, shadowView, tv1, tv2);
    }
    // Example: if shadowView is missing, iv1 and iv2 are found, the third lookup breaks, and the
    // message names shadowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
