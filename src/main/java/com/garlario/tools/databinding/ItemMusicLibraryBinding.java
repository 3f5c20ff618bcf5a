/*
 * Holds typed references to the views of the item_music_library layout: a ConstraintLayout root
 * with four required children. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds the children in declaration order and fails fast on the first absent one, so a
 * holder never exists with a missing view.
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

public final class ItemMusicLibraryBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView iv;

@NonNull
public final ImageView iv2;

@NonNull
public final TextView tv;

@NonNull
public final TextView tvSongNum;

private ItemMusicLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
    @NonNull ImageView iv2, @NonNull TextView tv, @NonNull TextView tvSongNum) {
  this.rootView = rootView;
  this.iv = iv;
  this.iv2 = iv2;
  this.tv = tv;
  this.tvSongNum = tvSongNum;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates detached and without a parent, leaving the caller to add getRoot to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemMusicLibraryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The third argument is always false, so the inflater never attaches the view itself; attaching
  // happens only in the branch below, and only when the caller asked for it.
  View root = inflater.inflate(R.layout.item_music_library, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemMusicLibraryBinding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // Each lookup overwrites id before searching, so on a break the variable names exactly the child
  // that was missing; if iv is found but iv2 is not, id holds the iv2 id.
  missingId: {
    id = com.tuya.ota.R.id.iv;
    ImageView iv = ViewBindings.findChildViewById(rootView, id);
    if (iv == null) {
      break missingId;
    }

    id = com.tuya.smart.ipc.camera.ui.R.id.iv2;
    ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
    if (iv2 == null) {
      break missingId;
    }

    id = R.id.tv;
    TextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      break missingId;
    }

    id = R.id.tv_song_num;
    TextView tvSongNum = ViewBindings.findChildViewById(rootView, id);
    if (tvSongNum == null) {
      break missingId;
    }

    // Reached only when all four lookups returned non-null; the cast fails with ClassCastException
    // if the root is not a ConstraintLayout.
    return new ItemMusicLibraryBinding((ConstraintLayout) rootView, iv, iv2, tv, tvSongNum);
  }
  // The resource name gives a readable message in place of the bare integer id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
