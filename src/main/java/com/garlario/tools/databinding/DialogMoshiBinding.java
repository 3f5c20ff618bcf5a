/*
 * Wraps the dialog_moshi layout, a RelativeLayout root with two ImageViews and one TextView, as
 * final fields. inflate creates the tree and bind finds the three children by id in a fixed order.
 * The private constructor then stores them. A missing child stops bind with a NullPointerException
 * naming it.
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

public final class DialogMoshiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btSure;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView kk;

  private DialogMoshiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btSure,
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
  public static DialogMoshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root for bind; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_moshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoshiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_sure;
      ImageView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // Uses the same R.id.btn_cancel as DialogDownloadBinding, but here the view must be an
      // ImageView; there it is a TextView.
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

      // Reached only if bt_sure, btn_cancel and kk all resolved; the cast demands a RelativeLayout
      // root.
      return new DialogMoshiBinding((RelativeLayout) rootView, btSure, btnCancel, kk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was being searched when the break ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
