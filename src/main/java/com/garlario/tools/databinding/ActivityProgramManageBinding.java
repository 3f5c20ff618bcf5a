/*
 * Maps the activity_program_manage layout onto typed fields: five plain views and the title bar,
 * the last kept as its own nested binding. inflate builds the tree from
 * R.layout.activity_program_manage and passes the root to bind. bind looks the ids up in a fixed
 * order and throws on the first that is missing; otherwise it calls the private constructor with
 * all of them. Every instance thus has all six children set.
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

public final class ActivityProgramManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to this type, so the view with id ivBtn must be a TextView or a
   * subclass, or ClassCastException is thrown.
   */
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

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityProgramManageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBtn,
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
  public static ActivityProgramManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the step below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_program_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break exits this block with id set to the view that was not found; the return inside
    // runs only if every lookup succeeded.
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

      // With ivBtn and llNoData present but recyclerView absent, id is R.id.recyclerView at the
      // break, so the error names recyclerView and the remaining views are not looked up.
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

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found title-bar View, and that binding is what the
      // instance keeps.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ActivityProgramManageBinding((ConstraintLayout) rootView, ivBtn, llNoData,
          recyclerView, refreshLayout, tvTips, binding_yongTitleLayout);
    }
    // getResourceName converts the id to its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
