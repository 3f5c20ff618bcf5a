/*
 * Gives typed access to the views of the video_play_control layout: a LinearLayout root holding a
 * CheckTextButton, a TextView and two ImageViews. Both inflate overloads end in bind, which finds
 * the four children by id in a fixed order and throws on the first one missing. rlplayControlRl is
 * the root itself, not a looked-up child, so it and getRoot refer to the same object.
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
import com.videogo.widget.CheckTextButton;

public final class VideoPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckTextButton fullscreenButton;

  @NonNull
  public final TextView playRateBtn;

  @NonNull
  public final ImageView playSoundBtn;

  @NonNull
  public final ImageView playStopBtn;

  @NonNull
  public final LinearLayout rlplayControlRl;

  private VideoPlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton fullscreenButton, @NonNull TextView playRateBtn,
      @NonNull ImageView playSoundBtn, @NonNull ImageView playStopBtn,
      @NonNull LinearLayout rlplayControlRl) {
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
    this.playRateBtn = playRateBtn;
    this.playSoundBtn = playSoundBtn;
    this.playStopBtn = playStopBtn;
    this.rlplayControlRl = rlplayControlRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching happens below. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.video_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.fullscreen_button;
      CheckTextButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.play_rate_btn;
      TextView playRateBtn = ViewBindings.findChildViewById(rootView, id);
      if (playRateBtn == null) {
        break missingId;
      }

      id = R.id.play_sound_btn;
      ImageView playSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSoundBtn == null) {
        break missingId;
      }

      id = R.id.play_stop_btn;
      ImageView playStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (playStopBtn == null) {
        break missingId;
      }

      // This cast runs after the four lookups, so a missing child is reported before a root of
      // another type throws ClassCastException.
      LinearLayout rlplayControlRl = (LinearLayout) rootView;

      return new VideoPlayControlBinding((LinearLayout) rootView, fullscreenButton, playRateBtn,
          playSoundBtn, playStopBtn, rlplayControlRl);
    }
    // id is the first absent id in lookup order. With fullscreen_button and play_rate_btn found
    // but play_sound_btn missing, play_sound_btn is named and play_stop_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
