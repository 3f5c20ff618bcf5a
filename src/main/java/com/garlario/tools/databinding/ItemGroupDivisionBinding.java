/*
 * Holds typed references to the nine views inside the item_group_division layout, whose root is a
 * LinearLayout: five ImageViews, a ShadowLayout and three TextViews. inflate creates the tree from
 * the layout resource and hands it to bind. bind looks up each child by ID and builds the holder
 * only once all nine are found. Fields are final and set once in the private constructor, so one
 * instance stays tied to one view tree.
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

public final class ItemGroupDivisionBinding implements ViewBinding {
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
  public final TextView tv11;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  private ItemGroupDivisionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSetting, @NonNull ShadowLayout shadowView, @NonNull TextView tv11,
      @NonNull TextView tvArea, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSetting = ivSetting;
    this.shadowView = shadowView;
    this.tv11 = tv11;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, which bind needs.
    // With true it would return the parent instead, so attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_group_division, parent, false);
    if (attachToParent) {
      // parent is @Nullable yet dereferenced here, so callers passing attachToParent true must
      // supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDivisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so breaking out of this block leaves the first
    // missing ID in it. Lookups run in field order: if both iv and tv_name were missing, only iv
    // would be reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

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
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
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

      // This line is reached only when all nine lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemGroupDivisionBinding((LinearLayout) rootView, iv, ivCheck, ivDelete, ivEdit,
          ivSetting, shadowView, tv11, tvArea, tvName);
    }
    // Resolves the ID to its resource name, such as com.garlario.tools:id/tv_name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
