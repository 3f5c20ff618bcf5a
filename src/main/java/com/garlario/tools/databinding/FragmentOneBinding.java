/*
 * Gives typed, non-null access to the 24 required children of the fragment_one layout: image
 * views, linear and relative layouts, several image buttons, a progress bar, a surface view, a
 * text view and an included control bar. Callers obtain it through inflate, which builds the
 * layout and passes its root to bind, or call bind directly on an existing root. bind checks each
 * child by resource id in the same order the fields are declared, and either constructs the object
 * with all of them or throws for the first id that is absent. The included control bar is held as
 * its own binding, so its children are reached through that object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentOneBinding implements ViewBinding {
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
   * Not a view but the binding of an included layout, created in bind from the view found under
   * play_control_bar.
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

  @NonNull
  public final TextView tvOne;

  /**
   * Private, so instances come only from bind, which passes the root plus all 24 children after
   * checking each for null; the parameter order here must match the argument order in bind,
   * because many neighbours share a type and a swap would still compile.
   */
  private FragmentOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBig,
      @NonNull ImageView imgIntercom, @NonNull ImageView imgSd, @NonNull ImageView imgSmall,
      @NonNull ImageView imgSound, @NonNull ImageView imgVideo, @NonNull LinearLayout layIntercom,
      @NonNull LinearLayout layPic, @NonNull LinearLayout laySd, @NonNull LinearLayout laySound,
      @NonNull LinearLayout layVideo, @NonNull LinearLayout llk,
      @NonNull VideoPlayControlBinding playControlBar, @NonNull RelativeLayout playerPlayBtn,
      @NonNull ImageButton ptzBottomBtn, @NonNull LinearLayout ptzControlLy,
      @NonNull ImageButton ptzFlipBtn, @NonNull ImageButton ptzLeftBtn,
      @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
      @NonNull ProgressBar realplayIdPb, @NonNull SurfaceView realplayIdSurfaceV,
      @NonNull RelativeLayout realplayPlayerArea, @NonNull TextView tvOne) {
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
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached;
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to shape the root's layout params; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The labeled block gives every lookup one exit: a null result breaks out past the
    // constructor, leaving id at the failing resource, and the lookups after it never run.
    missingId: {
      id = R.id.img_big;
      // findChildViewById is generic, so its result is cast to the declared type at each
      // assignment; a child that exists under this id but has another class fails with a
      // ClassCastException rather than reaching the missing-view path.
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
      // Only its presence is checked here, as a plain View; the nested binding on the next line
      // receives it.
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so if a later view is missing,
      // it is discarded along with the partly gathered views and nothing is constructed.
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

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one to one; the cast requires the
      // layout root to be a RelativeLayout.
      return new FragmentOneBinding((RelativeLayout) rootView, imgBig, imgIntercom, imgSd, imgSmall,
          imgSound, imgVideo, layIntercom, layPic, laySd, laySound, layVideo, llk, binding_playControlBar,
          playerPlayBtn, ptzBottomBtn, ptzControlLy, ptzFlipBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn,
          realplayIdPb, realplayIdSurfaceV, realplayPlayerArea, tvOne);
    }
    // Example: with the first 23 children present and tv_one absent, id ends as R.id.tv_one and
    // the exception names that entry; a miss at img_big would report img_big and look up nothing
    // else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
