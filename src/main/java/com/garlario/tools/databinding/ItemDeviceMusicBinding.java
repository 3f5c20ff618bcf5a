/*
 * Binds item_device_music, whose root is itself a ShadowLayout, exposing two images, four text
 * views and the root again as slLayout1. inflate creates the tree and hands it to bind. bind
 * records each id it is about to look up, then either builds the binding or throws naming the id
 * that was not found.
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

public final class ItemDeviceMusicBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  /**
   * Alias of the root, so getRoot() and slLayout1 return the same view.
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

  private ItemDeviceMusicBinding(@NonNull ShadowLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvYd, @NonNull TextView tvYd1) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv1 = iv1;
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
  public static ItemDeviceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped; the caller is expected to add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here, and attaching happens through addView.
    // With attachToParent true and a null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_device_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. It runs after iv and iv1 are found but before
      // tv1 through tvYd1 are checked, so a root that is not a ShadowLayout fails with
      // ClassCastException even if tv1 is also missing.
      ShadowLayout slLayout1 = (ShadowLayout) rootView;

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

      return new ItemDeviceMusicBinding((ShadowLayout) rootView, iv, iv1, slLayout1, tv1, tv2, tvYd,
          tvYd1);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
