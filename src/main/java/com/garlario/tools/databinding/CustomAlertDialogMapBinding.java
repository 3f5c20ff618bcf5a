/*
 * Wraps the custom_alert_dialog_map layout so callers get typed references to its five required
 * descendant views without their own lookups. Both inflate overloads end in bind, which can also
 * take a root inflated elsewhere. bind either returns a complete instance or throws, so every
 * field of a returned object is non-null.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class CustomAlertDialogMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView splashDialogLeft;

  @NonNull
  public final TextView splashDialogRight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  private CustomAlertDialogMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull TextView splashDialogLeft, @NonNull TextView splashDialogRight,
      @NonNull TextView tvMessage, @NonNull TextView tvMessage1) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.splashDialogLeft = splashDialogLeft;
    this.splashDialogRight = splashDialogRight;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The false flag
    // keeps the root unattached, so the returned View is the layout root itself rather than
    // parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.custom_alert_dialog_map, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view and no later view is searched.
    missingId: {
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomAlertDialogMapBinding((LinearLayout) rootView, llBtn, splashDialogLeft,
          splashDialogRight, tvMessage, tvMessage1);
    }
    // getResourceName gives "package:type/name", e.g. "com.garlario.tools:id/ll_btn" when ll_btn is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
