/*
 * Holds typed references to the views of the item_my_music layout: a ConstraintLayout root holding
 * two ImageViews and two TextViews. Creation always passes through bind, whether callers inflate
 * through either overload or already have a view. bind checks the four children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. All fields are final and
 * set only by the private constructor.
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

public final class ItemMyMusicBinding implements ViewBinding {
/**
 * Private, so the root is reached only via getRoot, which returns the same object every time.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView iv1;

@NonNull
public final ImageView ivEdit;

@NonNull
public final TextView tvFolderName;

@NonNull
public final TextView tvFolderName2;

/**
 * Assigns the views found by bind; callers cannot create a holder from arbitrary views.
 */
private ItemMyMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
    @NonNull ImageView ivEdit, @NonNull TextView tvFolderName, @NonNull TextView tvFolderName2) {
  this.rootView = rootView;
  this.iv1 = iv1;
  this.ivEdit = ivEdit;
  this.tvFolderName = tvFolderName;
  this.tvFolderName2 = tvFolderName2;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with a null parent and no attaching, so the one-argument form can never reach the
  // addView call.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemMyMusicBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent but with attach false keeps the parent's LayoutParams while deferring
  // the add, so a null parent with attachToParent true fails at addView.
  View root = inflater.inflate(R.layout.item_my_music, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemMyMusicBinding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // The order of lookups sets which id is reported when several children are missing: with both
  // tvFolderName and tvFolderName2 absent, only tv_folder_name is named.
  missingId: {
    id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
    ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
    if (iv1 == null) {
      break missingId;
    }

    id = R.id.iv_edit;
    ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
    if (ivEdit == null) {
      break missingId;
    }

    id = R.id.tv_folder_name;
    TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
    if (tvFolderName == null) {
      break missingId;
    }

    id = R.id.tv_folder_name2;
    TextView tvFolderName2 = ViewBindings.findChildViewById(rootView, id);
    if (tvFolderName2 == null) {
      break missingId;
    }

    // Every view passed here was checked non-null above; the root cast requires a
    // ConstraintLayout.
    return new ItemMyMusicBinding((ConstraintLayout) rootView, iv1, ivEdit, tvFolderName,
        tvFolderName2);
  }
  // Runs only after a break out of the labelled block, never after the return.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
