/*
 * Gives typed access to the views of the activity_all_shop layout: a ConstraintLayout root holding
 * a RecyclerView, a SwipeRefreshLayout and an included title bar. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and calls the private constructor
 * only after every lookup succeeds, so each field is non-null once an instance exists.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityAllShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The title bar is an include, so this holds a nested binding rather than a View, and that
   * layout's own children are reached through it.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private so that bind is the only caller, which keeps the non-null guarantee for every field.
   */
  private ActivityAllShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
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
  public static ActivityAllShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // params; attaching then happens through addView, and only when asked. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllShopBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it in the thrown exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. If refresh_layout and yongTitleLayout are both absent, only refresh_layout is reported.
    missingId: {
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
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAllShopBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          binding_yongTitleLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/recycler_view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
