/*
 * Holds typed references to the views of the activity_one_click layout so callers do not have to
 * look them up by id again. Callers either call inflate, which builds the view tree from that
 * layout and passes it to bind, or call bind directly on a tree that already exists. bind finds
 * each required child by id in a fixed order and, only if all are present, creates the binding
 * through the private constructor. A missing view ends in a NullPointerException that names its
 * id. The title area is kept as a nested binding, not as a plain view.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityOneClickBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBtn;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTips;

  /**
   * A nested binding object, not a View: bind wraps the view found under yong_title_layout so that
   * its own children can be reached through this field.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityOneClickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBtn,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvTips,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTips = tvTips;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it; attaching is then done by hand. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneClickBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivBtn;
      TextView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Runs only after the title view is found; anything the nested bind throws for its own
      // missing children propagates unchanged.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Throws ClassCastException if the given root is not a ConstraintLayout, for example a view
      // inflated from another layout.
      return new ActivityOneClickBinding((ConstraintLayout) rootView, ivBtn, llNoData, recyclerView,
          refreshLayout, tvTips, binding_yongTitleLayout);
    }
    // id still holds the lookup that failed. For example, if ivBtn is found but llNoData is
    // absent, id is R.id.llNoData and the message ends with its resource name, of the form
    // package:id/llNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
