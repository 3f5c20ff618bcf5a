/*
 * Binds the dialog_yingye layout, with a RelativeLayout root, to one object holding three required
 * children: btSure, btnCancel and kk. Either inflate overload inflates the layout and passes the
 * root to bind. bind finds each child below the root and throws at the first id it cannot find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DialogYingyeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btSure;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView kk;

  private DialogYingyeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btSure,
      @NonNull ImageView btnCancel, @NonNull TextView kk) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.btnCancel = btnCancel;
    this.kk = kk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYingyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYingyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only shapes its layout parameters. The
    // optional addView after this is the only attachment.
    View root = inflater.inflate(R.layout.dialog_yingye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYingyeBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break. Falling out of it means a lookup returned null, and id
    // then identifies the missing child.
    missingId: {
      id = R.id.bt_sure;
      ImageView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.kk;
      TextView kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose top element is a RelativeLayout.
      return new DialogYingyeBinding((RelativeLayout) rootView, btSure, btnCancel, kk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
