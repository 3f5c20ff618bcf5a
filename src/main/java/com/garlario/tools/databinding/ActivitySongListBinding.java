/*
 * Binds a list screen whose ConstraintLayout root holds seven ImageViews, a RecyclerView, a
 * ShadowLayout, five TextViews, a plain View and an included title layout. inflate creates the
 * view tree and passes its root to bind, which looks up all sixteen children in field order. The
 * first id not found ends the lookups and is reported by name in a NullPointerException, so a
 * returned binding has every field set.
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

public final class ActivitySongListBinding implements ViewBinding {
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
  public final ImageView ivErji;

  @NonNull
  public final ImageView ivPlusOne;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Typed only as View, so the layout may use any view class under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Seventeen parameters, the root plus sixteen views, whose order must match the argument list of
   * the call in bind.
   */
  private ActivitySongListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView iv3, @NonNull ImageView ivBatch,
      @NonNull ImageView ivErji, @NonNull ImageView ivPlusOne, @NonNull ImageView ivResume,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAll, @NonNull TextView tvSongName11,
      @NonNull TextView tvSongName22, @NonNull View view,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.ivBatch = ivBatch;
    this.ivErji = ivErji;
    this.ivPlusOne = ivPlusOne;
    this.ivResume = ivResume;
    this.recyclerView = recyclerView;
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
    // Returns the ConstraintLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_width and layout_height attributes stay unapplied until
    // it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams suited to that container; attachment
    // happens separately.
    View root = inflater.inflate(R.layout.activity_song_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Sixteen lookups share this block; the first null jumps to the code after it with id set to
    // the failing id, and only a full pass reaches the return.
    missingId: {
      // This id is read from a different package's id class; findChildViewById matches on the int
      // value alone, so the layout's view must carry exactly this id.
      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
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

      id = R.id.iv_erji;
      ImageView ivErji = ViewBindings.findChildViewById(rootView, id);
      if (ivErji == null) {
        break missingId;
      }

      id = R.id.iv_plus_one;
      ImageView ivPlusOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusOne == null) {
        break missingId;
      }

      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slLayout1;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvSongName11;
      TextView tvSongName11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName11 == null) {
        break missingId;
      }

      id = R.id.tvSongName22;
      TextView tvSongName22 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName22 == null) {
        break missingId;
      }

      id = R.id.view;
      // No narrowing cast happens here, so any View under this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding class before being stored in
      // yongTitleLayout.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new ActivitySongListBinding((ConstraintLayout) rootView, iv, iv1, iv3, ivBatch, ivErji,
          ivPlusOne, ivResume, recyclerView, slLayout1, tv1, tv2, tvAll, tvSongName11, tvSongName22,
          view, binding_yongTitleLayout);
    }
    // Builds a message such as one ending in id/tv_all when that TextView is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
