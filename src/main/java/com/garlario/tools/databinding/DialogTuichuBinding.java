/*
 * Binds the dialog_tuichu layout, with a RelativeLayout root, to one object holding its three
 * required children: two image views used as buttons and one text view. Both inflate overloads
 * build the tree and pass it to bind. bind looks up each child in order and throws at the first
 * one missing.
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

public final class DialogTuichuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btSure;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView kk;

  private DialogTuichuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btSure,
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
  public static DialogTuichuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTuichuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_tuichu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTuichuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bt_sure, btn_cancel, kk, and id keeps the last id tried, so a missing btn_cancel
    // is reported before kk is checked.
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

      // The root must be a RelativeLayout, or the cast throws even though all three children were
      // found.
      return new DialogTuichuBinding((RelativeLayout) rootView, btSure, btnCancel, kk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
