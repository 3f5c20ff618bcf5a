/*
 * Binds the custom_dialog_color layout, whose root is a LinearLayout, to nine required child
 * views: three EditText fields, two LinearLayout containers and four TextViews. bind resolves the
 * views once, in the order the fields are declared, and stores them in final fields. A caller
 * inflates or binds and then works only through those public fields.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class CustomDialogColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once bind returns; it refers to a view inside the root's own hierarchy.
   */
  @NonNull
  public final EditText edtb;

  @NonNull
  public final EditText edtg;

  @NonNull
  public final EditText edtr;

  @NonNull
  public final LinearLayout layColor;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView splashDialogLeft;

  @NonNull
  public final TextView splashDialogRight;

  @NonNull
  public final TextView tv100g;

  @NonNull
  public final TextView tv100r;

  private CustomDialogColorBinding(@NonNull LinearLayout rootView, @NonNull EditText edtb,
      @NonNull EditText edtg, @NonNull EditText edtr, @NonNull LinearLayout layColor,
      @NonNull LinearLayout llBtn, @NonNull TextView splashDialogLeft,
      @NonNull TextView splashDialogRight, @NonNull TextView tv100g, @NonNull TextView tv100r) {
    this.rootView = rootView;
    this.edtb = edtb;
    this.edtg = edtg;
    this.edtr = edtr;
    this.layColor = layColor;
    this.llBtn = llBtn;
    this.splashDialogLeft = splashDialogLeft;
    this.splashDialogRight = splashDialogRight;
    this.tv100g = tv100g;
    this.tv100r = tv100r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned detached, for the caller to place through getRoot().
   */
  @NonNull
  public static CustomDialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false separates layout-param creation from attachment, so the inflater
    // returns the layout root that bind needs instead of parent.
    View root = inflater.inflate(R.layout.custom_dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogColorBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on a break out of the labeled block, it holds the ID
    // that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first failure, so if both edtb and edtr
      // are absent the error names edtb.
      id = R.id.edtb;
      EditText edtb = ViewBindings.findChildViewById(rootView, id);
      if (edtb == null) {
        break missingId;
      }

      id = R.id.edtg;
      EditText edtg = ViewBindings.findChildViewById(rootView, id);
      if (edtg == null) {
        break missingId;
      }

      id = R.id.edtr;
      EditText edtr = ViewBindings.findChildViewById(rootView, id);
      if (edtr == null) {
        break missingId;
      }

      id = R.id.lay_color;
      LinearLayout layColor = ViewBindings.findChildViewById(rootView, id);
      if (layColor == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.splash_dialog_left;
      TextView splashDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (splashDialogLeft == null) {
        break missingId;
      }

      id = R.id.splash_dialog_right;
      TextView splashDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (splashDialogRight == null) {
        break missingId;
      }

      id = R.id.tv_100g;
      TextView tv100g = ViewBindings.findChildViewById(rootView, id);
      if (tv100g == null) {
        break missingId;
      }

      id = R.id.tv_100r;
      TextView tv100r = ViewBindings.findChildViewById(rootView, id);
      if (tv100r == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new CustomDialogColorBinding((LinearLayout) rootView, edtb, edtg, edtr, layColor,
          llBtn, splashDialogLeft, splashDialogRight, tv100g, tv100r);
    }
    // The message carries the resource name, e.g. "com.garlario.tools:id/edtr" when edtr is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view ends in this exception, so a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
