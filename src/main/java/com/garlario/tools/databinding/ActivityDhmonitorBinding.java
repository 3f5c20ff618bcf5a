/*
 * Binds the activity_dhmonitor layout, whose root is a RelativeLayout, to typed fields for its
 * twenty-four required children. inflate creates the tree and hands it to bind, which resolves
 * each id in a fixed order and builds the holder only if all succeed. Two children are included
 * layouts and are wrapped in nested bindings: the play control bar as VideoPlayControlBinding and
 * the title layout as ActivityTitleCommonTopLayoutNewBinding. Each nested bind runs as soon as its
 * include is found, so it runs before the lookups that follow it. When a lookup fails, a
 * NullPointerException carries the resource name of that id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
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

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.garlario.tools.R;

public final class ActivityDhmonitorBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to RelativeLayout, so a root of another
   * class throws ClassCastException.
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
   * Nested binding for the included play control bar rather than the view, so its children are
   * reached through this object.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  /**
   * PlayWindow comes from the dhplaycomponent package and is found like any other child, so a view
   * of another class under play_window throws ClassCastException in bind.
   */
  @NonNull
  public final PlayWindow playWindow;

  /**
   * Typed as RelativeLayout, not as a button class, so only layout and View methods are available
   * on it.
   */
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
  public final RelativeLayout realplayPlayerArea;

  /**
   * Same include id, yong__title_layout, as in the devinfo layout, and bound through the same
   * ActivityTitleCommonTopLayoutNewBinding class.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private ActivityDhmonitorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBig,
      @NonNull ImageView imgIntercom, @NonNull ImageView imgSd, @NonNull ImageView imgSmall,
      @NonNull ImageView imgSound, @NonNull ImageView imgVideo, @NonNull LinearLayout layIntercom,
      @NonNull LinearLayout layPic, @NonNull LinearLayout laySd, @NonNull LinearLayout laySound,
      @NonNull LinearLayout layVideo, @NonNull LinearLayout llk,
      @NonNull VideoPlayControlBinding playControlBar, @NonNull PlayWindow playWindow,
      @NonNull RelativeLayout playerPlayBtn, @NonNull ImageButton ptzBottomBtn,
      @NonNull LinearLayout ptzControlLy, @NonNull ImageButton ptzFlipBtn,
      @NonNull ImageButton ptzLeftBtn, @NonNull ImageButton ptzRightBtn,
      @NonNull ImageButton ptzTopBtn, @NonNull ProgressBar realplayIdPb,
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
    this.playWindow = playWindow;
    this.playerPlayBtn = playerPlayBtn;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzControlLy = ptzControlLy;
    this.ptzFlipBtn = ptzFlipBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.realplayIdPb = realplayIdPb;
    this.realplayPlayerArea = realplayPlayerArea;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDhmonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDhmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; parent is passed
    // only so it can supply LayoutParams. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_dhmonitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDhmonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id left at the id just tried, so the
    // error after the block names that view. The order here sets which id is reported when several
    // are missing; with lay_sd and ptz_top_btn both absent, lay_sd is named.
    missingId: {
      id = R.id.img_big;
      // findChildViewById searches below the root and returns null when nothing has the id; its
      // result is cast to the declared type, so a mismatched class throws ClassCastException
      // rather than breaking out.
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
      // Found as a plain View because the included layout's children are resolved separately by
      // the nested bind below.
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // Runs before play_window and the later ids are looked up, so any exception raised inside
      // this nested bind surfaces before those checks.
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.play_window;
      PlayWindow playWindow = ViewBindings.findChildViewById(rootView, id);
      if (playWindow == null) {
        break missingId;
      }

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

      id = R.id.realplay_player_area;
      RelativeLayout realplayPlayerArea = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayerArea == null) {
        break missingId;
      }

      id = R.id.yong__title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Second nested bind, reached only when all earlier lookups and the control bar binding have
      // succeeded.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Every required view exists at this point, so the holder is complete.
      return new ActivityDhmonitorBinding((RelativeLayout) rootView, imgBig, imgIntercom, imgSd,
          imgSmall, imgSound, imgVideo, layIntercom, layPic, laySd, laySound, layVideo, llk,
          binding_playControlBar, playWindow, playerPlayBtn, ptzBottomBtn, ptzControlLy, ptzFlipBtn,
          ptzLeftBtn, ptzRightBtn, ptzTopBtn, realplayIdPb, realplayPlayerArea,
          binding_yongTitleLayout);
    }
    // getResourceName yields the package:type/entry form; for example, a missing ptz_flip_btn
    // produces a message ending in ":id/ptz_flip_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
