/*
 * Wraps one inflated item_grid_pic view tree so callers reach its two ImageView children, iv and
 * ivDelete, as final fields instead of repeated lookups. Either inflate overload builds the tree
 * and passes it to bind, which resolves the children and constructs the holder. bind can also be
 * called directly on a view tree that was inflated elsewhere.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemGridPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  private ItemGridPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand, so with attachToParent true a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_grid_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view given to bind is not a
      // ConstraintLayout.
      return new ItemGridPicBinding((ConstraintLayout) rootView, iv, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
