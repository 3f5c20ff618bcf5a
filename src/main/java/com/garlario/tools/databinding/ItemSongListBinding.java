/*
 * Gives typed access to the views of the item_song_list layout: a background container, a plus
 * icon and four text views. inflate creates the tree from the layout and calls bind. bind resolves
 * every child by id in a fixed order and returns a holder only when all five are present. conBg is
 * the root view itself, so the layout's root must be a ConstraintLayout or the cast in bind fails.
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

public final class ItemSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBg;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLongTime;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongName2;

  /**
   * Private, so instances come only from bind, which sets every field to a non-null view.
   */
  private ItemSongListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conBg,
      @NonNull ImageView ivPlus, @NonNull TextView tvIndex, @NonNull TextView tvLongTime,
      @NonNull TextView tvSongName, @NonNull TextView tvSongName2) {
    this.rootView = rootView;
    this.conBg = conBg;
    this.ivPlus = ivPlus;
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
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so layout_ attributes on
    // the layout's root are not applied until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, so it fails with ClassCastException
      // if the root is another type.
      ConstraintLayout conBg = (ConstraintLayout) rootView;

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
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

      return new ItemSongListBinding((ConstraintLayout) rootView, conBg, ivPlus, tvIndex, tvLongTime,
          tvSongName, tvSongName2);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
