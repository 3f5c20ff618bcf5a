/*
 * Holds typed references to the views of the activity_scene_setting layout, whose root is a
 * RelativeLayout. Either inflate overload creates the tree and passes its root to bind. bind looks
 * up the text view, the RecyclerView, the SwipeRefreshLayout and the included title section in
 * that order and wraps the title section in an ActivityTitleCommonTopLayoutNewBinding. It then
 * calls the private constructor, and the first ID not found is reported in a NullPointerException.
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

public final class ActivitySceneSettingBinding implements ViewBinding {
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

  private ActivitySceneSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView quyu,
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
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned root is the layout's own view. parent only shapes
    // its layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor, and id then still holds the ID whose
    // lookup failed.
    missingId: {
      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, R.id.quyu);
      if (quyu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yong_titleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, R.id.yong_titleLayout);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the bound root to be a RelativeLayout; any other type ends in a
      // ClassCastException.
      return new ActivitySceneSettingBinding((RelativeLayout) rootView, quyu, recyclerView,
          refreshLayout, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
