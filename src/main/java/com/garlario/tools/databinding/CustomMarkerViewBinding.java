/*
 * Gives typed access to the custom_marker_view layout, a RelativeLayout root with one required
 * TextView, tvContent. inflate builds the layout, and bind resolves tvContent below the root,
 * throwing if it is absent.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  private CustomMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done afterwards, so root is
    // the RelativeLayout itself.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports tvContent's ID; the root's own ID is not
      // searched.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new CustomMarkerViewBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Without tvContent the message ends in "com.garlario.tools:id/tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
