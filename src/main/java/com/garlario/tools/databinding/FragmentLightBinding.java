/*
 * Binds the R.layout.fragment_light tree to three required views and its ConstraintLayout root,
 * following the same inflate-then-bind path as the home binding but with no optional views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

/**
 * Generated from {@code layout/fragment_light.xml}.
 * This class provides a type-safe way to access the view objects in the XML.
 */
public final class FragmentLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView task;

  /**
   * Private; only bind calls it, and only after all three lookups have returned non-null.
   */
  private FragmentLightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView task) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.task = task;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. The parent is
   * still passed to inflate so the root gets LayoutParams from it.
   */
  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightBinding bind(@NonNull View rootView) {
    // Checks run in the order iv_add, recycler_view, task. For example, a tree with iv_add but no
    // recycler_view throws naming recycler_view, and task is never looked up.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentLightBinding((ConstraintLayout) rootView, ivAdd, recyclerView, task);
    }
    // Reached only through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
