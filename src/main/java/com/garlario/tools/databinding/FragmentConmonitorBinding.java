/*
 * Binds the views of the fragment_conmonitor layout to typed final fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up seven required child views by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Once built, the binding only holds these references, and getRoot returns the RelativeLayout at
 * the top of the layout.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentConmonitorBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the passed view to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  @NonNull
  public final SurfaceView realplayIdSurfaceV1;

  @NonNull
  public final SurfaceView realplayIdSurfaceV2;

  @NonNull
  public final SurfaceView realplayIdSurfaceV3;

  @NonNull
  public final TextView txSlogen;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentConmonitorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView change,
      @NonNull ImageView logo1, @NonNull SurfaceView realplayIdSurfaceV,
      @NonNull SurfaceView realplayIdSurfaceV1, @NonNull SurfaceView realplayIdSurfaceV2,
      @NonNull SurfaceView realplayIdSurfaceV3, @NonNull TextView txSlogen) {
    this.rootView = rootView;
    this.change = change;
    this.logo1 = logo1;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
    this.realplayIdSurfaceV1 = realplayIdSurfaceV1;
    this.realplayIdSurfaceV2 = realplayIdSurfaceV2;
    this.realplayIdSurfaceV3 = realplayIdSurfaceV3;
    this.txSlogen = txSlogen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConmonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would make the inflater return the parent instead of the layout
    // root, so the root is inflated detached and attached by hand, while a given parent still
    // supplies layout params. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_conmonitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. A view with the right id but a different class fails the
   * typed assignment with ClassCastException rather than taking the null branch.
   */
  @NonNull
  public static FragmentConmonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v;
      SurfaceView realplayIdSurfaceV = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v1;
      SurfaceView realplayIdSurfaceV1 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV1 == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v2;
      SurfaceView realplayIdSurfaceV2 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV2 == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v3;
      SurfaceView realplayIdSurfaceV3 = ViewBindings.findChildViewById(rootView, id);
      if (realplayIdSurfaceV3 == null) {
        break missingId;
      }

      id = R.id.tx_slogen;
      TextView txSlogen = ViewBindings.findChildViewById(rootView, id);
      if (txSlogen == null) {
        break missingId;
      }

      return new FragmentConmonitorBinding((RelativeLayout) rootView, change, logo1,
          realplayIdSurfaceV, realplayIdSurfaceV1, realplayIdSurfaceV2, realplayIdSurfaceV3,
          txSlogen);
    }
    // Reached only through a break, so id still holds the first id found missing. For example, if
    // logo1 is absent, the message ends with its full name in the form package:id/logo1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
