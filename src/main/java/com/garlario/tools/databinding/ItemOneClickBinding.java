/*
 * Holds typed references to the views of the item_one_click layout, whose root is a ShadowLayout.
 * Both inflate overloads pass the inflated view to bind. bind checks five children in a fixed
 * order and, on the first absent one, throws a NullPointerException carrying its resource name.
 * iv2 is not a child: it is the root view itself, so it and getRoot return the same object.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemOneClickBinding implements ViewBinding {
/**
 * Same object as iv2; bind assigns both from the view it receives.
 */
@NonNull
private final ShadowLayout rootView;

@NonNull
public final ConstraintLayout conLay;

/**
 * Despite being listed with the children, this is the root itself and is never looked up by id.
 */
@NonNull
public final ShadowLayout iv2;

@NonNull
public final ImageView ivDelete;

@NonNull
public final ImageView ivUpdate;

@NonNull
public final Switch switchBtn;

@NonNull
public final TextView tvName;

/**
 * Only bind calls this, with the root passed both as rootView and as iv2.
 */
private ItemOneClickBinding(@NonNull ShadowLayout rootView, @NonNull ConstraintLayout conLay,
    @NonNull ShadowLayout iv2, @NonNull ImageView ivDelete, @NonNull ImageView ivUpdate,
    @NonNull Switch switchBtn, @NonNull TextView tvName) {
  this.rootView = rootView;
  this.conLay = conLay;
  this.iv2 = iv2;
  this.ivDelete = ivDelete;
  this.ivUpdate = ivUpdate;
  this.switchBtn = switchBtn;
  this.tvName = tvName;
}

@Override
@NonNull
public ShadowLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemOneClickBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent and attach false mean the root is neither attached nor given LayoutParams from a
  // container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemOneClickBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates against parent with attach false, so adding happens only below and only when
  // attachToParent is true, which requires a non-null parent.
  View root = inflater.inflate(R.layout.item_one_click, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemOneClickBinding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // If conLay is present but switchBtn is missing, id holds R.id.switch_btn on exit and tvName is
  // never searched for.
  missingId: {
    id = R.id.con_lay;
    ConstraintLayout conLay = ViewBindings.findChildViewById(rootView, id);
    if (conLay == null) {
      break missingId;
    }

    // Casting the root here, before the remaining lookups, means a root that is not a ShadowLayout
    // throws ClassCastException even if later children are missing.
    ShadowLayout iv2 = (ShadowLayout) rootView;

    id = R.id.iv_delete;
    ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
    if (ivDelete == null) {
      break missingId;
    }

    id = R.id.iv_update;
    ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
    if (ivUpdate == null) {
      break missingId;
    }

    id = R.id.switch_btn;
    Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
    if (switchBtn == null) {
      break missingId;
    }

    // This id comes from the com.tuya.ota package, not this app's own package.
    id = com.tuya.ota.R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    return new ItemOneClickBinding((ShadowLayout) rootView, conLay, iv2, ivDelete, ivUpdate,
        switchBtn, tvName);
  }
  // Reached only through a break; the resource name makes the thrown message readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
