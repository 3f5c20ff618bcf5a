/*
 * Gives typed access to the two views of the activity_mqtt1 layout, a LinearLayout and a
 * ViewPager2 under a RelativeLayout root. Inflation, attachment and lookup follow the same
 * inflate-then-bind path, and a missing child makes bind throw instead of returning a binding.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlario.tools.R;

public final class ActivityMqtt1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layViewpager;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMqtt1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layViewpager, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.layViewpager = layViewpager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMqtt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMqtt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated layout; parent supplies layout params
    // only, and when attachToParent is true it must not be null.
    View root = inflater.inflate(R.layout.activity_mqtt1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMqtt1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block reaches the throw below with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.lay_viewpager;
      LinearLayout layViewpager = ViewBindings.findChildViewById(rootView, id);
      if (layViewpager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both children were found.
      return new ActivityMqtt1Binding((RelativeLayout) rootView, layViewpager, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID, lay_viewpager before viewPager2, using its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
