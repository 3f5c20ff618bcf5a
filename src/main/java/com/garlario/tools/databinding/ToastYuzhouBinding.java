/*
 * Binds the toast_yuzhou layout, giving typed access to its LinearLayout root and tvToast. It uses
 * the same tv_toast id name as ToastBgLayout1Binding, but each class inflates and binds its own
 * layout.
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
 * Layout binding class for {@code R.layout.toast_yuzhou}.
 */
public final class ToastYuzhouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToast;

  private ToastYuzhouBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastYuzhouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without a parent, the root gets no layout parameters from one; with attachToParent true,
   * parent must be non-null for the addView call.
   */
  @NonNull
  public static ToastYuzhouBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_yuzhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastYuzhouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lone lookup means the exception below can only name tv_toast.
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ToastYuzhouBinding((LinearLayout) rootView, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
