/*
 * Gives typed access to the activity_back_play layout, whose RelativeLayout root holds a
 * SurfaceView, a ProgressBar, several image buttons with their LinearLayout holders, a
 * FrameLayout, an included control bar and an included title bar. inflate creates the tree and
 * calls bind. bind performs twenty id lookups in field order and fills one more field, root, by
 * casting the root view itself. Only when every lookup succeeds does the private constructor
 * receive all twenty-one views, so no field is ever null on a built instance.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityBackPlayBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar backplayIdPb;

  @NonNull
  public final SurfaceView backplayIdSurfaceV;

  @NonNull
  public final RelativeLayout backplayPlayerArea;

  @NonNull
  public final ImageView backplayRecordIv;

  @NonNull
  public final LinearLayout backplayRecordLy;

  @NonNull
  public final TextView backplayRecordTv;

  @NonNull
  public final FrameLayout fragmentContainter;

  /**
   * A nested binding for the included control bar, giving access to that layout's children instead
   * of a bare View.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  @NonNull
  public final RelativeLayout playerPlayBtn;

  /**
   * Not found by id: bind fills it by casting rootView, so root and getRoot() always refer to the
   * same view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout shareLevelLl;

  @NonNull
  public final ImageView videoBeisu;

  @NonNull
  public final LinearLayout videoBeisuBgLl;

  @NonNull
  public final ImageView videoCapture;

  @NonNull
  public final LinearLayout videoCaptureBgLl;

  @NonNull
  public final ImageView videoLevel;

  @NonNull
  public final LinearLayout videoLevelLl;

  @NonNull
  public final LinearLayout videoOperateLl;

  @NonNull
  public final ImageView videoRecord;

  @NonNull
  public final LinearLayout videoRecordBgLl;

  /**
   * A nested binding for the included title bar, built the same way as playControlBar.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Takes twenty-two arguments in field order; bind passes the root view twice, once for rootView
   * and once for root.
   */
  private ActivityBackPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar backplayIdPb, @NonNull SurfaceView backplayIdSurfaceV,
      @NonNull RelativeLayout backplayPlayerArea, @NonNull ImageView backplayRecordIv,
      @NonNull LinearLayout backplayRecordLy, @NonNull TextView backplayRecordTv,
      @NonNull FrameLayout fragmentContainter, @NonNull VideoPlayControlBinding playControlBar,
      @NonNull RelativeLayout playerPlayBtn, @NonNull RelativeLayout root,
      @NonNull LinearLayout shareLevelLl, @NonNull ImageView videoBeisu,
      @NonNull LinearLayout videoBeisuBgLl, @NonNull ImageView videoCapture,
      @NonNull LinearLayout videoCaptureBgLl, @NonNull ImageView videoLevel,
      @NonNull LinearLayout videoLevelLl, @NonNull LinearLayout videoOperateLl,
      @NonNull ImageView videoRecord, @NonNull LinearLayout videoRecordBgLl,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.backplayIdPb = backplayIdPb;
    this.backplayIdSurfaceV = backplayIdSurfaceV;
    this.backplayPlayerArea = backplayPlayerArea;
    this.backplayRecordIv = backplayRecordIv;
    this.backplayRecordLy = backplayRecordLy;
    this.backplayRecordTv = backplayRecordTv;
    this.fragmentContainter = fragmentContainter;
    this.playControlBar = playControlBar;
    this.playerPlayBtn = playerPlayBtn;
    this.root = root;
    this.shareLevelLl = shareLevelLl;
    this.videoBeisu = videoBeisu;
    this.videoBeisuBgLl = videoBeisuBgLl;
    this.videoCapture = videoCapture;
    this.videoCaptureBgLl = videoCaptureBgLl;
    this.videoLevel = videoLevel;
    this.videoLevelLl = videoLevelLl;
    this.videoOperateLl = videoOperateLl;
    this.videoRecord = videoRecord;
    this.videoRecordBgLl = videoRecordBgLl;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps attachment under this method's control; parent still
    // shapes the layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_back_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackPlayBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it in the thrown exception.
    int id;
    // Each lookup sets id before searching, so after a break id names the first view that was not
    // found. For example, a layout lacking both backplay_id_pb and video_record reports only
    // backplay_id_pb.
    missingId: {
      id = R.id.backplay_id_pb;
      ProgressBar backplayIdPb = ViewBindings.findChildViewById(rootView, id);
      if (backplayIdPb == null) {
        break missingId;
      }

      id = R.id.backplay_id_surface_v;
      SurfaceView backplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (backplayIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.backplay_player_area;
      RelativeLayout backplayPlayerArea = ViewBindings.findChildViewById(rootView, id);
      if (backplayPlayerArea == null) {
        break missingId;
      }

      id = R.id.backplay_record_iv;
      ImageView backplayRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (backplayRecordIv == null) {
        break missingId;
      }

      id = R.id.backplay_record_ly;
      LinearLayout backplayRecordLy = ViewBindings.findChildViewById(rootView, id);
      if (backplayRecordLy == null) {
        break missingId;
      }

      id = R.id.backplay_record_tv;
      TextView backplayRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (backplayRecordTv == null) {
        break missingId;
      }

      id = R.id.fragment_containter;
      FrameLayout fragmentContainter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainter == null) {
        break missingId;
      }

      id = R.id.play_control_bar;
      // The include is fetched as a plain View, because only its wrapper binding knows the
      // include's inner structure.
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // Built right away, before the later lookups run. If a later view is missing, this nested
      // binding is created and then dropped when the exception is thrown.
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.player_play_btn;
      RelativeLayout playerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and never returns rootView itself, so the root
      // is taken by cast. It cannot be missing, so id is left unchanged and no break follows; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.share_level_ll;
      LinearLayout shareLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLevelLl == null) {
        break missingId;
      }

      id = R.id.video_beisu;
      ImageView videoBeisu = ViewBindings.findChildViewById(rootView, id);
      if (videoBeisu == null) {
        break missingId;
      }

      id = R.id.video_beisu_bg_ll;
      LinearLayout videoBeisuBgLl = ViewBindings.findChildViewById(rootView, id);
      if (videoBeisuBgLl == null) {
        break missingId;
      }

      id = R.id.video_capture;
      ImageView videoCapture = ViewBindings.findChildViewById(rootView, id);
      if (videoCapture == null) {
        break missingId;
      }

      id = R.id.video_capture_bg_ll;
      LinearLayout videoCaptureBgLl = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureBgLl == null) {
        break missingId;
      }

      id = R.id.video_level;
      ImageView videoLevel = ViewBindings.findChildViewById(rootView, id);
      if (videoLevel == null) {
        break missingId;
      }

      id = R.id.video_level_ll;
      LinearLayout videoLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLevelLl == null) {
        break missingId;
      }

      id = R.id.video_operate_ll;
      LinearLayout videoOperateLl = ViewBindings.findChildViewById(rootView, id);
      if (videoOperateLl == null) {
        break missingId;
      }

      id = R.id.video_record;
      ImageView videoRecord = ViewBindings.findChildViewById(rootView, id);
      if (videoRecord == null) {
        break missingId;
      }

      id = R.id.video_record_bg_ll;
      LinearLayout videoRecordBgLl = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordBgLl == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      // The title bar include is fetched and wrapped last, the same way as play_control_bar above.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Argument order must match the constructor exactly, since many adjacent parameters share a
      // type and a swap would still compile. For example, the six ImageView and LinearLayout pairs
      // alternate.
      return new ActivityBackPlayBinding((RelativeLayout) rootView, backplayIdPb,
          backplayIdSurfaceV, backplayPlayerArea, backplayRecordIv, backplayRecordLy,
          backplayRecordTv, fragmentContainter, binding_playControlBar, playerPlayBtn, root,
          shareLevelLl, videoBeisu, videoBeisuBgLl, videoCapture, videoCaptureBgLl, videoLevel,
          videoLevelLl, videoOperateLl, videoRecord, videoRecordBgLl, binding_yongTitleLayout);
    }
    // getResourceName gives a name of the form package:id/video_level, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
