/*
 * Exposes twelve views of the item_light_devices layout as final fields, with a ShadowLayout as
 * the root. inflate builds the tree from the resource and hands its root to bind. bind finds
 * eleven children by ID in order and takes the twelfth, slLayout1, from the root itself. The
 * holder exists only when every lookup succeeds, so callers can use any field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemLightDevicesBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLy;

  @NonNull
  public final LinearLayout ll;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvYd;

  @NonNull
  public final TextView tvYd1;

  private ItemLightDevicesBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView iconEdit, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView ivCheck, @NonNull ImageView ivLy,
      @NonNull LinearLayout ll, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvYd, @NonNull TextView tvYd1) {
    this.rootView = rootView;
    this.clView = clView;
    this.iconEdit = iconEdit;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivCheck = ivCheck;
    this.ivLy = ivLy;
    this.ll = ll;
    this.slLayout1 = slLayout1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvYd = tvYd;
    this.tvYd1 = tvYd1;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no parent-derived layout params; the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the ShadowLayout root itself, which bind casts.
    // With true it would return the parent.
    View root = inflater.inflate(R.layout.item_light_devices, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation. With attachToParent true the parent must be
      // non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step first stores its ID in id, so a break leaves the failing ID for the error
      // message. The order here is the order of reporting, starting with cl_view.
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_ly;
      ImageView ivLy = ViewBindings.findChildViewById(rootView, id);
      if (ivLy == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is the view this field refers to, so it is cast from rootView instead of searched
      // for among the children, and no missing-ID check applies.
      ShadowLayout slLayout1 = (ShadowLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      // rootView is cast twice, here for the root field and above for slLayout1. A root that is
      // not a ShadowLayout throws ClassCastException at the earlier cast, before tv1 is looked up.
      return new ItemLightDevicesBinding((ShadowLayout) rootView, clView, iconEdit, iv, iv1, ivCheck,
          ivLy, ll, slLayout1, tv1, tv2, tvYd, tvYd1);
    }
    // Turns the remembered ID into its resource name, such as com.garlario.tools:id/tv_yd1, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
