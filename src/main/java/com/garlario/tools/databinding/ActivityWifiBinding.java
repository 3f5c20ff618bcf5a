/*
 * Maps the activity_wifi layout onto typed fields: an add_wy LinearLayout, a RecyclerView, two
 * TextViews and the included title bar under a LinearLayout root. inflate builds the tree and bind
 * resolves the five children in order, stopping at the first absent one. The private constructor
 * is reached only from bind, so each field holds a view from the same tree.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from ID add_wy and declared as LinearLayout, so the layout must use that class or a
   * subclass at that ID.
   */
  @NonNull
  public final LinearLayout addWy;

  /**
   * The ID recycler_view is also used by activity_universe; lookups run under each binding's own
   * root, so the two do not collide.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addWy,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv111,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.addWy = addWy;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv111 = tv111;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout root is returned; addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.add_wy;
      LinearLayout addWy = ViewBindings.findChildViewById(rootView, id);
      if (addWy == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv111;
      TextView tv111 = ViewBindings.findChildViewById(rootView, id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Reached only after all five lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityWifiBinding((LinearLayout) rootView, addWy, recyclerView, tv1, tv111,
          binding_yongTitleLayout);
    }
    // A missing tv111, for example, gives a message ending in id/tv111.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
