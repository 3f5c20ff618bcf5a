/*
 * Binds the R.layout.activity_music_library tree: a ConstraintLayout root with one RecyclerView
 * and an included title layout wrapped in its own ActivityTitleCommonTopLayoutNewBinding. inflate
 * creates the tree and passes it to bind. bind checks recyclerView, then yong_title_layout, wraps
 * the latter and builds the instance. A missing id ends in a NullPointerException naming it.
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

public final class ActivityMusicLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included title; its child views are reached through that object's
   * fields.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityMusicLibraryBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is separate and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // recyclerView is checked first; if it is missing, id stays R.id.recyclerView and the title
      // is never looked up.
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
      // Runs only once the title view is known to be non-null; exceptions from the nested bind are
      // not caught here.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ActivityMusicLibraryBinding((ConstraintLayout) rootView, recyclerView,
          binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
