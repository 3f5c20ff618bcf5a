/*
 * Holds typed references to the views of the activity_media_library layout. inflate always
 * inflates without attaching, optionally adds the root to the parent, and then calls bind. bind
 * looks up the no-data layout, tab layout, pager and included title view in that order, and
 * constructs the object only if all are present. Otherwise it throws a NullPointerException with
 * the resource name of the first missing id. The layout's root must be a ConstraintLayout.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlario.tools.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMediaLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and typed as ConstraintLayout to match the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityMediaLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layNodata, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.layNodata = layNodata;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get layout params from the parent without
    // being added. Adding is left to the attachToParent branch, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_media_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Leaving this block early keeps the failing id in id for the error below. The constructor
    // runs only after all four lookups succeed.
    missingId: {
      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      // Found as a plain View and wrapped by the title layout's own binding, so its inner views
      // are checked by that bind.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityMediaLibraryBinding((ConstraintLayout) rootView, layNodata, tabLayout,
          viewPager2, binding_yongTitleLayout);
    }
    // For example, a missing tab layout is reported with a resource name ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
