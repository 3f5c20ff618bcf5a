/*
 * Wraps one inflated item_device_group layout, a LinearLayout root holding two images, a
 * ShadowLayout and three text views, and exposes those views as final fields. Callers either go
 * through inflate, which builds the tree and hands it to bind, or call bind on a tree they already
 * have. bind resolves every child by id before the private constructor runs, so a finished binding
 * holds no null view. The binding only stores references.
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

public final class ItemDeviceGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYd;

  @NonNull
  public final TextView tvYd1;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found.
   */
  private ItemDeviceGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivType, @NonNull ShadowLayout shadowView, @NonNull TextView tvName,
      @NonNull TextView tvYd, @NonNull TextView tvYd1) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivType = ivType;
    this.shadowView = shadowView;
    this.tvName = tvName;
    this.tvYd = tvYd;
    this.tvYd1 = tvYd1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes from the XML; this
    // suits callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params from
    // the parent's type; the view is then added by hand. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_device_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break, id names the view that was
    // absent. For example, if iv_type is missing, the message ends in ':id/iv_type'.
    missingId: {
      id = com.tuya.smart.alarm.R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.shadowView;
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = com.tuya.ota.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      return new ItemDeviceGroupBinding((LinearLayout) rootView, ivCheck, ivType, shadowView,
          tvName, tvYd, tvYd1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
