/*
 * Wraps the dialog_download layout so callers reach its views through typed fields instead of
 * searching by id each time. Both inflate overloads build the view tree and end in bind. bind
 * finds the three required children by id and passes them to the private constructor. The result
 * is either a fully populated binding or a NullPointerException that names the first child it
 * could not find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.FlikerProgressBar;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's RelativeLayout root; callers get it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FlikerProgressBar flikerbar;

  @NonNull
  public final LinearLayout llBtnCancel;

  private DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull FlikerProgressBar flikerbar, @NonNull LinearLayout llBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flikerbar = flikerbar;
    this.llBtnCancel = llBtnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, while
    // parent still supplies layout params. Attachment is done by hand below. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so at a break id holds the first missing view in this
    // order. For example, if btn_cancel is found but flikerbar is not, the message names
    // flikerbar.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.flikerbar;
      FlikerProgressBar flikerbar = ViewBindings.findChildViewById(rootView, id);
      if (flikerbar == null) {
        break missingId;
      }

      id = R.id.ll_btn_cancel;
      LinearLayout llBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new DialogDownloadBinding((RelativeLayout) rootView, btnCancel, flikerbar,
          llBtnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
