/*
 * Inflates or receives a view tree and keeps its required child views as final fields, found by
 * id. Both inflate paths end in bind, which checks each id in a fixed order and then either builds
 * the holder through the private constructor or throws naming the first id not found. The title
 * area is held as a nested binding made from the view under its id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityGroupDivisionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityGroupDivisionBinding(@NonNull RelativeLayout rootView, @NonNull TextView quyu,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.quyu = quyu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent supply layout parameters while
    // leaving the add to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_group_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDivisionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, id);
      if (quyu == null) {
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
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The nested field stores this binding, not the raw view, so its own bind runs on the found
      // title view before the holder is built.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityGroupDivisionBinding((RelativeLayout) rootView, quyu, recyclerView,
          refreshLayout, binding_yongTitleLayout);
    }
    // Reached only through a break, so id holds the first lookup that came back null; for a
    // missing recycler_view the message ends with a name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
