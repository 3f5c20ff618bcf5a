/*
 * Holds typed references to the views of the activity_play_control layout, so callers reach each
 * view through a field instead of looking it up by ID. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds every required child, binds the nested title layout
 * through that layout's own binding class, and builds the instance through the private
 * constructor. All references are final and set once, and bind throws rather than return a partial
 * binding when a required child is absent.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityPlayControlBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which returns it as
   * a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSongName11;

  @NonNull
  public final TextView tvSongName22;

  /**
   * Typed as plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View view;

  /**
   * A binding object rather than a view: the title layout's own views are reached as its fields,
   * and its root through yongTitleLayout.getRoot().
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityPlayControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView iv3, @NonNull ImageView ivBatch,
      @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull ImageView ivResume,
      @NonNull LinearLayout layNodata, @NonNull RecyclerView recyclerView,
      @NonNull IndicatorSeekBar seekbar, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAll, @NonNull TextView tvSongName11,
      @NonNull TextView tvSongName22, @NonNull View view,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.ivBatch = ivBatch;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivResume = ivResume;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.slLayout1 = slLayout1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAll = tvAll;
    this.tvSongName11 = tvSongName11;
    this.tvSongName22 = tvSongName22;
    this.view = view;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static ActivityPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching is
    // always false here because LayoutInflater returns the parent, not the inflated layout, when
    // it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_play_control, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is
    // reported even if several are absent; id always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches only below rootView, so an ID carried by the root itself is not
      // matched. Its result is cast to the declared type at the assignment, and a view of another
      // class there throws ClassCastException.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_batch;
      ImageView ivBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivBatch == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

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

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sl_layout1;
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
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

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_song_name11;
      TextView tvSongName11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName11 == null) {
        break missingId;
      }

      id = R.id.tv_song_name22;
      TextView tvSongName22 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName22 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPlayControlBinding((ConstraintLayout) rootView, iv, iv1, iv3, ivBatch,
          ivLast, ivNext, ivResume, layNodata, recyclerView, seekbar, slLayout1, tv1, tv2, tvAll,
          tvSongName11, tvSongName22, view, binding_yongTitleLayout);
    }
    // Example: if iv and iv1 are found but iv3 is not, the break leaves id equal to R.id.iv3, and
    // getResourceName turns it into a readable name of the form package:id/iv3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
