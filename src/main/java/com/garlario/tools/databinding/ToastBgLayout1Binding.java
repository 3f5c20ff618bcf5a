/*
 * Binds the toast_bg_layout1 layout, exposing its LinearLayout root and the tvToast text view;
 * inflate builds the tree and bind confirms tv_toast exists before creating the binding.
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

/**
 * Layout binding class for {@code R.layout.toast_bg_layout1}.
 */
public final class ToastBgLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToast;

  private ToastBgLayout1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBgLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches with addView only when asked, so a null parent
   * must go with attachToParent false.
   */
  @NonNull
  public static ToastBgLayout1Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_bg_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBgLayout1Binding bind(@NonNull View rootView) {
    int id;
    // tv_toast is the only required id, so a missing-view exception from this method always names
    // it.
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException at this cast, even
      // though tv_toast was found.
      return new ToastBgLayout1Binding((LinearLayout) rootView, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
