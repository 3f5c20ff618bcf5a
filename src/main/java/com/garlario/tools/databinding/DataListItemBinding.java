/*
 * Binds the data_list_item layout, a LinearLayout root with a required dayTime TextView.
 * deviceNodeLayout is not looked up but refers to the root, so it and getRoot() return the same
 * object. Views a caller adds to deviceNodeLayout become direct children of the root.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DataListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTime;

  @NonNull
  public final LinearLayout deviceNodeLayout;

  private DataListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTime,
      @NonNull LinearLayout deviceNodeLayout) {
    this.rootView = rootView;
    this.dayTime = dayTime;
    this.deviceNodeLayout = deviceNodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if dayTime is missing, so inflate never returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static DataListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayTime;
      // Only dayTime is searched, among the root's descendants; if the root has no such child the
      // method throws.
      TextView dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      // The root view itself serves as the device node container.
      LinearLayout deviceNodeLayout = (LinearLayout) rootView;

      // The root and deviceNodeLayout arguments receive the same cast object, and a
      // non-LinearLayout root throws ClassCastException.
      return new DataListItemBinding((LinearLayout) rootView, dayTime, deviceNodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
