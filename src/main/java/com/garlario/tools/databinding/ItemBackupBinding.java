/*
 * Collects the views of the item_backup layout, a delete image, an inner LinearLayout and three
 * text views, under a LinearLayout root. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds each child by id and either returns the filled
 * holder or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so one instance stays tied to one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemBackupBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layBackup;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txType;

  private ItemBackupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout layBackup, @NonNull TextView txContent, @NonNull TextView txTime,
      @NonNull TextView txType) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layBackup = layBackup;
    this.txContent = txContent;
    this.txTime = txTime;
    this.txType = txType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backup, parent, false);
    if (attachToParent) {
      // Added after inflating so that the same root, not the parent, is what bind receives in both
      // branches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order: if both img_delete and tx_time are missing, only img_delete is
      // reported.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.lay_backup;
      // lay_backup is looked up as a descendant of the root, so it must be a view with its own id
      // inside the layout, separate from the root.
      LinearLayout layBackup = ViewBindings.findChildViewById(rootView, id);
      if (layBackup == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_type;
      TextView txType = ViewBindings.findChildViewById(rootView, id);
      if (txType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemBackupBinding((LinearLayout) rootView, imgDelete, layBackup, txContent, txTime,
          txType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, of the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
