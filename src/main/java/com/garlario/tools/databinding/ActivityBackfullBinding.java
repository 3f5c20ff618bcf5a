/*
 * Gives typed access to the activity_backfull layout, a RelativeLayout root holding an ImageView
 * and a SurfaceView. inflate creates the tree and calls bind. bind needs both children by id
 * before constructing the binding; back is checked first, so when both are absent only back is
 * named in the thrown exception.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityBackfullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  /**
   * Private so that instances come only from bind, after both lookups have succeeded.
   */
  private ActivityBackfullBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SurfaceView realplayIdSurfaceV) {
    this.rootView = rootView;
    this.back = back;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_backfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackfullBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Reached only after back was found; a null here leaves id set to realplay_id_surface_v for
      // the message.
      id = R.id.realplay_id_surface_v;
      SurfaceView realplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityBackfullBinding((RelativeLayout) rootView, back, realplayIdSurfaceV);
    }
    // getResourceName gives a name of the form package:id/back for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
