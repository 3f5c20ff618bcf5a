/*
 * Binds the fragment_message layout, a ConstraintLayout root holding a TabLayout, a plain View, a
 * ViewPager2 and an included layout wrapped in its own ActivityTitleCommonTopLayoutNewBinding.
 * bind looks up the children in order. For the included layout it finds the root view and then
 * passes it to that binding's bind, so one call yields the whole nested set of references. A
 * missing ID here ends in a NullPointerException that names it.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlario.tools.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Holds a nested binding, not a view. Its own fields reach the views inside the included layout.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View viewBar, @NonNull ViewPager2 viewPager2,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewBar = viewBar;
    this.viewPager2 = viewPager2;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      // Looked up as a plain View, since the nested binding's bind accepts any View.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind leaves this method directly and skips the
      // missing-ID handling below.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new FragmentMessageBinding((ConstraintLayout) rootView, tabLayout, viewBar, viewPager2,
          binding_yongTitleLayout);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
