/*
 * Binds the fragment_manua_devices layout, whose root is a ConstraintLayout, to two ImageView and
 * two TextView fields. inflate builds the tree and hands it to bind. bind looks up iv1, iv2, tv1
 * and tv2 in that order and throws on the first one missing, so every returned instance holds all
 * four.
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

public final class FragmentManuaDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private FragmentManuaDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManuaDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManuaDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here: the parent only supplies layout parameters. addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manua_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManuaDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new FragmentManuaDevicesBinding((ConstraintLayout) rootView, iv1, iv2, tv1, tv2);
    }
    // id still holds the ID of the lookup that broke out, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
