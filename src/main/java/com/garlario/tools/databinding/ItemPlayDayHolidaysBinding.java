/*
 * Holds typed references to the views of the item_play_day_holidays layout: a ConstraintLayout
 * root with four ImageViews and three TextViews. Both inflate overloads end in bind, the only path
 * that constructs an instance. bind checks the seven children in declaration order. It stops at
 * the first missing one, throwing a NullPointerException whose message carries that child's
 * resource name. Every field is final and never reassigned.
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

public final class ItemPlayDayHolidaysBinding implements ViewBinding {
/**
 * Private, and returned unchanged by getRoot for the life of the holder.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView iv1;

@NonNull
public final ImageView ivClock;

@NonNull
public final ImageView ivDatepicker;

@NonNull
public final ImageView ivEveryday;

@NonNull
public final TextView tvFolderName;

@NonNull
public final TextView tvFolderName2;

@NonNull
public final TextView tvFolderName3;

/**
 * Private, so a holder always comes from bind with all seven views present.
 */
private ItemPlayDayHolidaysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
    @NonNull ImageView ivClock, @NonNull ImageView ivDatepicker, @NonNull ImageView ivEveryday,
    @NonNull TextView tvFolderName, @NonNull TextView tvFolderName2,
    @NonNull TextView tvFolderName3) {
  this.rootView = rootView;
  this.iv1 = iv1;
  this.ivClock = ivClock;
  this.ivDatepicker = ivDatepicker;
  this.ivEveryday = ivEveryday;
  this.tvFolderName = tvFolderName;
  this.tvFolderName2 = tvFolderName2;
  this.tvFolderName3 = tvFolderName3;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemPlayDayHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with no parent and no attaching; callers place getRoot into a container themselves.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemPlayDayHolidaysBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false to the inflater so that attaching happens only in the branch below, which
  // needs a non-null parent whenever attachToParent is true.
  View root = inflater.inflate(R.layout.item_play_day_holidays, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemPlayDayHolidaysBinding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // Only iv1 takes its id from the com.tuya.smart.ipc.camera.ui package; the other six ids come
  // from this app's own package.
  missingId: {
    id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
    ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
    if (iv1 == null) {
      break missingId;
    }

    id = R.id.iv_clock;
    ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
    if (ivClock == null) {
      break missingId;
    }

    id = R.id.iv_datepicker;
    ImageView ivDatepicker = ViewBindings.findChildViewById(rootView, id);
    if (ivDatepicker == null) {
      break missingId;
    }

    id = R.id.iv_everyday;
    ImageView ivEveryday = ViewBindings.findChildViewById(rootView, id);
    if (ivEveryday == null) {
      break missingId;
    }

    id = R.id.tv_folder_name;
    TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
    if (tvFolderName == null) {
      break missingId;
    }

    // The three folder-name views are checked in numeric order, so if tvFolderName2 and
    // tvFolderName3 are both absent, the message names only tv_folder_name2.
    id = R.id.tv_folder_name2;
    TextView tvFolderName2 = ViewBindings.findChildViewById(rootView, id);
    if (tvFolderName2 == null) {
      break missingId;
    }

    id = R.id.tv_folder_name3;
    TextView tvFolderName3 = ViewBindings.findChildViewById(rootView, id);
    if (tvFolderName3 == null) {
      break missingId;
    }

    // Reached only when all seven lookups succeeded; the cast requires the root to be a
    // ConstraintLayout or it throws ClassCastException.
    return new ItemPlayDayHolidaysBinding((ConstraintLayout) rootView, iv1, ivClock, ivDatepicker,
        ivEveryday, tvFolderName, tvFolderName2, tvFolderName3);
  }
  // Runs only after a break, never after the return, and resolves the failing id to its resource
  // name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
