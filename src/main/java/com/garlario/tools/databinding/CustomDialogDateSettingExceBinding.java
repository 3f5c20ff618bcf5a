/*
 * Maps the custom_dialog_date_setting_exce layout to six required views under a LinearLayout root:
 * an ImageView, three RelativeLayouts and two TextViews. inflate creates the view tree and passes
 * its root to bind. bind finds each view by ID below that root and builds the object, or throws
 * naming the first ID it could not find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class CustomDialogDateSettingExceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStr;

  private CustomDialogDateSettingExceBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull TextView tvMessage, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.iv = iv;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.tvMessage = tvMessage;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDateSettingExceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDateSettingExceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_date_setting_exce, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root as the layout's own
    // root; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDateSettingExceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is read from another package's R class, unlike every other lookup here, so the
      // view must carry that exact ID value for bind to succeed.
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

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      // The six views are passed in lookup order; the rootView cast assumes a LinearLayout root.
      return new CustomDialogDateSettingExceBinding((LinearLayout) rootView, iv, rl1, rl2, rl3,
          tvMessage, tvStr);
    }
    // For an absent rl2 the message becomes "Missing required view with ID:
    // com.garlario.tools:id/rl2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
