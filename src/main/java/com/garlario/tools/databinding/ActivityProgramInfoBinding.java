/*
 * Binds the activity_program_info layout to typed fields: eleven plain views plus the title bar,
 * which is kept as its own nested binding. inflate builds the tree from
 * R.layout.activity_program_info and hands the root to bind. bind looks each view up by id, stops
 * at the first one not found and throws; otherwise it passes every view to the private
 * constructor. An instance therefore holds all twelve children non-null, with the root kept
 * separately for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityProgramInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final RecyclerView gridView1;

  @NonNull
  public final ImageView ivHen;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivShu;

  @NonNull
  public final ShadowLayout sl1;

  @NonNull
  public final ShadowLayout sl111;

  @NonNull
  public final TextView tvAddMedia;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvReplaceMaterial;

  @NonNull
  public final TextView tvSave;

  /**
   * Holds the nested binding built from the title-bar view rather than the view itself, so the
   * title's own children are reached through it.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityProgramInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull RecyclerView gridView1, @NonNull ImageView ivHen,
      @NonNull ImageView ivPlus, @NonNull ImageView ivShu, @NonNull ShadowLayout sl1,
      @NonNull ShadowLayout sl111, @NonNull TextView tvAddMedia, @NonNull TextView tvPlayTime,
      @NonNull TextView tvReplaceMaterial, @NonNull TextView tvSave,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.gridView1 = gridView1;
    this.ivHen = ivHen;
    this.ivPlus = ivPlus;
    this.ivShu = ivShu;
    this.sl1 = sl1;
    this.sl111 = sl111;
    this.tvAddMedia = tvAddMedia;
    this.tvPlayTime = tvPlayTime;
    this.tvReplaceMaterial = tvReplaceMaterial;
    this.tvSave = tvSave;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the attach step below is the only place the root is added;
    // the parent still supplies layout params. With attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_program_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and lands on the error path below with id still
    // set to the failing lookup. The return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.gridView1;
      RecyclerView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. For example, if cl1 and
      // gridView1 are found but iv_hen is not, id holds R.id.iv_hen when the break fires. The
      // message then names iv_hen, and the later views are never checked.
      id = R.id.iv_hen;
      ImageView ivHen = ViewBindings.findChildViewById(rootView, id);
      if (ivHen == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_shu;
      ImageView ivShu = ViewBindings.findChildViewById(rootView, id);
      if (ivShu == null) {
        break missingId;
      }

      id = R.id.sl1;
      // Each found view is cast to the declared local type, so the view with id sl1 must be a
      // ShadowLayout, or bind throws ClassCastException.
      ShadowLayout sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.sl111;
      ShadowLayout sl111 = ViewBindings.findChildViewById(rootView, id);
      if (sl111 == null) {
        break missingId;
      }

      id = R.id.tv_add_media;
      TextView tvAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedia == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_replace_material;
      TextView tvReplaceMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceMaterial == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then handed to the nested binding's bind; the
      // resulting binding, not the View, is what the instance stores.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProgramInfoBinding((ConstraintLayout) rootView, cl1, gridView1, ivHen,
          ivPlus, ivShu, sl1, sl111, tvAddMedia, tvPlayTime, tvReplaceMaterial, tvSave,
          binding_yongTitleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
