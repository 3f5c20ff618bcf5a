/*
 * Binds the activity_video layout, a RelativeLayout root with a share ImageView, a remark TextView
 * and a JCVideoPlayerStandard player, to typed fields. inflate builds the tree and bind resolves
 * the three children by ID, in order, building the object only when all exist. It nests no other
 * binding, since this layout has no included title bar.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvRemark;

  /**
   * Typed as the player class itself, so callers use its methods without casting.
   */
  @NonNull
  public final JCVideoPlayerStandard video;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView share,
      @NonNull TextView tvRemark, @NonNull JCVideoPlayerStandard video) {
    this.rootView = rootView;
    this.share = share;
    this.tvRemark = tvRemark;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned view is this layout's root, not
    // parent; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.video;
      JCVideoPlayerStandard video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The RelativeLayout cast requires bind to be given this layout's root; another root class
      // throws ClassCastException.
      return new ActivityVideoBinding((RelativeLayout) rootView, share, tvRemark, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
