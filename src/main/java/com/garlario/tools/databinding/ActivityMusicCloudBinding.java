/*
 * Binds the R.layout.activity_music_cloud tree: a ConstraintLayout root, three ImageViews, a
 * RecyclerView, seven TextViews, and an included title layout wrapped in its own
 * ActivityTitleCommonTopLayoutNewBinding. inflate creates the tree and passes the root to bind.
 * bind takes clRoot straight from the root, looks up the other twelve ids in order, wraps the
 * title view, and only then calls the private constructor. A failed lookup ends in a
 * NullPointerException naming the first absent id.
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

public final class ActivityMusicCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it needs no null check, and getRoot returns the identical view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * A nested binding rather than a View; the title layout's own child views are reached through
   * its fields.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Called only from bind, after all lookups and the nested bind have finished.
   */
  private ActivityMusicCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView iv1, @NonNull ImageView ivScan,
      @NonNull ImageView ivUpload, @NonNull RecyclerView recyclerView, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iv1 = iv1;
    this.ivScan = ivScan;
    this.ivUpload = ivUpload;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Taken before any lookup and outside the break chain, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any missing id can be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The order is iv1, ivScan, ivUpload, recyclerView, then the TextViews. With tv1 present and
      // tv11 absent, the break leaves id at R.id.tv11.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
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

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      // Looked up as a plain View because the field holds a binding, not the view itself.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActivityTitleCommonTopLayoutNewBinding.bind never
      // gets a null view; anything that bind throws is not caught here and leaves this method as
      // is.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityMusicCloudBinding((ConstraintLayout) rootView, clRoot, iv1, ivScan,
          ivUpload, recyclerView, tv1, tv11, tv2, tv22, tv3, tv4, tv5, binding_yongTitleLayout);
    }
    // Only reached via break; the message names the full resource of the id stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
