/*
 * Gives typed access to the views of the activity_backupsresult layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. bind looks up every required child by id, wraps
 * the title container in its own binding and then builds the object through the private
 * constructor. Every field is final and set once there, and each looked-up view is null-checked
 * first. A layout missing any required id therefore fails inside bind instead of yielding a
 * partial binding.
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

public final class ActivityBackupsresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackup;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView txNewsn;

  @NonNull
  public final TextView txOldsn;

  @NonNull
  public final TextView txType;

  /**
   * Holds the nested title binding, not a view; bind creates it from the view found under
   * yong_title_layout.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityBackupsresultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackup, @NonNull ShadowLayout sl, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView txNewsn, @NonNull TextView txOldsn,
      @NonNull TextView txType, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.imgBackup = imgBackup;
    this.sl = sl;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.txNewsn = txNewsn;
    this.txOldsn = txOldsn;
    this.txType = txType;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupsresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupsresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from it
    // without adding the view, and attaching is done separately below. A true attachToParent needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_backupsresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupsresultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both tv4 and txType were
      // absent, only tv4 would be reported.
      id = R.id.img_backup;
      ImageView imgBackup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackup == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.txNewsn;
      TextView txNewsn = ViewBindings.findChildViewById(rootView, id);
      if (txNewsn == null) {
        break missingId;
      }

      id = R.id.txOldsn;
      TextView txOldsn = ViewBindings.findChildViewById(rootView, id);
      if (txOldsn == null) {
        break missingId;
      }

      id = R.id.txType;
      TextView txType = ViewBindings.findChildViewById(rootView, id);
      if (txType == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBackupsresultBinding((LinearLayout) rootView, imgBackup, sl, tv4, tv5,
          txNewsn, txOldsn, txType, binding_yongTitleLayout);
    }
    // id still holds the id that failed, and getResourceName turns it into the package:type/entry
    // form, so the message ends in something like id/txOldsn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
