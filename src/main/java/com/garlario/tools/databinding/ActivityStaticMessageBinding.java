/*
 * Binds a screen whose LinearLayout root holds a LinearLayout, a TabLayout, a ViewPager2 and an
 * included title layout. Callers inflate the layout through inflate, which then calls bind, or
 * bind an existing root directly. bind returns an instance only when all four children are found;
 * otherwise it throws a NullPointerException naming the first missing id. The binding only holds
 * references and connects none of the views to each other.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garlario.tools.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStaticMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ActivityStaticMessageBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityStaticMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_* attributes wait until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to produce LayoutParams for the root; attachToRoot is false so adding is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_static_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Four lookups in order; the first that returns null breaks out with id naming it, and success
    // means the return below is reached.
    missingId: {
      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Assigning to TabLayout casts the found view, so a different view class under this id
      // throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title layout's root is passed to its own binding class, whose views are then reached
      // through yongTitleLayout.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityStaticMessageBinding((LinearLayout) rootView, layNodata, tabLayout,
          viewPager2, binding_yongTitleLayout);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, replacing
    // the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
