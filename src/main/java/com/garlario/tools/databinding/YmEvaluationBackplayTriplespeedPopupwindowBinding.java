/*
 * Gives typed access to the views of the ym_evaluation_backplay_triplespeed_popupwindow layout: a
 * FrameLayout root holding five ImageViews and a LinearLayout. The inflate overloads end in bind,
 * which finds the six children by id in a fixed order and throws on the first one missing.
 * flTriplespeedParent is the root itself rather than a looked-up child, so it and getRoot return
 * the same object.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class YmEvaluationBackplayTriplespeedPopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTriplespeedParent;

  @NonNull
  public final ImageView ivSpeed1;

  @NonNull
  public final ImageView ivSpeed14;

  @NonNull
  public final ImageView ivSpeed18;

  @NonNull
  public final ImageView ivSpeed4;

  @NonNull
  public final ImageView ivSpeed8;

  @NonNull
  public final LinearLayout llTriplespeed;

  private YmEvaluationBackplayTriplespeedPopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTriplespeedParent, @NonNull ImageView ivSpeed1,
      @NonNull ImageView ivSpeed14, @NonNull ImageView ivSpeed18, @NonNull ImageView ivSpeed4,
      @NonNull ImageView ivSpeed8, @NonNull LinearLayout llTriplespeed) {
    this.rootView = rootView;
    this.flTriplespeedParent = flTriplespeedParent;
    this.ivSpeed1 = ivSpeed1;
    this.ivSpeed14 = ivSpeed14;
    this.ivSpeed18 = ivSpeed18;
    this.ivSpeed4 = ivSpeed4;
    this.ivSpeed8 = ivSpeed8;
    this.llTriplespeed = llTriplespeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmEvaluationBackplayTriplespeedPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmEvaluationBackplayTriplespeedPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params, and the root is attached below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ym_evaluation_backplay_triplespeed_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmEvaluationBackplayTriplespeedPopupwindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Cast before any lookup, so a non-FrameLayout root throws ClassCastException at once. For
      // the same reason, this view can never be the one reported missing.
      FrameLayout flTriplespeedParent = (FrameLayout) rootView;

      id = R.id.iv_speed_1;
      ImageView ivSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed1 == null) {
        break missingId;
      }

      id = R.id.iv_speed_1_4;
      ImageView ivSpeed14 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed14 == null) {
        break missingId;
      }

      id = R.id.iv_speed_1_8;
      ImageView ivSpeed18 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed18 == null) {
        break missingId;
      }

      id = R.id.iv_speed_4;
      ImageView ivSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed4 == null) {
        break missingId;
      }

      id = R.id.iv_speed_8;
      ImageView ivSpeed8 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed8 == null) {
        break missingId;
      }

      // Looked up last, so when ll_triplespeed is missing, all five image views have already been
      // found.
      id = R.id.ll_triplespeed;
      LinearLayout llTriplespeed = ViewBindings.findChildViewById(rootView, id);
      if (llTriplespeed == null) {
        break missingId;
      }

      return new YmEvaluationBackplayTriplespeedPopupwindowBinding((FrameLayout) rootView,
          flTriplespeedParent, ivSpeed1, ivSpeed14, ivSpeed18, ivSpeed4, ivSpeed8, llTriplespeed);
    }
    // id is the first absent id in lookup order. If iv_speed_1 and iv_speed_1_4 are found but
    // iv_speed_1_8 is not, iv_speed_1_8 is named and the later three are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
