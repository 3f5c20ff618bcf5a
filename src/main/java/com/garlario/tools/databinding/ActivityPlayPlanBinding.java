/*
 * Maps the activity_play_plan layout to typed fields: a LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and the nested title layout's binding. inflate builds the tree and passes its
 * root to bind, which looks up each child in a fixed order and throws on the first one that is
 * absent.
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

public final class ActivityPlayPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the title layout's own binding, so its views are reached as fields of this object rather
   * than looked up again.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityPlayPlanBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPlayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's root; attaching, when asked for,
    // is done by addView on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Example: if lay_nodata and recyclerView resolve but refresh_layout does not, the block is
    // left with id equal to R.id.refresh_layout, and that name appears in the exception.
    missingId: {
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

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityPlayPlanBinding((ConstraintLayout) rootView, layNodata, recyclerView,
          refreshLayout, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
