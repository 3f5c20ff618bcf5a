/*
 * Maps the activity_powerswithset layout to typed fields: an ImageView, a ShadowLayout, a Switch,
 * a SlidingTabLayout, two TextViews, a ViewPager and the nested title layout's binding. Unlike the
 * other bindings here, its root is a RelativeLayout. inflate builds the tree and passes its root
 * to bind, which resolves each child in a fixed order and throws on the first one that is absent.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garlario.tools.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.lihang.ShadowLayout;

public final class ActivityPowerswithsetBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ShadowLayout sl;

  /**
   * The platform android.widget.Switch, not a compat or material switch class.
   */
  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvType;

  /**
   * The androidx.viewpager ViewPager, which takes a PagerAdapter; it is not a ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityPowerswithsetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv2,
      @NonNull ShadowLayout sl, @NonNull Switch switchBtn, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvLogin, @NonNull TextView tvType, @NonNull ViewPager viewPager,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.sl = sl;
    this.switchBtn = switchBtn;
    this.tabLayout = tabLayout;
    this.tvLogin = tvLogin;
    this.tvType = tvType;
    this.viewPager = viewPager;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerswithsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerswithsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the RelativeLayout root that bind expects; attaching
    // happens below through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_powerswithset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerswithsetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Example: with iv2, sl and switch_btn found but tab_layout missing, the fourth check breaks
    // out with id equal to R.id.tab_layout, and the message names only that ID.
    missingId: {
      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The result is cast to SlidingTabLayout at this assignment, so a different tab class under
      // tab_layout in the layout throws ClassCastException.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityPowerswithsetBinding((RelativeLayout) rootView, iv2, sl, switchBtn,
          tabLayout, tvLogin, tvType, viewPager, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
