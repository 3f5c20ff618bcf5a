/*
 * Wraps the dialog_rgb layout, a ConstraintLayout root with nine required children: three
 * EditTexts, a ColorPickerView from the top.defaults.colorpicker library, a LinearLayout, three
 * TextViews and a plain View. inflate builds the tree and hands it to bind. bind resolves each
 * child in a fixed order and builds the binding only when all nine are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogRgbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final LinearLayout k110;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final EditText tv100;

  @NonNull
  public final EditText tv101;

  @NonNull
  public final EditText tv99;

  /**
   * Its type is ColorPickerView, not a text view; bind assigns the view found at R.id.tv_rgb at
   * that type.
   */
  @NonNull
  public final ColorPickerView tvRgb;

  /**
   * Declared as plain View, so whatever view carries R.id.view passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  private DialogRgbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull LinearLayout k110, @NonNull TextView save, @NonNull TextView tv1,
      @NonNull EditText tv100, @NonNull EditText tv101, @NonNull EditText tv99,
      @NonNull ColorPickerView tvRgb, @NonNull View view) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.k110 = k110;
    this.save = save;
    this.tv1 = tv1;
    this.tv100 = tv100;
    this.tv101 = tv101;
    this.tv99 = tv99;
    this.tvRgb = tvRgb;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_rgb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRgbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all nine lookups one shared exit to the throw below, and id tells
    // which lookup failed.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.k110;
      LinearLayout k110 = ViewBindings.findChildViewById(rootView, id);
      if (k110 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      EditText tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_101;
      EditText tv101 = ViewBindings.findChildViewById(rootView, id);
      if (tv101 == null) {
        break missingId;
      }

      // tv_99 is searched after tv_100 and tv_101. If both tv_101 and tv_99 are missing, the break
      // happens at tv_101, so the message names tv_101.
      id = R.id.tv_99;
      EditText tv99 = ViewBindings.findChildViewById(rootView, id);
      if (tv99 == null) {
        break missingId;
      }

      id = R.id.tv_rgb;
      ColorPickerView tvRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvRgb == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new DialogRgbBinding((ConstraintLayout) rootView, cancle, k110, save, tv1, tv100,
          tv101, tv99, tvRgb, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised only after the name lookup. If getResourceName cannot resolve id,
    // Resources.NotFoundException is thrown instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
