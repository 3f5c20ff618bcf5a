/*
 * Binds the activity_photoview layout to typed fields: a pager, a video view and the shared title
 * block under a LinearLayout root. inflate builds the tree and forwards it to bind. bind checks
 * the three ids in order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.ViewPagerFixed;
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView;

public final class ActivityPhotoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerFixed imgsViewpager;

  /**
   * This is the imported VideoView type, not android.widget.VideoView. A view of another type
   * under this id fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityPhotoviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerFixed imgsViewpager, @NonNull VideoView videoView,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.imgsViewpager = imgsViewpager;
    this.videoView = videoView;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException, so callers
    // that attach must supply the container.
    View root = inflater.inflate(R.layout.activity_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.imgsViewpager;
      ViewPagerFixed imgsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imgsViewpager == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title view is found first and only then wrapped, so a missing title reports
      // yong_title_layout and not an id inside it.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all lookups have succeeded.
      return new ActivityPhotoviewBinding((LinearLayout) rootView, imgsViewpager, videoView,
          binding_yongTitleLayout);
    }
    // id is left at the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
