/*
 * Binds the R.layout.activity_mqtt view tree to typed fields: a RelativeLayout root holding eight
 * ImageViews (btn to btn4, center, cyc1, cyc2) and five nested RelativeLayouts (tae to tae4). The
 * inflate overloads build the tree and hand its root to bind. bind looks up each child id in a
 * fixed order and passes the results to the private constructor. An instance can only come from
 * bind, so every public field is non-null once one exists; a missing id ends instead in a
 * NullPointerException naming that resource.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityMqttBinding implements ViewBinding {
  /**
   * The root view itself, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView btn3;

  @NonNull
  public final ImageView btn4;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ImageView cyc1;

  @NonNull
  public final ImageView cyc2;

  @NonNull
  public final RelativeLayout tae;

  @NonNull
  public final RelativeLayout tae1;

  @NonNull
  public final RelativeLayout tae2;

  @NonNull
  public final RelativeLayout tae3;

  @NonNull
  public final RelativeLayout tae4;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * thirteen lookups have succeeded.
   */
  private ActivityMqttBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btn,
      @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull ImageView btn3,
      @NonNull ImageView btn4, @NonNull ImageView center, @NonNull ImageView cyc1,
      @NonNull ImageView cyc2, @NonNull RelativeLayout tae, @NonNull RelativeLayout tae1,
      @NonNull RelativeLayout tae2, @NonNull RelativeLayout tae3, @NonNull RelativeLayout tae4) {
    this.rootView = rootView;
    this.btn = btn;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.center = center;
    this.cyc1 = cyc1;
    this.cyc2 = cyc2;
    this.tae = tae;
    this.tae1 = tae1;
    this.tae2 = tae2;
    this.tae3 = tae3;
    this.tae4 = tae4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityMqttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMqttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so parent only supplies
    // matching layout params here. The add happens as a separate step, and parent must be non-null
    // whenever attachToParent is true or parent.addView throws.
    View root = inflater.inflate(R.layout.activity_mqtt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMqttBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. With btn and btn1 present but btn2 absent, id holds R.id.btn2
      // when the break fires, and only that id is reported.
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn1;
      ImageView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ImageView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ImageView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ImageView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.center;
      ImageView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.cyc1;
      ImageView cyc1 = ViewBindings.findChildViewById(rootView, id);
      if (cyc1 == null) {
        break missingId;
      }

      id = R.id.cyc2;
      ImageView cyc2 = ViewBindings.findChildViewById(rootView, id);
      if (cyc2 == null) {
        break missingId;
      }

      id = R.id.tae;
      RelativeLayout tae = ViewBindings.findChildViewById(rootView, id);
      if (tae == null) {
        break missingId;
      }

      id = R.id.tae1;
      RelativeLayout tae1 = ViewBindings.findChildViewById(rootView, id);
      if (tae1 == null) {
        break missingId;
      }

      id = R.id.tae2;
      RelativeLayout tae2 = ViewBindings.findChildViewById(rootView, id);
      if (tae2 == null) {
        break missingId;
      }

      id = R.id.tae3;
      RelativeLayout tae3 = ViewBindings.findChildViewById(rootView, id);
      if (tae3 == null) {
        break missingId;
      }

      id = R.id.tae4;
      RelativeLayout tae4 = ViewBindings.findChildViewById(rootView, id);
      if (tae4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and that happens
      // only after every lookup has passed.
      return new ActivityMqttBinding((RelativeLayout) rootView, btn, btn1, btn2, btn3, btn4, center,
          cyc1, cyc2, tae, tae1, tae2, tae3, tae4);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns that
    // int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
