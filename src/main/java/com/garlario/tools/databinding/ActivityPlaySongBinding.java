/*
 * Maps the activity_play_song layout to typed fields: six ImageViews, an android.widget.SeekBar,
 * three TextViews and the nested title layout's binding. inflate builds the tree and passes its
 * root to bind; bind resolves each child in a fixed order, binds the title layout through its own
 * binding class, and hands everything to the private constructor. A missing child stops bind with
 * an exception naming that child's ID, so a returned binding always has all fields set.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityPlaySongBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final ImageView ivUp;

  /**
   * A platform SeekBar, so its progress range and listener follow the android.widget.SeekBar API.
   */
  @NonNull
  public final SeekBar progressMusic;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ActivityPlaySongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivAdd, @NonNull ImageView ivDown,
      @NonNull ImageView ivResume, @NonNull ImageView ivUp, @NonNull SeekBar progressMusic,
      @NonNull TextView tv1, @NonNull TextView tvBegin, @NonNull TextView tvOver,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivResume = ivResume;
    this.ivUp = ivUp;
    this.progressMusic = progressMusic;
    this.tv1 = tv1;
    this.tvBegin = tvBegin;
    this.tvOver = tvOver;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout's root instead of the parent; bind
    // must receive that root.
    View root = inflater.inflate(R.layout.activity_play_song, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaySongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Example: with iv1, iv2 and iv_add present but iv_down missing, the fourth check breaks out
    // while id equals R.id.iv_down, so the exception names iv_down and no later ID is checked.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.progress_music;
      // The found view is cast to SeekBar at this assignment; a view of another class under
      // progress_music throws ClassCastException.
      SeekBar progressMusic = ViewBindings.findChildViewById(rootView, id);
      if (progressMusic == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_begin;
      TextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title layout is bound only after its view is found, so a missing yong_title_layout is
      // reported as this layout's own missing ID.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityPlaySongBinding((ConstraintLayout) rootView, iv1, iv2, ivAdd, ivDown,
          ivResume, ivUp, progressMusic, tv1, tvBegin, tvOver, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
