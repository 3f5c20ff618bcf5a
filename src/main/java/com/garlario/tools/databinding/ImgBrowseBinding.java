/*
 * Wraps the img_browse layout, a LinearLayout root containing one PhotoView from the PhotoView
 * library, exposed as imgPlan. bind looks that view up by img_plan and returns the holder, or
 * throws NullPointerException naming the id if it is absent; both inflate overloads end in bind.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ImgBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imgPlan;

  private ImgBrowseBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imgPlan) {
    this.rootView = rootView;
    this.imgPlan = imgPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout parameters and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent when asked; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.img_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_plan;
      // The generic result is cast to PhotoView on assignment, so a plain ImageView under img_plan
      // throws ClassCastException rather than reaching missingId.
      PhotoView imgPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgPlan == null) {
        break missingId;
      }

      return new ImgBrowseBinding((LinearLayout) rootView, imgPlan);
    }
    // id is necessarily img_plan here, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
