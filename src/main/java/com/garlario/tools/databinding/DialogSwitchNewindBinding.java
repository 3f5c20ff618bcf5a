/*
 * Binds the dialog_switch_newind layout to one object with a typed field for each of its seven
 * required children. Both inflate overloads build the view tree and pass it to bind, which finds
 * every child and hands them to the private constructor. The fields are final and set only once,
 * so a binding always mirrors the tree it was made from.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DialogSwitchNewindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private DialogSwitchNewindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull LinearLayout recyclerView,
      @NonNull TextView save, @NonNull TextView tv1, @NonNull View view) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.recyclerView = recyclerView;
    this.save = save;
    this.tv1 = tv1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchNewindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchNewindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit the parent's type.
    // Attaching stays false here so the addView below decides it. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_switch_newind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchNewindBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // child, and later children are never looked up. For example, if save is absent, the message
    // names save and tv1 and view go unchecked.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      // This id is read from another package's R class, so the layout must contain a child with
      // that same id value.
      id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LinearLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.garlario.tools.R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = com.garlario.tools.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new DialogSwitchNewindBinding((ConstraintLayout) rootView, cancle, iv1, iv2,
          recyclerView, save, tv1, view);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
