/*
 * Binds the item_mate layout, whose LinearLayout root contains a GifImageView, to typed fields.
 * bind looks up only imgMate by ID. layMate is the root itself, so layMate and getRoot return the
 * same LinearLayout.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView imgMate;

  @NonNull
  public final LinearLayout layMate;

  private ItemMateBinding(@NonNull LinearLayout rootView, @NonNull GifImageView imgMate,
      @NonNull LinearLayout layMate) {
    this.rootView = rootView;
    this.imgMate = imgMate;
    this.layMate = layMate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // img_mate is the only ID searched, so it is the only name the exception below can report.
      id = R.id.img_mate;
      GifImageView imgMate = ViewBindings.findChildViewById(rootView, id);
      if (imgMate == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layMate = (LinearLayout) rootView;

      return new ItemMateBinding((LinearLayout) rootView, imgMate, layMate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
