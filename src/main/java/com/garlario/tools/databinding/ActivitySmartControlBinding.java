/*
 * Binds a screen layout whose ConstraintLayout root holds a RecyclerView and an included title
 * layout. inflate builds the view tree and calls bind, or bind is called directly on an existing
 * root. An instance is created only when both children are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivitySmartControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so instances come only from bind once both children are known to be non-null.
   */
  private ActivitySmartControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is set, so parent only supplies the root's
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_smart_control, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent false the returned root is left unattached
      // for the caller to place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Two lookups: the recycler first, then the title layout, and a failure of either leaves its
    // id in id for the message below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, so its inner views are reached
      // as yongTitleLayout's fields.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySmartControlBinding((ConstraintLayout) rootView, recyclerView,
          binding_yongTitleLayout);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
