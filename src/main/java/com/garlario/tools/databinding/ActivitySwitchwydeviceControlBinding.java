/*
 * Binds a screen whose RelativeLayout root holds a Switch, a SlidingTabLayout, a TextView, a
 * ViewPager and an included title layout. inflate creates the view tree and calls bind, or bind
 * works on a root the caller already has. bind finds the five children in field order and builds
 * an instance only when all exist; otherwise a NullPointerException names the first missing id.
 * The binding pairs no views, so linking the tab strip to the pager is left to callers.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySwitchwydeviceControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch switchBtn;

  /**
   * This tab strip comes from a third-party library rather than the platform or the Material
   * components.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvLogin;

  /**
   * A ViewPager, not a ViewPager2, so it takes a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so instances exist only after bind has found every one of the five views.
   */
  private ActivitySwitchwydeviceControlBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch switchBtn, @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvLogin,
      @NonNull ViewPager viewPager,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.tabLayout = tabLayout;
    this.tvLogin = tvLogin;
    this.viewPager = viewPager;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySwitchwydeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not applied until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchwydeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets LayoutParams of the parent's
    // type and is added separately.
    View root = inflater.inflate(R.layout.activity_switchwydevice_control, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchwydeviceControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Five lookups in this block; the first missing view breaks out with its id left in id, and a
    // full pass reaches the return.
    missingId: {
      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // This id is taken from another package's id class; the match is on the int value, so the
      // layout's pager must carry exactly that id.
      id = com.tuya.smart.ipc.camera.ui.R.id.viewPager;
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySwitchwydeviceControlBinding((RelativeLayout) rootView, switchBtn,
          tabLayout, tvLogin, viewPager, binding_yongTitleLayout);
    }
    // Turns the failing id into a readable name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
