/*
 * Binds the activity_fullscreem layout: a RelativeLayout root holding a SurfaceView, an ImageView
 * named back, two ImageViews named imgBig and imgSmall, and four ImageViews with ptz ids for top,
 * bottom, left and right. Both inflate methods end in bind. bind checks all eight ids in a fixed
 * order and builds the binding only when every one of them is found.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityFullscreemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final ImageView ptzBottomBtn;

  @NonNull
  public final ImageView ptzLeftBtn;

  @NonNull
  public final ImageView ptzRightBtn;

  @NonNull
  public final ImageView ptzTopBtn;

  /**
   * Only a reference to the SurfaceView is kept; this class never touches its surface holder or
   * registers surface callbacks.
   */
  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  /**
   * Private, with bind as its only caller, so every field refers to a view found in the same tree.
   */
  private ActivityFullscreemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgBig, @NonNull ImageView imgSmall, @NonNull ImageView ptzBottomBtn,
      @NonNull ImageView ptzLeftBtn, @NonNull ImageView ptzRightBtn, @NonNull ImageView ptzTopBtn,
      @NonNull SurfaceView realplayIdSurfaceV) {
    this.rootView = rootView;
    this.back = back;
    this.imgBig = imgBig;
    this.imgSmall = imgSmall;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the RelativeLayout root; the parent, if given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_fullscreem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgBig;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.imgSmall;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      // The four ptz lookups run in the order bottom, left, right, top, so when several are
      // missing the error names ptz_bottom_btn first.
      id = R.id.ptz_bottom_btn;
      ImageView ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageView ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageView ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageView ptzTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzTopBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v;
      // A view under realplay_id_surface_v that is not a SurfaceView fails with ClassCastException
      // on this assignment, not with the missing-view error.
      SurfaceView realplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match the type getRoot declares; any other root class throws
      // ClassCastException.
      return new ActivityFullscreemBinding((RelativeLayout) rootView, back, imgBig, imgSmall,
          ptzBottomBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn, realplayIdSurfaceV);
    }
    // Reached only after a break; id holds the first of the eight ids that was not found, resolved
    // here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
