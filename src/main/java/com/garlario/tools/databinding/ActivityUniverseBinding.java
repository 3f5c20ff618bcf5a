/*
 * Gives typed access to the views of the activity_universe layout: a LinearLayout root holding
 * layNodata, a RecyclerView and an included title bar. Both inflate overloads build the tree and
 * pass it to bind, which resolves each child by ID and wraps the title view in its own binding.
 * bind is the only caller of the private constructor, so every instance holds views from one tree,
 * and its final fields keep them for its lifetime.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityUniverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityUniverseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layNodata,
      @NonNull RecyclerView recyclerView,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from the
    // parent while inflate still returns the layout's own root rather than parent; addView then
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniverseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      // The title is an included layout, so it is fetched as a plain View and wrapped by its
      // binding's bind rather than exposed directly.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityUniverseBinding((LinearLayout) rootView, layNodata, recyclerView,
          binding_yongTitleLayout);
    }
    // id still holds the last ID tried, so the message names the missing child; a missing
    // recycler_view gives a name ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
