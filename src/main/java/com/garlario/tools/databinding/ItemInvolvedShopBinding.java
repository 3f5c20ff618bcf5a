/*
 * Gives typed access to four children of the item_involved_shop layout, an ImageView, a
 * ShadowLayout and two TextViews, under a ConstraintLayout root. inflate turns the resource into
 * views and passes the root to bind. bind checks every child in turn and returns a holder only
 * when none is missing.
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
import com.lihang.ShadowLayout;

public final class ItemInvolvedShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvName;

  private ItemInvolvedShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ShadowLayout iv2, @NonNull TextView tvDevice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv2 = iv2;
    this.tvDevice = tvDevice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvolvedShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvolvedShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params but the root is not attached here. When
    // attachToParent is true the next lines add it, and a null parent then fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_involved_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvolvedShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      // iv2 is declared as a ShadowLayout while the lookup returns whatever view carries that ID.
      // A layout giving iv2 another view type therefore fails here with ClassCastException rather
      // than with the missing-ID error.
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemInvolvedShopBinding((ConstraintLayout) rootView, iv, iv2, tvDevice, tvName);
    }
    // id still names the lookup that failed, so the message identifies which of the four views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
