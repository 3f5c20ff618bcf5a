/*
 * Gives typed access to the views of the item_smart_control layout. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and wraps them in one
 * holder, and it also works on a view inflated elsewhere from this layout. clView is the root
 * itself, so the root must be a ConstraintLayout. A missing child makes bind throw rather than
 * return a partial holder.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemSmartControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final TextView tv;

  private ItemSmartControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView iv, @NonNull ShadowLayout iv2,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.clView = clView;
    this.iv = iv;
    this.iv2 = iv2;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break lands on the throw below, so the first missing view decides the message; if iv
    // exists but iv2 does not, the message names iv2 and tv is never searched.
    missingId: {
      ConstraintLayout clView = (ConstraintLayout) rootView;

      // This id comes from another package's R class; the lookup uses only its int value.
      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.iv2;
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSmartControlBinding((ConstraintLayout) rootView, clView, iv, iv2, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
