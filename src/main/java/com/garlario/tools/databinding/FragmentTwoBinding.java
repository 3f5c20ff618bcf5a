/*
 * Binds the fragment_two layout, a LinearLayout root holding thirteen required children, most in
 * pairs where the second name ends in 1: ImageViews, included control bars, RelativeLayouts,
 * ProgressBars and SurfaceViews, plus one TextView. bind resolves the ids in a fixed order; the
 * two included control bars are found as plain views and wrapped in their own binding classes
 * before the holder is built. The first absent id stops the sequence and is reported by resource
 * name through a NullPointerException. Callers reach each child, including the nested bars'
 * contents, through the public final fields of the returned object.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSuo;

  @NonNull
  public final ImageView imgSuo1;

  /**
   * Not a view but a nested binding for the play_control_bar include, so the bar's contents are
   * reached through playControlBar's own fields rather than by id lookups here.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  /**
   * Its partner uses a different binding class, VideoPlayControl1Binding, so the two bars have
   * distinct types and cannot be swapped in code.
   */
  @NonNull
  public final VideoPlayControl1Binding playControlBar1;

  @NonNull
  public final RelativeLayout playerPlayBtn;

  @NonNull
  public final RelativeLayout playerPlayBtn1;

  @NonNull
  public final ProgressBar realplayIdPb;

  @NonNull
  public final ProgressBar realplayIdPb1;

  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  @NonNull
  public final SurfaceView realplayIdSurfaceV1;

  @NonNull
  public final RelativeLayout realplayPlayerArea;

  @NonNull
  public final RelativeLayout realplayPlayerArea1;

  @NonNull
  public final TextView tvLogin;

  private FragmentTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSuo,
      @NonNull ImageView imgSuo1, @NonNull VideoPlayControlBinding playControlBar,
      @NonNull VideoPlayControl1Binding playControlBar1, @NonNull RelativeLayout playerPlayBtn,
      @NonNull RelativeLayout playerPlayBtn1, @NonNull ProgressBar realplayIdPb,
      @NonNull ProgressBar realplayIdPb1, @NonNull SurfaceView realplayIdSurfaceV,
      @NonNull SurfaceView realplayIdSurfaceV1, @NonNull RelativeLayout realplayPlayerArea,
      @NonNull RelativeLayout realplayPlayerArea1, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.imgSuo = imgSuo;
    this.imgSuo1 = imgSuo1;
    this.playControlBar = playControlBar;
    this.playControlBar1 = playControlBar1;
    this.playerPlayBtn = playerPlayBtn;
    this.playerPlayBtn1 = playerPlayBtn1;
    this.realplayIdPb = realplayIdPb;
    this.realplayIdPb1 = realplayIdPb1;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
    this.realplayIdSurfaceV1 = realplayIdSurfaceV1;
    this.realplayPlayerArea = realplayPlayerArea;
    this.realplayPlayerArea1 = realplayPlayerArea1;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attaching is done
    // by the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_suo;
      ImageView imgSuo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuo == null) {
        break missingId;
      }

      id = R.id.img_suo1;
      ImageView imgSuo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSuo1 == null) {
        break missingId;
      }

      id = R.id.play_control_bar;
      // Looked up as a plain View because only the include's presence is checked here; typed
      // access comes from the binding created next.
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // Anything inside the include is checked, if at all, by VideoPlayControlBinding.bind rather
      // than by this method's missingId path; if that call throws, play_control_bar1 and every
      // later id are never examined.
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.play_control_bar1;
      View playControlBar1 = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar1 == null) {
        break missingId;
      }
      // Same pattern for the second bar, wrapped with its own binding class; it runs only after
      // the first bar has been bound.
      VideoPlayControl1Binding binding_playControlBar1 = VideoPlayControl1Binding.bind(playControlBar1);

      id = R.id.player_play_btn;
      RelativeLayout playerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn == null) {
        break missingId;
      }

      id = R.id.player_play_btn1;
      RelativeLayout playerPlayBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn1 == null) {
        break missingId;
      }

      id = R.id.realplay_id_pb;
      ProgressBar realplayIdPb = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdPb == null) {
        break missingId;
      }

      id = R.id.realplay_id_pb1;
      ProgressBar realplayIdPb1 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdPb1 == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v;
      // The generic result is cast to SurfaceView on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking to missingId.
      SurfaceView realplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v1;
      SurfaceView realplayIdSurfaceV1 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV1 == null) {
        break missingId;
      }

      id = R.id.realplay_player_area;
      RelativeLayout realplayPlayerArea = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayerArea == null) {
        break missingId;
      }

      id = R.id.realplay_player_area1;
      RelativeLayout realplayPlayerArea1 = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayerArea1 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Hands over the two wrapper bindings, not the raw include views, to match the field types;
      // the root must be a LinearLayout for the cast to succeed.
      return new FragmentTwoBinding((LinearLayout) rootView, imgSuo, imgSuo1,
          binding_playControlBar, binding_playControlBar1, playerPlayBtn, playerPlayBtn1,
          realplayIdPb, realplayIdPb1, realplayIdSurfaceV, realplayIdSurfaceV1, realplayPlayerArea,
          realplayPlayerArea1, tvLogin);
    }
    // Only one id is ever reported: if both img_suo1 and tv_login are absent, the lookup stops at
    // img_suo1, so tv_login is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
