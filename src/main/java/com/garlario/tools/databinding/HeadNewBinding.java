/*
 * Wraps the head_new layout, a LinearLayout root holding a single Banner view from the
 * com.youth.banner library. The inflate overloads inflate it and call bind, which looks up
 * banner_view once and either returns the holder or throws NullPointerException with the id's
 * resource name.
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
import com.youth.banner.Banner;

public final class HeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; any setup of the Banner is left to whoever holds this binding.
   */
  @NonNull
  public final Banner bannerView;

  private HeadNewBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new HeadNewBinding((LinearLayout) rootView, bannerView);
    }
    // With a single lookup, id can only be banner_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
