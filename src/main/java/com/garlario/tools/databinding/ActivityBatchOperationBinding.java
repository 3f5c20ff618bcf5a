/*
 * Exposes the views of the activity_batch_operation layout as final fields: an image, a
 * RecyclerView, a SwipeRefreshLayout, a ShadowLayout, two text views and a nested title binding.
 * Creation goes through bind, either directly on an inflated root or via the inflate overloads.
 * bind resolves the seven children in a fixed order and stops at the first one not found,
 * reporting it. Otherwise it passes them all to the private constructor, and callers reach the
 * root through getRoot.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityBatchOperationBinding implements ViewBinding {
  /**
   * Private; only getRoot returns it, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDoneAdd;

  /**
   * A child binding rather than a view, so the title's views are reached through this nested
   * object rather than directly on this class.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private ActivityBatchOperationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShadowLayout slLayout1, @NonNull TextView tvCheckAll, @NonNull TextView tvDoneAdd,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.slLayout1 = slLayout1;
    this.tvCheckAll = tvCheckAll;
    this.tvDoneAdd = tvDoneAdd;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_operation, parent, false);
    // The inflater never attaches; this step adds the root itself when asked, and it needs a
    // non-null parent then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchOperationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The order of lookups decides what is reported: with iv1 present but recyclerView and
      // tv_done_add missing, the exception names recyclerView.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.sl_layout1;
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_done_add;
      TextView tvDoneAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneAdd == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityBatchOperationBinding((ConstraintLayout) rootView, iv1, recyclerView,
          refreshLayout, slLayout1, tvCheckAll, tvDoneAdd, binding_yongTitleLayout);
    }
    // Reached only through a break, with id set to the failed lookup; the resource name makes the
    // message point at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
