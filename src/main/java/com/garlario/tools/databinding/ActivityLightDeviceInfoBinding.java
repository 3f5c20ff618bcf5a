/*
 * Gives typed access to the views of the activity_light_device_info layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required child by
 * id in a fixed order, wraps the included title view in its own
 * ActivityTitleCommonTopLayoutNewBinding, and passes them all to the private constructor. All
 * fields are final and set only there, so one instance stays tied to one view tree. A tree missing
 * any listed view yields an exception instead of a binding.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityLightDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final TextView edt3;

  @NonNull
  public final TextView edt4;

  @NonNull
  public final TextView edt5;

  @NonNull
  public final TextView edt6;

  @NonNull
  public final TextView edt7;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView spinner1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view11;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private so that bind is the only way in, which guarantees every field was found and is
   * non-null.
   */
  private ActivityLightDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull TextView edt3, @NonNull TextView edt4, @NonNull TextView edt5,
      @NonNull TextView edt6, @NonNull TextView edt7, @NonNull ShadowLayout sl,
      @NonNull TextView spinner1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvDeleteDevice, @NonNull TextView tvSave, @NonNull View view11,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.edt7 = edt7;
    this.sl = sl;
    this.spinner1 = spinner1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvSave = tvSave;
    this.view11 = view11;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, LayoutInflater would return the parent
    // instead of the new root, and bind needs the root. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_light_device_info, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightDeviceInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // no later view is searched.
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt3;
      TextView edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      TextView edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      TextView edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt6;
      TextView edt6 = ViewBindings.findChildViewById(rootView, id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.edt7;
      TextView edt7 = ViewBindings.findChildViewById(rootView, id);
      if (edt7 == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.spinner1;
      TextView spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The include root is found first, then bound as its own binding; nothing here catches a
      // failure from that nested bind.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityLightDeviceInfoBinding((ConstraintLayout) rootView, edt1, edt3, edt4, edt5,
          edt6, edt7, sl, spinner1, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvDeleteDevice,
          tvSave, view11, binding_yongTitleLayout);
    }
    // Example: if only tv5 is absent, the block breaks with id equal to R.id.tv5. getResourceName
    // then returns a name of the form package:id/tv5, which becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
