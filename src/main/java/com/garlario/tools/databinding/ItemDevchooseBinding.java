/*
 * Binds the item_devchoose layout, a LinearLayout root with five image views, a ShadowLayout from
 * the com.lihang library and two text views, into final fields. A caller gets an instance through
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on a view
 * already inflated from that layout. bind resolves the eight children in a fixed order and either
 * returns the holder or throws a NullPointerException naming the first id it could not find.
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

public final class ItemDevchooseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller and every argument has passed a null check.
   */
  private ItemDevchooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSetting, @NonNull ShadowLayout shadowView, @NonNull TextView tvArea,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSetting = ivSetting;
    this.shadowView = shadowView;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevchooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, leaving it unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root; the parent, when
    // given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.item_devchoose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevchooseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Lookups follow field order; if iv_check and tv_area are both missing, only iv_check is
      // reported.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // A view with this id that is not a ShadowLayout fails with ClassCastException at this
      // assignment instead of reaching the null check.
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDevchooseBinding((LinearLayout) rootView, iv, ivCheck, ivDelete, ivEdit,
          ivSetting, shadowView, tvArea, tvName);
    }
    // id holds the id of the first lookup that returned null, for example R.id.tv_name when the
    // other seven views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
