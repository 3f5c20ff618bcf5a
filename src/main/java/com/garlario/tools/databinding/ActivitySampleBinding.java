/*
 * Holds typed references to the views of the activity_sample layout so callers can reach them
 * without doing their own lookups. Either inflate overload creates the view tree from
 * R.layout.activity_sample and hands its root to bind. bind looks up each required child view by
 * ID in a fixed order and wraps the included title section in an
 * ActivityTitleCommonTopLayoutNewBinding. Only when every lookup succeeds does it call the private
 * constructor, which stores each view in a public final field. Otherwise it throws, naming the
 * first ID that was not found.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. All view fields are
 * public and final and are filled once by the private constructor. None of them can be null in a
 * constructed instance, because bind rejects any missing view before the constructor runs.
 */
public final class ActivitySampleBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout when calling the constructor, so a root of another type fails with a
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ConstraintLayout clView3;

  @NonNull
  public final ConstraintLayout clView4;

  @NonNull
  public final ConstraintLayout clView5;

  @NonNull
  public final ImageView img100;

  @NonNull
  public final ImageView img2700k;

  @NonNull
  public final ImageView img30;

  @NonNull
  public final ImageView img4500k;

  @NonNull
  public final ImageView img5000k;

  @NonNull
  public final ImageView img6000k;

  @NonNull
  public final ImageView img70;

  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final ImageView imgLed1;

  @NonNull
  public final ImageView imgLed2;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final SurfaceView mSurfaceView;

  @NonNull
  public final ImageView ptzBottomBtn;

  @NonNull
  public final ImageView ptzLeftBtn;

  @NonNull
  public final ImageView ptzRightBtn;

  @NonNull
  public final ImageView ptzTopBtn;

  @NonNull
  public final RelativeLayout relVideo1;

  @NonNull
  public final RelativeLayout relVideo2;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SeekBar seekbar1;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv101;

  @NonNull
  public final TextView tvSongName11;

  @NonNull
  public final TextView tvSongName22;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtv2;

  @NonNull
  public final TextView tvtv3;

  @NonNull
  public final TextView tvtv4;

  @NonNull
  public final TextView tvtv5;

  @NonNull
  public final TextView tvtvtv1;

  @NonNull
  public final TextView tvtvtv2;

  @NonNull
  public final TextView tvtvtv3;

  @NonNull
  public final TextView tvtvtv4;

  @NonNull
  public final TextView tvtvtv5;

  @NonNull
  public final ImageView vAdd;

  @NonNull
  public final ImageView vAdd1;

  @NonNull
  public final ImageView vCut;

  @NonNull
  public final ImageView vCut1;

  /**
   * Typed as the imported VideoView class, not the platform android.widget.VideoView, so the view
   * under this ID in the layout must be an instance of the imported class.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VideoView videoView1;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final FrameLayout videoViewContainer1;

  @NonNull
  public final ImageView view;

  /**
   * Not a view but a nested binding over the included title section. Views inside that section are
   * reached through this nested object rather than directly on this class.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so an instance can only be obtained through bind, either directly or via inflate. By
   * the time it runs, bind has already checked every argument except the root for null.
   */
  private ActivitySampleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clView1,
      @NonNull ConstraintLayout clView2, @NonNull ConstraintLayout clView3,
      @NonNull ConstraintLayout clView4, @NonNull ConstraintLayout clView5,
      @NonNull ImageView img100, @NonNull ImageView img2700k, @NonNull ImageView img30,
      @NonNull ImageView img4500k, @NonNull ImageView img5000k, @NonNull ImageView img6000k,
      @NonNull ImageView img70, @NonNull ImageView imgAll, @NonNull ImageView imgLed1,
      @NonNull ImageView imgLed2, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivResume, @NonNull SurfaceView mSurfaceView,
      @NonNull ImageView ptzBottomBtn, @NonNull ImageView ptzLeftBtn,
      @NonNull ImageView ptzRightBtn, @NonNull ImageView ptzTopBtn,
      @NonNull RelativeLayout relVideo1, @NonNull RelativeLayout relVideo2,
      @NonNull NestedScrollView scroll, @NonNull SeekBar seekbar, @NonNull SeekBar seekbar1,
      @NonNull TextView tv100, @NonNull TextView tv101, @NonNull TextView tvSongName11,
      @NonNull TextView tvSongName22, @NonNull TextView tvtv1, @NonNull TextView tvtv2,
      @NonNull TextView tvtv3, @NonNull TextView tvtv4, @NonNull TextView tvtv5,
      @NonNull TextView tvtvtv1, @NonNull TextView tvtvtv2, @NonNull TextView tvtvtv3,
      @NonNull TextView tvtvtv4, @NonNull TextView tvtvtv5, @NonNull ImageView vAdd,
      @NonNull ImageView vAdd1, @NonNull ImageView vCut, @NonNull ImageView vCut1,
      @NonNull VideoView videoView, @NonNull VideoView videoView1,
      @NonNull FrameLayout videoViewContainer, @NonNull FrameLayout videoViewContainer1,
      @NonNull ImageView view, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    // Each assignment stores the reference as given. Because the fields are final, a binding keeps
    // pointing at the same view objects for its whole life, even if a view is later removed from
    // the tree.
    this.rootView = rootView;
    this.clView1 = clView1;
    this.clView2 = clView2;
    this.clView3 = clView3;
    this.clView4 = clView4;
    this.clView5 = clView5;
    this.img100 = img100;
    this.img2700k = img2700k;
    this.img30 = img30;
    this.img4500k = img4500k;
    this.img5000k = img5000k;
    this.img6000k = img6000k;
    this.img70 = img70;
    this.imgAll = imgAll;
    this.imgLed1 = imgLed1;
    this.imgLed2 = imgLed2;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivResume = ivResume;
    this.mSurfaceView = mSurfaceView;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.relVideo1 = relVideo1;
    this.relVideo2 = relVideo2;
    this.scroll = scroll;
    this.seekbar = seekbar;
    this.seekbar1 = seekbar1;
    this.tv100 = tv100;
    this.tv101 = tv101;
    this.tvSongName11 = tvSongName11;
    this.tvSongName22 = tvSongName22;
    this.tvtv1 = tvtv1;
    this.tvtv2 = tvtv2;
    this.tvtv3 = tvtv3;
    this.tvtv4 = tvtv4;
    this.tvtv5 = tvtv5;
    this.tvtvtv1 = tvtvtv1;
    this.tvtvtv2 = tvtvtv2;
    this.tvtvtv3 = tvtvtv3;
    this.tvtvtv4 = tvtvtv4;
    this.tvtvtv5 = tvtvtv5;
    this.vAdd = vAdd;
    this.vAdd1 = vAdd1;
    this.vCut = vCut;
    this.vCut1 = vCut1;
    this.videoView = videoView;
    this.videoView1 = videoView1;
    this.videoViewContainer = videoViewContainer;
    this.videoViewContainer1 = videoViewContainer1;
    this.view = view;
    this.yongTitleLayout = yongTitleLayout;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout, which narrows the
   * View return type of the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, and attachToParent decides whether the new root is added to
   * parent here. When attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent is still passed so the inflater can build layout
    // parameters suited to it for the root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    // Adding the root here rather than through the inflater keeps root as the inflated view
    // itself. With attachToRoot true, the inflater would return the parent, and bind would then
    // receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as the exception thrown by bind. By then root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree, including one inflated by other means.
   * Lookups run one at a time in a fixed order and stop at the first ID that cannot be found.
   */
  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that failed,
    // and that is what the error message after the block reports.
    int id;
    // Labeled block used as an early exit. A break from any null check jumps past the return to
    // the error path, so the constructor is reached only when every lookup has produced a view.
    missingId: {
      // Set before the lookup so that, if the lookup fails, id already holds this value when the
      // break runs.
      id = R.id.cl_view1;
      // findChildViewById takes its return type from the variable it is assigned to. If the view
      // with this ID has an incompatible type, the assignment fails with a ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, R.id.cl_view1);
      // A null result means no view with this ID was found under rootView. The same pattern
      // repeats for every view, so adding or removing one means keeping the id assignment, the
      // lookup, this check, the constructor parameter and the field in step.
      if (clView1 == null) {
        break missingId;
      }

      id = R.id.cl_view2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, R.id.cl_view2);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.cl_view3;
      ConstraintLayout clView3 = ViewBindings.findChildViewById(rootView, R.id.cl_view3);
      if (clView3 == null) {
        break missingId;
      }

      id = R.id.cl_view4;
      ConstraintLayout clView4 = ViewBindings.findChildViewById(rootView, R.id.cl_view4);
      if (clView4 == null) {
        break missingId;
      }

      id = R.id.cl_view5;
      ConstraintLayout clView5 = ViewBindings.findChildViewById(rootView, R.id.cl_view5);
      if (clView5 == null) {
        break missingId;
      }

      id = R.id.img_100;
      ImageView img100 = ViewBindings.findChildViewById(rootView, R.id.img_100);
      if (img100 == null) {
        break missingId;
      }

      id = R.id.img_2700k;
      ImageView img2700k = ViewBindings.findChildViewById(rootView, R.id.img_2700k);
      if (img2700k == null) {
        break missingId;
      }

      // Worked case: every lookup down to img_2700k succeeds but this one returns null. id then
      // equals R.id.img_30, the break skips all later lookups, and the thrown message carries the
      // resource name of img_30.
      id = R.id.img_30;
      ImageView img30 = ViewBindings.findChildViewById(rootView, R.id.img_30);
      if (img30 == null) {
        break missingId;
      }

      id = R.id.img_4500k;
      ImageView img4500k = ViewBindings.findChildViewById(rootView, R.id.img_4500k);
      if (img4500k == null) {
        break missingId;
      }

      id = R.id.img_5000k;
      ImageView img5000k = ViewBindings.findChildViewById(rootView, R.id.img_5000k);
      if (img5000k == null) {
        break missingId;
      }

      id = R.id.img_6000k;
      ImageView img6000k = ViewBindings.findChildViewById(rootView, R.id.img_6000k);
      if (img6000k == null) {
        break missingId;
      }

      id = R.id.img_70;
      ImageView img70 = ViewBindings.findChildViewById(rootView, R.id.img_70);
      if (img70 == null) {
        break missingId;
      }

      id = R.id.img_all;
      ImageView imgAll = ViewBindings.findChildViewById(rootView, R.id.img_all);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.img_led1;
      ImageView imgLed1 = ViewBindings.findChildViewById(rootView, R.id.img_led1);
      if (imgLed1 == null) {
        break missingId;
      }

      id = R.id.img_led2;
      ImageView imgLed2 = ViewBindings.findChildViewById(rootView, R.id.img_led2);
      if (imgLed2 == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, R.id.iv_last);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, R.id.iv_resume);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.m_SurfaceView;
      SurfaceView mSurfaceView = ViewBindings.findChildViewById(rootView, R.id.m_SurfaceView);
      if (mSurfaceView == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageView ptzBottomBtn = ViewBindings.findChildViewById(rootView, R.id.ptz_bottom_btn);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageView ptzLeftBtn = ViewBindings.findChildViewById(rootView, R.id.ptz_left_btn);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageView ptzRightBtn = ViewBindings.findChildViewById(rootView, R.id.ptz_right_btn);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageView ptzTopBtn = ViewBindings.findChildViewById(rootView, R.id.ptz_top_btn);
      if (ptzTopBtn == null) {
        break missingId;
      }

      id = R.id.rel_video1;
      RelativeLayout relVideo1 = ViewBindings.findChildViewById(rootView, R.id.rel_video1);
      if (relVideo1 == null) {
        break missingId;
      }

      id = R.id.rel_video2;
      RelativeLayout relVideo2 = ViewBindings.findChildViewById(rootView, R.id.rel_video2);
      if (relVideo2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      SeekBar seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, R.id.tv_100);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_101;
      TextView tv101 = ViewBindings.findChildViewById(rootView, R.id.tv_101);
      if (tv101 == null) {
        break missingId;
      }

      id = R.id.tv_song_name11;
      TextView tvSongName11 = ViewBindings.findChildViewById(rootView, R.id.tv_song_name11);
      if (tvSongName11 == null) {
        break missingId;
      }

      id = R.id.tv_song_name22;
      TextView tvSongName22 = ViewBindings.findChildViewById(rootView, R.id.tv_song_name22);
      if (tvSongName22 == null) {
        break missingId;
      }

      id = R.id.tvtv1;
      TextView tvtv1 = ViewBindings.findChildViewById(rootView, R.id.tvtv1);
      if (tvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtv2;
      TextView tvtv2 = ViewBindings.findChildViewById(rootView, R.id.tvtv2);
      if (tvtv2 == null) {
        break missingId;
      }

      id = R.id.tvtv3;
      TextView tvtv3 = ViewBindings.findChildViewById(rootView, R.id.tvtv3);
      if (tvtv3 == null) {
        break missingId;
      }

      id = R.id.tvtv4;
      TextView tvtv4 = ViewBindings.findChildViewById(rootView, R.id.tvtv4);
      if (tvtv4 == null) {
        break missingId;
      }

      id = R.id.tvtv5;
      TextView tvtv5 = ViewBindings.findChildViewById(rootView, R.id.tvtv5);
      if (tvtv5 == null) {
        break missingId;
      }

      id = R.id.tvtvtv1;
      TextView tvtvtv1 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv1);
      if (tvtvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtvtv2;
      TextView tvtvtv2 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv2);
      if (tvtvtv2 == null) {
        break missingId;
      }

      id = R.id.tvtvtv3;
      TextView tvtvtv3 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv3);
      if (tvtvtv3 == null) {
        break missingId;
      }

      id = R.id.tvtvtv4;
      TextView tvtvtv4 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv4);
      if (tvtvtv4 == null) {
        break missingId;
      }

      id = R.id.tvtvtv5;
      TextView tvtvtv5 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv5);
      if (tvtvtv5 == null) {
        break missingId;
      }

      id = R.id.v_add;
      ImageView vAdd = ViewBindings.findChildViewById(rootView, R.id.v_add);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.v_add1;
      ImageView vAdd1 = ViewBindings.findChildViewById(rootView, R.id.v_add1);
      if (vAdd1 == null) {
        break missingId;
      }

      id = R.id.v_cut;
      ImageView vCut = ViewBindings.findChildViewById(rootView, R.id.v_cut);
      if (vCut == null) {
        break missingId;
      }

      id = R.id.v_cut1;
      ImageView vCut1 = ViewBindings.findChildViewById(rootView, R.id.v_cut1);
      if (vCut1 == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, R.id.videoView1);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, R.id.videoViewContainer);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.videoViewContainer1;
      FrameLayout videoViewContainer1 = ViewBindings.findChildViewById(rootView, R.id.videoViewContainer1);
      if (videoViewContainer1 == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Last lookup. If the included title section is absent, id still names yong_titleLayout and
      // the error path reports it.
      id = R.id.yong_titleLayout;
      // Fetched as a plain View, because only the root of the included section is needed to build
      // the nested binding in the next step.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, R.id.yong_titleLayout);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Runs only after the included root was found non-null. Nothing here catches exceptions from
      // the nested bind, so any it throws leaves this method directly instead of reaching the
      // error path below.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Reached only with every looked-up view non-null. The cast of rootView to LinearLayout is
      // the one check the lookups above do not make, so a root of another type ends here in a
      // ClassCastException.
      return new ActivitySampleBinding((LinearLayout) rootView, clView1, clView2, clView3, clView4,
          clView5, img100, img2700k, img30, img4500k, img5000k, img6000k, img70, imgAll, imgLed1,
          imgLed2, ivLast, ivNext, ivResume, mSurfaceView, ptzBottomBtn, ptzLeftBtn, ptzRightBtn,
          ptzTopBtn, relVideo1, relVideo2, scroll, seekbar, seekbar1, tv100, tv101, tvSongName11,
          tvSongName22, tvtv1, tvtv2, tvtv3, tvtv4, tvtv5, tvtvtv1, tvtvtv2, tvtvtv3, tvtvtv4,
          tvtvtv5, vAdd, vAdd1, vCut, vCut1, videoView, videoView1, videoViewContainer,
          videoViewContainer1, view, binding_yongTitleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in the
    // package:id/entry form, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. Only the first missing ID is reported, even if
    // later ones are also absent, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
