/*
 * Holds typed references to the views of item_device_manager: a CustomCircleProgressBar, two
 * images and three text views under a ConstraintLayout root. Creation runs inflate, then bind,
 * then the private constructor. bind checks the six children in field order and stops at the first
 * one absent, so a binding exists only when all six were found.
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
import com.garlario.tools.view.CustomCircleProgressBar;

public final class ItemDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the assignment in bind fixes the type, and a view of another
   * class under am_progressbar_two fails there with ClassCastException.
   */
  @NonNull
  public final CustomCircleProgressBar amProgressbarTwo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircleProgressBar amProgressbarTwo, @NonNull ImageView iv,
      @NonNull ImageView iv2, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.amProgressbarTwo = amProgressbarTwo;
    this.iv = iv;
    this.iv2 = iv2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; this suits callers that
    // attach the root on their own later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching the parent.
    // The optional addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump: any null lookup breaks out to the throw below and
    // skips the constructor call.
    missingId: {
      id = R.id.am_progressbar_two;
      CustomCircleProgressBar amProgressbarTwo = ViewBindings.findChildViewById(rootView, id);
      if (amProgressbarTwo == null) {
        break missingId;
      }

      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type is.
      return new ItemDeviceManagerBinding((ConstraintLayout) rootView, amProgressbarTwo, iv, iv2,
          tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
