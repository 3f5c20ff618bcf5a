/*
 * Binds the fragment_four layout, whose root is a LinearLayout, to 25 typed fields. Most fields
 * come in four parallel sets with no suffix or the suffix 1, 2 or 3. Each set holds an image, a
 * control-bar binding, a play button, a progress bar, a surface view and a player area; tv_login
 * stands alone. inflate builds the tree and passes it to bind. bind runs all 25 lookups in a fixed
 * order, wraps each control bar in its own nested binding, and throws at the first missing id. A
 * returned instance therefore has every field set.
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

public final class FragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSuo;

  @NonNull
  public final ImageView imgSuo1;

  @NonNull
  public final ImageView imgSuo2;

  @NonNull
  public final ImageView imgSuo3;

  /**
   * Unlike the other public fields, these four hold binding objects rather than views. Each is
   * built from the view found under the matching play_control_bar id, and each set uses a
   * different binding class.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  @NonNull
  public final VideoPlayControl1Binding playControlBar1;

  @NonNull
  public final VideoPlayControl2Binding playControlBar2;

  @NonNull
  public final VideoPlayControl3Binding playControlBar3;

  @NonNull
  public final RelativeLayout playerPlayBtn;

  @NonNull
  public final RelativeLayout playerPlayBtn1;

  @NonNull
  public final RelativeLayout playerPlayBtn2;

  @NonNull
  public final RelativeLayout playerPlayBtn3;

  @NonNull
  public final ProgressBar realplayIdPb;

  @NonNull
  public final ProgressBar realplayIdPb1;

  @NonNull
  public final ProgressBar realplayIdPb2;

  @NonNull
  public final ProgressBar realplayIdPb3;

  /**
   * Four SurfaceView fields, one per set; this class only finds and stores them.
   */
  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  @NonNull
  public final SurfaceView realplayIdSurfaceV1;

  @NonNull
  public final SurfaceView realplayIdSurfaceV2;

  @NonNull
  public final SurfaceView realplayIdSurfaceV3;

  @NonNull
  public final RelativeLayout realplayPlayerArea;

  @NonNull
  public final RelativeLayout realplayPlayerArea1;

  @NonNull
  public final RelativeLayout realplayPlayerArea2;

  @NonNull
  public final RelativeLayout realplayPlayerArea3;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private and reached only from bind. It takes 26 arguments in the exact order bind supplies
   * them and only stores references.
   */
  private FragmentFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSuo,
      @NonNull ImageView imgSuo1, @NonNull ImageView imgSuo2, @NonNull ImageView imgSuo3,
      @NonNull VideoPlayControlBinding playControlBar,
      @NonNull VideoPlayControl1Binding playControlBar1,
      @NonNull VideoPlayControl2Binding playControlBar2,
      @NonNull VideoPlayControl3Binding playControlBar3, @NonNull RelativeLayout playerPlayBtn,
      @NonNull RelativeLayout playerPlayBtn1, @NonNull RelativeLayout playerPlayBtn2,
      @NonNull RelativeLayout playerPlayBtn3, @NonNull ProgressBar realplayIdPb,
      @NonNull ProgressBar realplayIdPb1, @NonNull ProgressBar realplayIdPb2,
      @NonNull ProgressBar realplayIdPb3, @NonNull SurfaceView realplayIdSurfaceV,
      @NonNull SurfaceView realplayIdSurfaceV1, @NonNull SurfaceView realplayIdSurfaceV2,
      @NonNull SurfaceView realplayIdSurfaceV3, @NonNull RelativeLayout realplayPlayerArea,
      @NonNull RelativeLayout realplayPlayerArea1, @NonNull RelativeLayout realplayPlayerArea2,
      @NonNull RelativeLayout realplayPlayerArea3, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.imgSuo = imgSuo;
    this.imgSuo1 = imgSuo1;
    this.imgSuo2 = imgSuo2;
    this.imgSuo3 = imgSuo3;
    this.playControlBar = playControlBar;
    this.playControlBar1 = playControlBar1;
    this.playControlBar2 = playControlBar2;
    this.playControlBar3 = playControlBar3;
    this.playerPlayBtn = playerPlayBtn;
    this.playerPlayBtn1 = playerPlayBtn1;
    this.playerPlayBtn2 = playerPlayBtn2;
    this.playerPlayBtn3 = playerPlayBtn3;
    this.realplayIdPb = realplayIdPb;
    this.realplayIdPb1 = realplayIdPb1;
    this.realplayIdPb2 = realplayIdPb2;
    this.realplayIdPb3 = realplayIdPb3;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
    this.realplayIdSurfaceV1 = realplayIdSurfaceV1;
    this.realplayIdSurfaceV2 = realplayIdSurfaceV2;
    this.realplayIdSurfaceV3 = realplayIdSurfaceV3;
    this.realplayPlayerArea = realplayPlayerArea;
    this.realplayPlayerArea1 = realplayPlayerArea1;
    this.realplayPlayerArea2 = realplayPlayerArea2;
    this.realplayPlayerArea3 = realplayPlayerArea3;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while attaching is
    // deferred to the check below.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order fixes which id is reported when several are absent. The order is the images, then
   * the control bars, play buttons, progress bars, surfaces and player areas, and tv_login last.
   */
  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      id = R.id.img_suo2;
      ImageView imgSuo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSuo2 == null) {
        break missingId;
      }

      id = R.id.img_suo3;
      ImageView imgSuo3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSuo3 == null) {
        break missingId;
      }

      // Control bars are looked up as plain Views, because only their presence is checked here;
      // the typed wrapping follows.
      id = R.id.play_control_bar;
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // Runs only after the container is known to be non-null. Nothing here catches errors, so
      // anything thrown by the nested bind leaves this method unchanged.
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.play_control_bar1;
      View playControlBar1 = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar1 == null) {
        break missingId;
      }
      // Each bar is wrapped by its own binding class, so the four results have distinct types and
      // cannot be swapped.
      VideoPlayControl1Binding binding_playControlBar1 = VideoPlayControl1Binding.bind(playControlBar1);

      id = R.id.play_control_bar2;
      View playControlBar2 = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar2 == null) {
        break missingId;
      }
      VideoPlayControl2Binding binding_playControlBar2 = VideoPlayControl2Binding.bind(playControlBar2);

      id = R.id.play_control_bar3;
      View playControlBar3 = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar3 == null) {
        break missingId;
      }
      VideoPlayControl3Binding binding_playControlBar3 = VideoPlayControl3Binding.bind(playControlBar3);

      // From here on the lookups return typed views directly, with no nested binding step.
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

      id = R.id.player_play_btn2;
      RelativeLayout playerPlayBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn2 == null) {
        break missingId;
      }

      id = R.id.player_play_btn3;
      RelativeLayout playerPlayBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn3 == null) {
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

      id = R.id.realplay_id_pb2;
      ProgressBar realplayIdPb2 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdPb2 == null) {
        break missingId;
      }

      id = R.id.realplay_id_pb3;
      ProgressBar realplayIdPb3 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdPb3 == null) {
        break missingId;
      }

      // The four surface views are found in suffix order, like every other set.
      id = R.id.realplay_id_surface_v;
      SurfaceView realplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v1;
      SurfaceView realplayIdSurfaceV1 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV1 == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v2;
      SurfaceView realplayIdSurfaceV2 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV2 == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v3;
      SurfaceView realplayIdSurfaceV3 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV3 == null) {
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

      id = R.id.realplay_player_area2;
      RelativeLayout realplayPlayerArea2 = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayerArea2 == null) {
        break missingId;
      }

      id = R.id.realplay_player_area3;
      RelativeLayout realplayPlayerArea3 = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayerArea3 == null) {
        break missingId;
      }

      // Last lookup. If it fails, the message names tv_login, and all 24 earlier views have
      // already been found.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Many parameters share a type, such as four ImageViews and eight RelativeLayouts, so a
      // swapped argument would compile but bind the wrong view. The cast also requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new FragmentFourBinding((LinearLayout) rootView, imgSuo, imgSuo1, imgSuo2, imgSuo3,
          binding_playControlBar, binding_playControlBar1, binding_playControlBar2,
          binding_playControlBar3, playerPlayBtn, playerPlayBtn1, playerPlayBtn2, playerPlayBtn3,
          realplayIdPb, realplayIdPb1, realplayIdPb2, realplayIdPb3, realplayIdSurfaceV,
          realplayIdSurfaceV1, realplayIdSurfaceV2, realplayIdSurfaceV3, realplayPlayerArea,
          realplayPlayerArea1, realplayPlayerArea2, realplayPlayerArea3, tvLogin);
    }
    // Only a break reaches here, so id is the failed lookup. For example, if player_play_btn2 is
    // absent, ten lookups succeed, the eleventh fails, and the message names player_play_btn2 in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
