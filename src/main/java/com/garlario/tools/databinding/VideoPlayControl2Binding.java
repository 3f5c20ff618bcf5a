/*
 * Gives typed access to the views of the video_play_control2 layout, whose LinearLayout root holds
 * a CheckTextButton and two ImageViews. Inflation ends in bind, which finds the three children by
 * id and throws on the first one missing. The rlplayControlRl2 field is the root itself rather
 * than a looked-up child, so it and getRoot return the same object.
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

public final class VideoPlayControl2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckTextButton fullscreenButton2;

  @NonNull
  public final ImageView playSoundBtn2;

  @NonNull
  public final ImageView playStopBtn2;

  @NonNull
  public final LinearLayout rlplayControlRl2;

  private VideoPlayControl2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton fullscreenButton2, @NonNull ImageView playSoundBtn2,
      @NonNull ImageView playStopBtn2, @NonNull LinearLayout rlplayControlRl2) {
    this.rootView = rootView;
    this.fullscreenButton2 = fullscreenButton2;
    this.playSoundBtn2 = playSoundBtn2;
    this.playStopBtn2 = playStopBtn2;
    this.rlplayControlRl2 = rlplayControlRl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControl2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching happens by hand below. A
    // non-null parent is therefore needed when attachToParent is true.
    View root = inflater.inflate(R.layout.video_play_control2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControl2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.fullscreen_button2;
      CheckTextButton fullscreenButton2 = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton2 == null) {
        break missingId;
      }

      id = R.id.play_sound_btn2;
      ImageView playSoundBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (playSoundBtn2 == null) {
        break missingId;
      }

      id = R.id.play_stop_btn2;
      ImageView playStopBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (playStopBtn2 == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a root of
      // another type throws ClassCastException.
      LinearLayout rlplayControlRl2 = (LinearLayout) rootView;

      return new VideoPlayControl2Binding((LinearLayout) rootView, fullscreenButton2, playSoundBtn2,
          playStopBtn2, rlplayControlRl2);
    }
    // id is the first absent id in lookup order. If fullscreen_button2 is found but
    // play_sound_btn2 is not, play_sound_btn2 is named and play_stop_btn2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
