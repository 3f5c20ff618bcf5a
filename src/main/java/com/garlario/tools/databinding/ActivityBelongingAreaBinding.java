/*
 * Wraps the activity_belonging_area layout in typed references under a ConstraintLayout root: a
 * text view, a LinearLayout, a RecyclerView, a SwipeRefreshLayout and a nested title binding.
 * inflate delegates to bind, which either returns a complete binding or throws, naming the first
 * child id it could not find.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityBelongingAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout element under iv_login_out must be a TextView or subclass, since the generic
   * lookup's result is assigned to this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final TextView ivLoginOut;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityBelongingAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivLoginOut, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.ivLoginOut = ivLoginOut;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelongingAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the resulting root is not
    // placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelongingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the next step adds the root when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_belonging_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelongingAreaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup searches below rootView, and the first null result leaves id at that value;
      // for example, a missing ll_no_data ends the block before recyclerView is looked up.
      id = R.id.iv_login_out;
      TextView ivLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Reached only when all five lookups succeeded, and the cast needs a ConstraintLayout root.
      return new ActivityBelongingAreaBinding((ConstraintLayout) rootView, ivLoginOut, llNoData,
          recyclerView, refreshLayout, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
