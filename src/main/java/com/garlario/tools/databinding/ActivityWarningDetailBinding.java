/*
 * Exposes the activity_warning_detail layout: two ConstraintLayout groups, an ImageView, eight
 * TextViews and the included title bar under a ConstraintLayout root. inflate builds the tree,
 * then bind resolves the twelve children in a fixed order and calls the private constructor only
 * when all are present. The title view is wrapped in its own binding, so its views are reached
 * through yongTitleLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityWarningDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl1 and cl2 are groups inside the root; ViewBindings.findChildViewById searches each child's
   * subtree, so views nested inside them are still found from the root.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * tvDp, tvName, tvName2 and tvRam come from the IDs tv_dp, tv_name, tv_name2 and tv_ram, with
   * underscores turned into camelCase.
   */
  @NonNull
  public final TextView tvDp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Eight TextView parameters appear in a row, so a swap in bind's call would compile silently;
   * keep this order in step with that call.
   */
  private ActivityWarningDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView iv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvDp, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvRam,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDp = tvDp;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvRam = tvRam;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_warning_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // The first absent ID in this order is the one reported: with tv2 and tv_ram both missing, the
    // message names tv2.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_dp;
      TextView tvDp = ViewBindings.findChildViewById(rootView, id);
      if (tvDp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_ram;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // All twelve lookups succeeded; the root itself must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityWarningDetailBinding((ConstraintLayout) rootView, cl1, cl2, iv, tv1, tv2,
          tv3, tv4, tvDp, tvName, tvName2, tvRam, binding_yongTitleLayout);
    }
    // getResourceName expands the stored ID into its full name, such as one ending in id/cl2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
