/*
 * Gives typed access to the activity_area_info layout: a TextView, a LinearLayout, a RecyclerView,
 * a SwipeRefreshLayout and an included title bar under a ConstraintLayout root. inflate creates
 * the tree and delegates to bind. bind must find all five children by id before the private
 * constructor runs; the first one that is absent stops the search and throws an exception naming
 * that view.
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

public final class ActivityAreaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivLoginOut;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding for the included title bar, so its own children are reachable through this
   * field rather than through a plain View.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityAreaInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivLoginOut,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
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
  public static ActivityAreaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets one bind path serve both cases. parent still provides
    // layout params, and it must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_area_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it in the thrown exception.
    int id;
    // Checks follow field order. If iv_login_out and ll_no_data are both missing, only
    // iv_login_out appears in the message, because the break fires on the first null.
    missingId: {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      // The include is found as a plain View first, because its typed wrapper can only be built
      // once the view is known to exist.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view exception.
      return new ActivityAreaInfoBinding((ConstraintLayout) rootView, ivLoginOut, llNoData,
          recyclerView, refreshLayout, binding_yongTitleLayout);
    }
    // getResourceName gives a name of the form package:id/ll_no_data, so the message names the
    // view the layout lacks instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
