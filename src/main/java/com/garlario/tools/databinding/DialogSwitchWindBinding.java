/*
 * Binds the dialog_switch_wind layout to one object with a typed field for each of its eight
 * required children, including the three image views iv1 to iv3. Both inflate overloads build the
 * tree and pass it to bind, which looks up each child in a fixed order below the root. Any missing
 * child stops the build with an exception, so a binding that exists holds every view. Callers use
 * getRoot to show or attach the layout and the public fields to reach its parts.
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

public final class DialogSwitchWindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view;

  /**
   * Holds references only and does no lookup. bind is the only way to obtain an instance.
   */
  private DialogSwitchWindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull LinearLayout recyclerView, @NonNull TextView save, @NonNull TextView tv1,
      @NonNull View view) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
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
  public static DialogSwitchWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout parameters. Adding the root to it happens in the next
    // step, so a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.dialog_switch_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchWindBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself. A child
    // whose id sits on the root view therefore counts as missing.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      // iv1 and iv2 take their ids from another package's R class, while iv3 uses this package's,
      // so the layout must match both sources.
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

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // recyclerView is typed as a LinearLayout, so the layout's element with this id must be a
      // LinearLayout subclass.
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogSwitchWindBinding((ConstraintLayout) rootView, cancle, iv1, iv2, iv3,
          recyclerView, save, tv1, view);
    }
    // id still holds the value from the step that broke out, so this name identifies the first
    // absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
