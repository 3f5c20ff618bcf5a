/*
 * Wraps the dialog_exce_task layout, whose root is a ConstraintLayout, and exposes five required
 * children as final fields. Both inflate overloads funnel into bind. bind looks up each child by
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. Every successful bind call returns a new instance around the tree it was given, and that
 * instance holds no state besides the stored views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DialogExceTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view;

  private DialogExceTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TextView tv1,
      @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tv1 = tv1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, so bind receives the layout root even
    // when a parent is given. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exce_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExceTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is read from another package's R class rather than com.garlario.tools.R; the
      // lookup and error path treat it the same way.
      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Declared as plain View, so any view type carrying this id satisfies the lookup without a
      // cast failure.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogExceTaskBinding((ConstraintLayout) rootView, iv, rl1, rl2, tv1, view);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
