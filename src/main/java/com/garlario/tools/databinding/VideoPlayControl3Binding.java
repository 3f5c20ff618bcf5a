/*
 * Gives typed access to the views of the video_play_control3 layout, whose LinearLayout root holds
 * a CheckTextButton and two ImageViews. Inflation ends in bind, which finds the three children by
 * id and throws on the first one missing. The rlplayControlRl3 field is taken from the root
 * itself, not from a lookup, so it and getRoot return the same object.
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

public final class VideoPlayControl3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckTextButton fullscreenButton3;

  @NonNull
  public final ImageView playSoundBtn3;

  @NonNull
  public final ImageView playStopBtn3;

  @NonNull
  public final LinearLayout rlplayControlRl3;

  private VideoPlayControl3Binding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton fullscreenButton3, @NonNull ImageView playSoundBtn3,
      @NonNull ImageView playStopBtn3, @NonNull LinearLayout rlplayControlRl3) {
    this.rootView = rootView;
    this.fullscreenButton3 = fullscreenButton3;
    this.playSoundBtn3 = playSoundBtn3;
    this.playStopBtn3 = playStopBtn3;
    this.rlplayControlRl3 = rlplayControlRl3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControl3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControl3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.video_play_control3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControl3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.fullscreen_button3;
      CheckTextButton fullscreenButton3 = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton3 == null) {
        break missingId;
      }

      id = R.id.play_sound_btn3;
      ImageView playSoundBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (playSoundBtn3 == null) {
        break missingId;
      }

      id = R.id.play_stop_btn3;
      ImageView playStopBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (playStopBtn3 == null) {
        break missingId;
      }

      // Cast after the lookups, so a missing child is reported before a non-LinearLayout root
      // causes a ClassCastException.
      LinearLayout rlplayControlRl3 = (LinearLayout) rootView;

      return new VideoPlayControl3Binding((LinearLayout) rootView, fullscreenButton3, playSoundBtn3,
          playStopBtn3, rlplayControlRl3);
    }
    // id holds the id that failed. If only play_stop_btn3 is absent, both earlier lookups have
    // passed and play_stop_btn3's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
