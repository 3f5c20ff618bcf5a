/*
 * Gives typed access to the views of the itme_one layout: two images and three text views inside a
 * ConstraintLayout root. inflate creates the tree and calls bind, which resolves the five children
 * by id in a fixed order. bind returns a holder only when every one exists. constraintParent is
 * the root itself, taken by cast, so getRoot and constraintParent return the same view. A missing
 * child makes bind throw naming it.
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

public final class ItmeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  private ItmeOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParent, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull TextView tvDevices, @NonNull TextView tvName, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.constraintParent = constraintParent;
    this.iv = iv;
    this.iv2 = iv2;
    this.tvDevices = tvDevices;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true the inflater would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.itme_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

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

      id = R.id.tv_devices;
      TextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      // Ids from other packages' R classes, as here, match by int value only.
      id = com.tuya.ota.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      return new ItmeOneBinding((ConstraintLayout) rootView, constraintParent, iv, iv2, tvDevices,
          tvName, tvOnline);
    }
    // Reached only after a break; e.g. if tv_devices is absent, id holds that id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
