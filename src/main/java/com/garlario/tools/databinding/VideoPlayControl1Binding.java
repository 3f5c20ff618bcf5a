/*
 * Gives typed access to the views of the video_play_control1 layout, whose LinearLayout root holds
 * a CheckTextButton and two ImageViews. Inflation ends in bind, which finds the three children by
 * id and throws on the first one missing. The rlplayControlRl1 field is not looked up but is the
 * root itself, so it and getRoot return the same object.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.videogo.widget.CheckTextButton;

public final class VideoPlayControl1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckTextButton fullscreenButton1;

  @NonNull
  public final ImageView playSoundBtn1;

  @NonNull
  public final ImageView playStopBtn1;

  @NonNull
  public final LinearLayout rlplayControlRl1;

  private VideoPlayControl1Binding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton fullscreenButton1, @NonNull ImageView playSoundBtn1,
      @NonNull ImageView playStopBtn1, @NonNull LinearLayout rlplayControlRl1) {
    this.rootView = rootView;
    this.fullscreenButton1 = fullscreenButton1;
    this.playSoundBtn1 = playSoundBtn1;
    this.playStopBtn1 = playStopBtn1;
    this.rlplayControlRl1 = rlplayControlRl1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControl1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below. That check needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_play_control1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControl1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.fullscreen_button1;
      CheckTextButton fullscreenButton1 = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton1 == null) {
        break missingId;
      }

      id = R.id.play_sound_btn1;
      ImageView playSoundBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playSoundBtn1 == null) {
        break missingId;
      }

      id = R.id.play_stop_btn1;
      ImageView playStopBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playStopBtn1 == null) {
        break missingId;
      }

      // This cast runs after the lookups, so a missing child is reported before a non-LinearLayout
      // root shows up as a ClassCastException.
      LinearLayout rlplayControlRl1 = (LinearLayout) rootView;

      return new VideoPlayControl1Binding((LinearLayout) rootView, fullscreenButton1, playSoundBtn1,
          playStopBtn1, rlplayControlRl1);
    }
    // id holds the id that failed. If fullscreen_button1 and play_sound_btn1 exist but
    // play_stop_btn1 does not, play_stop_btn1's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
