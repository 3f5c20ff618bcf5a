/*
 * Wraps item_edit_task, a ConstraintLayout row with a delete icon and four text views, and also
 * exposes the root under the name clRoot. Creation runs inflate, then bind, then the private
 * constructor. bind needs the delete image and all four text views to exist below the root;
 * otherwise it throws, naming the first missing one in field order.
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

public final class ItemEditTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view itself, so clRoot and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLongTime;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongName2;

  private ItemEditTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDelete, @NonNull TextView tvIndex,
      @NonNull TextView tvLongTime, @NonNull TextView tvSongName, @NonNull TextView tvSongName2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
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
  public static ItemEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. It is added afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the first statement, and no id is assigned before it. If the root is not a
      // ConstraintLayout, this throws ClassCastException before any child is checked. id is never
      // read uninitialised, because every break follows an assignment.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.tv_song_name2;
      TextView tvSongName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName2 == null) {
        break missingId;
      }

      return new ItemEditTaskBinding((ConstraintLayout) rootView, clRoot, ivDelete, tvIndex,
          tvLongTime, tvSongName, tvSongName2);
    }
    // For example, with iv_delete and tv_index present but tv_long_time absent, id here is
    // R.id.tv_long_time and the message ends in ':id/tv_long_time'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
