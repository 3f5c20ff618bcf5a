/*
 * Wraps the monitor_markerview layout and gives typed access to its two text views, tv1 and
 * tvValue; inflate creates the tree and bind checks both ids before building the binding.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

/**
 * Layout binding class for {@code R.layout.monitor_markerview}.
 */
public final class MonitorMarkerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvValue;

  private MonitorMarkerviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the layout is inflated against it for layout parameters but attached only by
   * the explicit addView, so passing attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MonitorMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monitor_markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorMarkerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order tv_1 then tv_value; if both are missing, the exception
      // names tv_1 because id is left at the first failing lookup.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new MonitorMarkerviewBinding((ConstraintLayout) rootView, tv1, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
