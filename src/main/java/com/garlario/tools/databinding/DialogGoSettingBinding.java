/*
 * Wraps the dialog_go_setting layout, a LinearLayout root with two required TextViews, tv_cancel
 * and tv_go_set. inflate builds the tree and passes it to bind. bind finds both children by id and
 * returns a binding, or throws naming the missing id.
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

public final class DialogGoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoSet;

  private DialogGoSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGoSet) {
    // The constructor is private, so an instance exists only after bind found both views, and its
    // final fields are never null.
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGoSet = tvGoSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the root's own layout attributes get no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root, not parent, which bind needs. With
    // attachToParent true, a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.dialog_go_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only if tv_cancel was found. If both views are absent, the message names tv_cancel,
      // because that lookup comes first.
      id = R.id.tv_go_set;
      TextView tvGoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new DialogGoSettingBinding((LinearLayout) rootView, tvCancel, tvGoSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
