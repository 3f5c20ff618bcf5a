/*
 * Holds typed references to the views of the item_monitor layout: a LinearLayout root and six
 * required children. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It then either builds the holder or throws, naming the first id it could not find.
 * The constructor is private, so instances come only from these static methods, and every field is
 * set once.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemMonitorBinding implements ViewBinding {
/**
 * Kept private and handed out through getRoot, already typed as LinearLayout so callers need no
 * cast.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView iv1;

@NonNull
public final ImageView ivSend;

@NonNull
public final ShadowLayout shadowView;

@NonNull
public final TextView titleName;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvSp;

/**
 * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
 * null here.
 */
private ItemMonitorBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
    @NonNull ImageView ivSend, @NonNull ShadowLayout shadowView, @NonNull TextView titleName,
    @NonNull TextView tvName, @NonNull TextView tvSp) {
  this.rootView = rootView;
  this.iv1 = iv1;
  this.ivSend = ivSend;
  this.shadowView = shadowView;
  this.titleName = titleName;
  this.tvName = tvName;
  this.tvSp = tvSp;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the inflater has no container to build LayoutParams from, so the root's
  // layout_ attributes in the XML are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so LayoutParams can be built from it, and attaching is always left
  // to the next step; a true attachToParent therefore needs a non-null parent.
  View root = inflater.inflate(R.layout.item_monitor, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemMonitorBinding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // For example, if iv1 and ivSend are found but shadowView is not, the block is left with id
  // equal to R.id.shadowView, and titleName, tvName and tvSp are never looked up.
  missingId: {
    id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
    ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
    if (iv1 == null) {
      break missingId;
    }

    id = R.id.iv_send;
    ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
    if (ivSend == null) {
      break missingId;
    }

    id = R.id.shadowView;
    ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
    if (shadowView == null) {
      break missingId;
    }

    id = R.id.title_name;
    TextView titleName = ViewBindings.findChildViewById(rootView, id);
    if (titleName == null) {
      break missingId;
    }

    id = com.tuya.ota.R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_sp;
    TextView tvSp = ViewBindings.findChildViewById(rootView, id);
    if (tvSp == null) {
      break missingId;
    }

    // The cast needs rootView to be a LinearLayout; any other view type throws ClassCastException
    // here.
    return new ItemMonitorBinding((LinearLayout) rootView, iv1, ivSend, shadowView, titleName,
        tvName, tvSp);
  }
  // Reached only through a break; turns the numeric id into its resource name so the exception
  // says which child is missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
