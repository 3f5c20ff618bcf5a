/*
 * Binds the custom_dialog_reject_plan layout, a LinearLayout root holding one EditText, one nested
 * LinearLayout and four TextViews. inflate and bind together give a caller typed references to all
 * six, each looked up once. The fields are final, so they never change after bind returns.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class CustomDialogRejectPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView splashDialogLeft;

  @NonNull
  public final TextView splashDialogRight;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private CustomDialogRejectPlanBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull LinearLayout llBtn,
      @NonNull TextView splashDialogLeft, @NonNull TextView splashDialogRight, @NonNull TextView tv,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.llBtn = llBtn;
    this.splashDialogLeft = splashDialogLeft;
    this.splashDialogRight = splashDialogRight;
    this.tv = tv;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRejectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; a caller adds getRoot() to a parent or window later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRejectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still returns the layout root, so bind receives
    // the LinearLayout and not parent.
    View root = inflater.inflate(R.layout.custom_dialog_reject_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRejectPlanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that lookup's ID.
    missingId: {
      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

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

      // If tv is missing, edtContent, llBtn and both splash views have already been found, but
      // they are dropped before the throw.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, the type getRoot returns.
      return new CustomDialogRejectPlanBinding((LinearLayout) rootView, edtContent, llBtn,
          splashDialogLeft, splashDialogRight, tv, tvMessage);
    }
    // E.g. a missing edtContent yields "Missing required view with ID:
    // com.garlario.tools:id/edtContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
