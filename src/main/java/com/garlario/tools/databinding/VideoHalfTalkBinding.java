/*
 * Gives typed access to the views of the video_half_talk layout: a RelativeLayout root holding a
 * Button and an ImageButton. Inflation goes through bind, which finds both children by id and
 * throws on the first one missing. A binding that is returned therefore always has both fields
 * set.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class VideoHalfTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button startTalk;

  @NonNull
  public final ImageButton talkCloseBtn;

  private VideoHalfTalkBinding(@NonNull RelativeLayout rootView, @NonNull Button startTalk,
      @NonNull ImageButton talkCloseBtn) {
    this.rootView = rootView;
    this.startTalk = startTalk;
    this.talkCloseBtn = talkCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHalfTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHalfTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root is added by hand
    // below, and the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.video_half_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHalfTalkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.start_talk;
      Button startTalk = ViewBindings.findChildViewById(rootView, id);
      if (startTalk == null) {
        break missingId;
      }

      id = R.id.talk_close_btn;
      ImageButton talkCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (talkCloseBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new VideoHalfTalkBinding((RelativeLayout) rootView, startTalk, talkCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
