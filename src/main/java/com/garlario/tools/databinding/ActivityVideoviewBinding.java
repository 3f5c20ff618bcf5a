/*
 * Binds the activity_videoview layout, a JCVideoPlayerStandard and the included title bar under a
 * LinearLayout root. bind checks the player first and the title second, then wraps the title view
 * in ActivityTitleCommonTopLayoutNewBinding, so its views are reached through yongTitleLayout.
 * Instances come only from bind, reached directly or through either inflate overload.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class ActivityVideoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCVideoPlayerStandard video;

  /**
   * Nested binding for the included title bar; it is built in bind from the title root found
   * there, not inflated separately.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityVideoviewBinding(@NonNull LinearLayout rootView,
      @NonNull JCVideoPlayerStandard video,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.video = video;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller must add it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.video;
      JCVideoPlayerStandard video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityVideoviewBinding((LinearLayout) rootView, video, binding_yongTitleLayout);
    }
    // If the title lookup failed, id holds R.id.yong_title_layout, so the message names that ID
    // rather than the player's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
