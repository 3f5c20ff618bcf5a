/*
 * Binds the item_cloud_image layout, a ConstraintLayout root with one image view and two text
 * views, into final fields. inflate inflates the layout and passes its root to bind, which looks
 * up iv, tv and tx_dpi in that order, then either builds the holder or throws, naming the first id
 * not found.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemCloudImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView txDpi;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ItemCloudImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView txDpi) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.txDpi = txDpi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; attaching, if asked for, is
    // done in the next step.
    View root = inflater.inflate(R.layout.item_cloud_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      // A view with id tv that is not a TextView fails with ClassCastException at this assignment
      // rather than at the null check.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tx_dpi;
      TextView txDpi = ViewBindings.findChildViewById(rootView, id);
      if (txDpi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemCloudImageBinding((ConstraintLayout) rootView, iv, tv, txDpi);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
