/*
 * Maps the activity_updateandpte layout onto typed fields: four ImageViews, two ShadowLayouts and
 * the included title bar under a LinearLayout root. inflate builds the tree, and bind resolves the
 * seven children in a fixed order, stopping at the first absent one, before calling the private
 * constructor. Because only bind creates instances, each field comes from the same tree.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityUpdateandpteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3133;

  @NonNull
  public final ImageView iv31331;

  /**
   * Filled from the child with ID iv_7, so the field and ID names differ here; iv771 likewise
   * comes from iv_7_1.
   */
  @NonNull
  public final ShadowLayout iv77;

  @NonNull
  public final ShadowLayout iv771;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView iv81;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityUpdateandpteBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3133,
      @NonNull ImageView iv31331, @NonNull ShadowLayout iv77, @NonNull ShadowLayout iv771,
      @NonNull ImageView iv8, @NonNull ImageView iv81,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.iv3133 = iv3133;
    this.iv31331 = iv31331;
    this.iv77 = iv77;
    this.iv771 = iv771;
    this.iv8 = iv8;
    this.iv81 = iv81;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateandpteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateandpteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // still returning the layout root, which bind needs as its LinearLayout.
    View root = inflater.inflate(R.layout.activity_updateandpte, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateandpteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_3133;
      ImageView iv_3133 = ViewBindings.findChildViewById(rootView, id);
      if (iv_3133 == null) {
        break missingId;
      }

      id = R.id.iv_31331;
      ImageView iv_31331 = ViewBindings.findChildViewById(rootView, id);
      if (iv_31331 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under iv_7 throws ClassCastException instead of yielding null.
      ShadowLayout iv_7 = ViewBindings.findChildViewById(rootView, id);
      if (iv_7 == null) {
        break missingId;
      }

      id = R.id.iv_7_1;
      ShadowLayout iv_7_1 = ViewBindings.findChildViewById(rootView, id);
      if (iv_7_1 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv_8 = ViewBindings.findChildViewById(rootView, id);
      if (iv_8 == null) {
        break missingId;
      }

      id = R.id.iv81;
      ImageView iv_81 = ViewBindings.findChildViewById(rootView, id);
      if (iv_81 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or this
      // cast throws.
      return new ActivityUpdateandpteBinding((LinearLayout) rootView, iv_3133, iv_31331, iv_7,
          iv_7_1, iv_8, iv_81, binding_yongTitleLayout);
    }
    // getResourceName turns the failed ID into its full name, for example one ending in id/iv81
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
