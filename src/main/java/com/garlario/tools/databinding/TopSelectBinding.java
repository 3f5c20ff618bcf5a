/*
 * Gives typed access to the views of the top_select layout: a RelativeLayout root with a
 * LinearLayout and a RecyclerView below it. The inflate overloads build the tree and hand it to
 * bind. Bind resolves both children by id and throws if either is missing, so the fields are set
 * once and never reassigned.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class TopSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private TopSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout popupLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.top_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TopSelectBinding((RelativeLayout) rootView, popupLayout, recyclerView);
    }
    // Lookup order decides the message. If popup_layout is absent, recycler_view is never checked
    // and popup_layout is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
