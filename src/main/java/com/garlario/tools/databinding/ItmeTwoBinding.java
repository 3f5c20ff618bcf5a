/*
 * Holds typed references to the views of the itme_two layout so callers avoid repeated lookups.
 * inflate builds the view tree and passes it to bind. bind checks each required child id in turn.
 * It either returns a binding whose fields stay fixed for its lifetime, or throws naming the first
 * id it could not find.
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

/**
 * Layout binding class for {@code R.layout.itme_two}.
 */
public final class ItmeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not look this up as a child; it fills it by casting the root itself, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  private ItmeTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParent, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull TextView tvDevices, @NonNull TextView tvName, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.constraintParent = constraintParent;
    this.iv = iv;
    this.iv2 = iv2;
    this.tvDevices = tvDevices;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters, and then adds
   * the view with addView; attachToParent true with a null parent fails at that addView call.
   */
  @NonNull
  public static ItmeTwoBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itme_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first missing view, which the throw below turns into a resource name.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is searched.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_devices;
      TextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      return new ItmeTwoBinding((ConstraintLayout) rootView, constraintParent, iv, iv2, tvDevices,
          tvName, tvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
