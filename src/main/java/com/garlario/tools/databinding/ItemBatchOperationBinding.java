/*
 * Holds the views of the item_batch_operation layout, a ConstraintLayout root with one image and
 * four text views, as final public fields. Rows are created either through inflate, which inflates
 * the layout and hands its root to bind, or by calling bind on an existing view from that layout.
 * bind checks the ids iv_check, tv_index, tv_long_time, tv_song_name and tv_song_name2 in that
 * order and throws a NullPointerException naming the first one not found.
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

public final class ItemBatchOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLongTime;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongName2;

  /**
   * Private, so bind is the only caller and every stored view has passed its null check.
   */
  private ItemBatchOperationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvIndex, @NonNull TextView tvLongTime, @NonNull TextView tvSongName,
      @NonNull TextView tvSongName2) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvIndex = tvIndex;
    this.tvLongTime = tvLongTime;
    this.tvSongName = tvSongName;
    this.tvSongName2 = tvSongName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, so no parent supplies layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the inflated root, not the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_batch_operation, parent, false);
    if (attachToParent) {
      // Only valid when attachToParent is true and parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchOperationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView; a null result stops the chain at once with id still
      // set to this value.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_long_time;
      TextView tvLongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTime == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // tv_song_name2 is a separate id from tv_song_name, and both must be present in the layout.
      id = R.id.tv_song_name2;
      TextView tvSongName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemBatchOperationBinding((ConstraintLayout) rootView, ivCheck, tvIndex, tvLongTime,
          tvSongName, tvSongName2);
    }
    // Example: if only tv_long_time is missing, the first two lookups succeed, the third breaks,
    // and the message names tv_long_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
