/*
 * Maps the activity_play_task layout to typed fields: a material TabLayout, a ViewPager2 and the
 * nested title layout's binding. inflate builds the tree and passes its root to bind, which
 * resolves each child in order and throws on the first absent one instead of returning a partial
 * binding.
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

public final class ActivityPlayTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * ViewPager2 from androidx, which takes a RecyclerView.Adapter rather than a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityPlayTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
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
  public static ActivityPlayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back; addView below attaches it when
    // asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_play_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Example: if tab_layout resolves but viewPager2 does not, the break leaves id at
    // R.id.viewPager2, whose resource name goes into the exception message.
    missingId: {
      id = R.id.tab_layout;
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
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The root must be a ConstraintLayout in the layout, otherwise this cast throws
      // ClassCastException.
      return new ActivityPlayTaskBinding((ConstraintLayout) rootView, tabLayout, viewPager2,
          binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
