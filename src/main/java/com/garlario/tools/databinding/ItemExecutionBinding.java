/*
 * Binds item_execution: a LinearLayout root with three images, a ShadowLayout and two text views,
 * each kept as a public final field. inflate inflates the layout and delegates to bind. bind looks
 * for the six children in the order the fields are declared and throws at the first absent one, so
 * the constructor is reached only when all six exist.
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

public final class ItemExecutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * A child found by id, not the root. Its type comes from the assignment in bind, so a view of a
   * different class under shadowView fails there with ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemExecutionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ShadowLayout shadowView,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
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
  public static ItemExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored; the caller must
    // attach the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root params of the parent's type. The manual
    // addView then adds it, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the block so the code after the block can still read the id whose
    // lookup failed.
    missingId: {
      id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ItemExecutionBinding((LinearLayout) rootView, iv1, iv2, iv3, shadowView, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
