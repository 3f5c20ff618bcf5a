/*
 * Gives typed access to the select_time layout: two DatePicker views, the llBtn LinearLayout and
 * two text views, all under a LinearLayout root. inflate creates the tree and bind resolves all
 * five children, throwing with the name of the first id it cannot find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

/**
 * Layout binding class for {@code R.layout.select_time}.
 */
public final class SelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * picker1 and picker2 are separate DatePicker instances; nothing here links their values, so
   * callers read each one on its own.
   */
  @NonNull
  public final DatePicker picker1;

  @NonNull
  public final DatePicker picker2;

  @NonNull
  public final TextView splashDialogLeft;

  @NonNull
  public final TextView splashDialogRight;

  private SelectTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull DatePicker picker1, @NonNull DatePicker picker2,
      @NonNull TextView splashDialogLeft, @NonNull TextView splashDialogRight) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.splashDialogLeft = splashDialogLeft;
    this.splashDialogRight = splashDialogRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only for layout parameters during inflation; attaching is a
   * separate addView call, so a null parent with attachToParent true throws.
   */
  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order ll_btn, picker1, picker2, splash_dialog_left,
    // splash_dialog_right, and id tracks the current one; so if picker2 and splash_dialog_right
    // are both missing, the message names picker2.
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.picker1;
      DatePicker picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker2;
      DatePicker picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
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

      // The cast to LinearLayout throws ClassCastException if the inflated or supplied root is
      // some other kind of view.
      return new SelectTimeBinding((LinearLayout) rootView, llBtn, picker1, picker2,
          splashDialogLeft, splashDialogRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
