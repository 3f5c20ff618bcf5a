/*
 * Wraps item_function, whose root is a ShadowLayout holding two images and two text views, in
 * typed fields. inflate builds the tree and passes it to bind, which checks all four children by
 * id before the private constructor stores them. No other state is kept.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvStr;

  private ItemFunctionBinding(@NonNull ShadowLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull TextView tv1, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tv1 = tv1;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root joins it through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ShadowLayout fails here with
      // ClassCastException after all four children were found.
      return new ItemFunctionBinding((ShadowLayout) rootView, iv1, iv2, tv1, tvStr);
    }
    // The message carries the resource name; for example, it ends in ':id/tv_str' when only tv_str
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
