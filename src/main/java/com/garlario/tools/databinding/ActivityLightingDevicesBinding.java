/*
 * Binds the views of the activity_lighting_devices layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload reads the layout and passes its
 * root to bind. bind looks up six child views in a fixed order and builds the instance only when
 * every one is found. The title area is wrapped in its own binding object. If a view cannot be
 * found, binding stops with an exception that names the resource id of that view.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityLightingDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds a binding built from the title view rather than the View itself, so that view's children
   * are reached through this object.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityLightingDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtName, @NonNull LinearLayout kk, @NonNull TextView quyu,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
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
  public static ActivityLightingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; it uses parent only for layout
    // params. Attaching happens below through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lighting_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightingDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding that view's id. Only the first absent view
    // in lookup order is reported. The constructor is reached only when all lookups succeed, so no
    // field of a returned binding is null.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, id);
      if (quyu == null) {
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
      // The nested binding is built only after the title view is found, and its own bind searches
      // that view's subtree.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLightingDevicesBinding((RelativeLayout) rootView, edtName, kk, quyu,
          recyclerView, refreshLayout, binding_yongTitleLayout);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
