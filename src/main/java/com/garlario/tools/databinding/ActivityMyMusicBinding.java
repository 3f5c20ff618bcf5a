/*
 * Binds the R.layout.activity_my_music tree: a ConstraintLayout root holding a LinearLayout
 * (layNodata), a RecyclerView, a SwipeRefreshLayout, and an included title layout wrapped in
 * ActivityTitleCommonTopLayoutNewBinding. inflate builds the tree and calls bind. bind resolves
 * the four ids in order, wraps the title view, and only then runs the private constructor. A
 * missing id ends in a NullPointerException naming the first one absent.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityMyMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding; the title layout's own views are reached through its fields.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Only bind calls this, after all four lookups and the nested bind have succeeded.
   */
  private ActivityMyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layNodata, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is separate and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in the order lay_nodata, recyclerView, refreshLayout, yong_title_layout.
      // If only refreshLayout is absent, id is R.id.refreshLayout at the break, and the title is
      // never looked up.
      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Built only after the null check; errors from the nested bind are not caught and leave this
      // method as they are.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view message.
      return new ActivityMyMusicBinding((ConstraintLayout) rootView, layNodata, recyclerView,
          refreshLayout, binding_yongTitleLayout);
    }
    // Only reached via break; getResourceName gives the full resource name of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
