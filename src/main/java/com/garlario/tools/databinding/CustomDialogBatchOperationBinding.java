/*
 * Holds the views of the custom_dialog_batch_operation layout: a RecyclerView and a message
 * TextView under a LinearLayout root. inflate builds the layout and hands the root to bind, which
 * can also be called on a root inflated elsewhere. Either path returns both views or throws.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class CustomDialogBatchOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  private CustomDialogBatchOperationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBatchOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_width
    // and layout_height attributes are not applied until it is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBatchOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_batch_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBatchOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches only the root's descendants, so an ID set on the root itself is
      // not matched here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomDialogBatchOperationBinding((LinearLayout) rootView, recyclerView,
          tvMessage);
    }
    // For a missing tv_message this yields "com.garlario.tools:id/tv_message", and the exception
    // then reads "Missing required view with ID: com.garlario.tools:id/tv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
