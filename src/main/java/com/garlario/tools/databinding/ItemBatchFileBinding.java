/*
 * Wraps the item_batch_file layout: a ConstraintLayout root holding two image views and one text
 * view. inflate builds the layout and passes its root to bind, which resolves iv1, iv_checkBox and
 * tv_folder_name in that order and throws on the first one absent. The resulting holder exposes
 * the three children as final fields.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemBatchFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvFolderName;

  /**
   * Reachable only through bind, so all three views are known to be non-null when stored.
   */
  private ItemBatchFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivCheckBox, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivCheckBox = ivCheckBox;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs;
    // attaching happens only in the next step.
    View root = inflater.inflate(R.layout.item_batch_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // The id keeps its mixed case, iv_checkBox, in R.id while the field is named ivCheckBox.
      id = R.id.iv_checkBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ItemBatchFileBinding((ConstraintLayout) rootView, iv1, ivCheckBox, tvFolderName);
    }
    // id holds whichever lookup failed, for example R.id.tv_folder_name when only the first two
    // views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
