/*
 * Wraps the dialog_fiale layout, a LinearLayout root holding an EditText, a nested LinearLayout
 * and four TextViews, as final fields. inflate creates the tree and hands it to bind. bind checks
 * six ids one after another and builds the binding only when all six resolve; otherwise it throws.
 * The private constructor assigns each field exactly once.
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

public final class DialogFialeBinding implements ViewBinding {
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

  private DialogFialeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull LinearLayout llBtn, @NonNull TextView splashDialogLeft,
      @NonNull TextView splashDialogRight, @NonNull TextView tv, @NonNull TextView tvMessage) {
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
  public static DialogFialeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFialeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Attaching afterwards
    // with addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fiale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFialeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup leave through one shared throw below, with id
    // recording which lookup failed. For example, if splash_dialog_left is missing, edt_content
    // and ll_btn have already been found, id equals R.id.splash_dialog_left, and the message
    // reports that name.
    missingId: {
      id = R.id.edt_content;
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

      // All six lookups succeeded by this point; the cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new DialogFialeBinding((LinearLayout) rootView, edtContent, llBtn, splashDialogLeft,
          splashDialogRight, tv, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException, so only a catch of that type or a
    // supertype sees it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
