/*
 * Holds typed references to the views of the item_plan_info layout, whose root is a ShadowLayout.
 * Either inflate overload hands its view to bind. bind looks up five children by id in a set
 * order, with ids drawn from several packages, and throws on the first one it cannot find.
 * slLayout1 is the root itself rather than a child, so it shares its object with getRoot.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.CustomCircleProgressBar;
import com.lihang.ShadowLayout;

public final class ItemPlanInfoBinding implements ViewBinding {
/**
 * Same object as slLayout1, since bind passes its single root for both.
 */
@NonNull
private final ShadowLayout rootView;

@NonNull
public final CustomCircleProgressBar amProgressbarTwo;

@NonNull
public final ImageView iv1;

@NonNull
public final ImageView ivCheck;

/**
 * Never found by id; it is always the root view cast to ShadowLayout.
 */
@NonNull
public final ShadowLayout slLayout1;

@NonNull
public final TextView tv1;

@NonNull
public final TextView tv2;

/**
 * Every argument has already been checked non-null by bind; rootView and slLayout1 arrive as the
 * same view.
 */
private ItemPlanInfoBinding(@NonNull ShadowLayout rootView,
    @NonNull CustomCircleProgressBar amProgressbarTwo, @NonNull ImageView iv1,
    @NonNull ImageView ivCheck, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
    @NonNull TextView tv2) {
  this.rootView = rootView;
  this.amProgressbarTwo = amProgressbarTwo;
  this.iv1 = iv1;
  this.ivCheck = ivCheck;
  this.slLayout1 = slLayout1;
  this.tv1 = tv1;
  this.tv2 = tv2;
}

@Override
@NonNull
public ShadowLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // The one-argument form passes a null parent, so the addView branch in the other overload is
  // never taken.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is always false at the inflater; the explicit addView below attaches only when asked,
  // and a null parent with attachToParent true throws there.
  View root = inflater.inflate(R.layout.item_plan_info, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemPlanInfoBinding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // The ids come from this app and from the com.tuya.smart.ipc.camera.ui and com.tuya.smart.alarm
  // packages; whichever lookup fails first leaves its id in the variable.
  missingId: {
    id = R.id.am_progressbar_two;
    CustomCircleProgressBar amProgressbarTwo = ViewBindings.findChildViewById(rootView, id);
    if (amProgressbarTwo == null) {
      break missingId;
    }

    id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
    ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
    if (iv1 == null) {
      break missingId;
    }

    id = com.tuya.smart.alarm.R.id.iv_check;
    ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
    if (ivCheck == null) {
      break missingId;
    }

    // The root cast happens between lookups and does not touch id; a non-ShadowLayout root throws
    // ClassCastException before tv1 is checked.
    ShadowLayout slLayout1 = (ShadowLayout) rootView;

    id = R.id.tv1;
    TextView tv1 = ViewBindings.findChildViewById(rootView, id);
    if (tv1 == null) {
      break missingId;
    }

    id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
    TextView tv2 = ViewBindings.findChildViewById(rootView, id);
    if (tv2 == null) {
      break missingId;
    }

    // Reached only when all five lookups succeeded; the root is passed as both rootView and
    // slLayout1.
    return new ItemPlanInfoBinding((ShadowLayout) rootView, amProgressbarTwo, iv1, ivCheck,
        slLayout1, tv1, tv2);
  }
  // Only after a break; the resource name includes the package that owns the missing id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
