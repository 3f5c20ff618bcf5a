/*
 * Wraps the dialog_login_info_ layout and exposes two Buttons, a SpanTextView from this app's view
 * package and a title TextView, all under a ConstraintLayout root. Every inflate path ends in
 * bind. bind resolves the four children in order and either returns the binding or throws with the
 * resource name of the first id it cannot find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.SpanTextView;

public final class DialogLoginInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final SpanTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull SpanTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; attaching by hand afterwards means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_info_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById is generic, so no explicit cast appears here. If the view with this id
      // is not a SpanTextView, the failure is a ClassCastException at this assignment rather than
      // the missing-view exception.
      SpanTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This id comes from another package's R class, not com.garlario.tools.R; it is still
      // searched among rootView's descendants like the others.
      id = com.tuya.ota.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups succeeded; casting rootView fails if it
      // is not a ConstraintLayout.
      return new DialogLoginInfoBinding((ConstraintLayout) rootView, btnNo, btnYes, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
