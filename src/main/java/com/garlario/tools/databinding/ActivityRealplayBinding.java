/*
 * Gives typed access to the views of the activity_realplay layout: image views, linear layouts,
 * image buttons, a progress bar, a SurfaceView and two included sub-layouts. inflate builds the
 * layout and forwards its root to bind. bind looks up every required id in a fixed order and
 * throws on the first absent one, naming it. The play control bar and the title layout are each
 * wrapped by their own binding class before the object is built. No field is nullable, so a caller
 * holding an instance can use any of them without a null check.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityRealplayBinding implements ViewBinding {
  /**
   * The root view passed to bind, returned unchanged by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgIntercom;

  @NonNull
  public final ImageView imgSd;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout layIntercom;

  @NonNull
  public final LinearLayout layPic;

  @NonNull
  public final LinearLayout laySd;

  @NonNull
  public final LinearLayout laySound;

  @NonNull
  public final LinearLayout layVideo;

  @NonNull
  public final LinearLayout llk;

  /**
   * A binding for the included control bar rather than the raw view. Its children are reached
   * through this object's fields.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  @NonNull
  public final RelativeLayout playerPlayBtn;

  @NonNull
  public final ImageButton ptzBottomBtn;

  @NonNull
  public final LinearLayout ptzControlLy;

  @NonNull
  public final ImageButton ptzFlipBtn;

  @NonNull
  public final ImageButton ptzLeftBtn;

  @NonNull
  public final ImageButton ptzRightBtn;

  @NonNull
  public final ImageButton ptzTopBtn;

  @NonNull
  public final ProgressBar realplayIdPb;

  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  @NonNull
  public final RelativeLayout realplayPlayerArea;

  /**
   * Binding for the included title layout, built in bind from the view found under
   * R.id.yong_title_layout.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check. References are stored exactly as given.
   */
  private ActivityRealplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBig,
      @NonNull ImageView imgIntercom, @NonNull ImageView imgSd, @NonNull ImageView imgSmall,
      @NonNull ImageView imgSound, @NonNull ImageView imgVideo, @NonNull LinearLayout layIntercom,
      @NonNull LinearLayout layPic, @NonNull LinearLayout laySd, @NonNull LinearLayout laySound,
      @NonNull LinearLayout layVideo, @NonNull LinearLayout llk,
      @NonNull VideoPlayControlBinding playControlBar, @NonNull RelativeLayout playerPlayBtn,
      @NonNull ImageButton ptzBottomBtn, @NonNull LinearLayout ptzControlLy,
      @NonNull ImageButton ptzFlipBtn, @NonNull ImageButton ptzLeftBtn,
      @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
      @NonNull ProgressBar realplayIdPb, @NonNull SurfaceView realplayIdSurfaceV,
      @NonNull RelativeLayout realplayPlayerArea,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.imgIntercom = imgIntercom;
    this.imgSd = imgSd;
    this.imgSmall = imgSmall;
    this.imgSound = imgSound;
    this.imgVideo = imgVideo;
    this.layIntercom = layIntercom;
    this.layPic = layPic;
    this.laySd = laySd;
    this.laySound = laySound;
    this.layVideo = layVideo;
    this.llk = llk;
    this.playControlBar = playControlBar;
    this.playerPlayBtn = playerPlayBtn;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzControlLy = ptzControlLy;
    this.ptzFlipBtn = ptzFlipBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.realplayIdPb = realplayIdPb;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
    this.realplayPlayerArea = realplayPlayerArea;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller decides later where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent.
    // The parent is passed only so that suitable layout params are built for the new view.
    View root = inflater.inflate(R.layout.activity_realplay, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealplayBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    int id;
    // Trace: with img_big through img_video present but lay_intercom absent, the block exits with
    // id equal to R.id.lay_intercom. The seventeen lookups after it are skipped, and the message
    // names lay_intercom.
    missingId: {
      id = R.id.img_big;
      // Searches the views beneath rootView and returns null when none has the id. A match of a
      // different view class fails with ClassCastException at this assignment instead of being
      // reported as missing.
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.img_intercom;
      ImageView imgIntercom = ViewBindings.findChildViewById(rootView, id);
      if (imgIntercom == null) {
        break missingId;
      }

      id = R.id.img_sd;
      ImageView imgSd = ViewBindings.findChildViewById(rootView, id);
      if (imgSd == null) {
        break missingId;
      }

      id = R.id.img_small;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.lay_intercom;
      LinearLayout layIntercom = ViewBindings.findChildViewById(rootView, id);
      if (layIntercom == null) {
        break missingId;
      }

      id = R.id.lay_pic;
      LinearLayout layPic = ViewBindings.findChildViewById(rootView, id);
      if (layPic == null) {
        break missingId;
      }

      id = R.id.lay_sd;
      LinearLayout laySd = ViewBindings.findChildViewById(rootView, id);
      if (laySd == null) {
        break missingId;
      }

      id = R.id.lay_sound;
      LinearLayout laySound = ViewBindings.findChildViewById(rootView, id);
      if (laySound == null) {
        break missingId;
      }

      id = R.id.lay_video;
      LinearLayout layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.llk;
      LinearLayout llk = ViewBindings.findChildViewById(rootView, id);
      if (llk == null) {
        break missingId;
      }

      id = R.id.play_control_bar;
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // Wraps the control bar as soon as its view is found. The constructor takes this binding
      // instead of the raw View.
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.player_play_btn;
      RelativeLayout playerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageButton ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_control_ly;
      LinearLayout ptzControlLy = ViewBindings.findChildViewById(rootView, id);
      if (ptzControlLy == null) {
        break missingId;
      }

      id = R.id.ptz_flip_btn;
      ImageButton ptzFlipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlipBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageButton ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageButton ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageButton ptzTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzTopBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_pb;
      ProgressBar realplayIdPb = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdPb == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v;
      SurfaceView realplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.realplay_player_area;
      RelativeLayout realplayPlayerArea = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayerArea == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Same pattern for the title layout: checked for null first, then wrapped, so the
      // constructor never receives an unwrapped included view.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the root given to bind to be a RelativeLayout. Any other class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityRealplayBinding((RelativeLayout) rootView, imgBig, imgIntercom, imgSd,
          imgSmall, imgSound, imgVideo, layIntercom, layPic, laySd, laySound, layVideo, llk,
          binding_playControlBar, playerPlayBtn, ptzBottomBtn, ptzControlLy, ptzFlipBtn, ptzLeftBtn,
          ptzRightBtn, ptzTopBtn, realplayIdPb, realplayIdSurfaceV, realplayPlayerArea,
          binding_yongTitleLayout);
    }
    // Builds the full resource name for the message, e.g. "Missing required view with ID:
    // com.garlario.tools:id/img_big".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if id has no resource name, and that
    // exception then replaces this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
