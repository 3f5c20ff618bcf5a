/*
 * Binds the views of the activity_newwind layout, whose root is a LinearLayout. It holds a
 * ConstraintLayout, three ImageViews, a ShadowLayout, three TextViews and the included title
 * layout as a nested binding. The inflate overloads create the layout and call bind. bind checks
 * each required id under the root and either returns a full binding or throws naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityNewwindBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the passed view to that type, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView modo;

  @NonNull
  public final ImageView open;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tempNow;

  @NonNull
  public final TextView tvtv;

  @NonNull
  public final TextView tvtvtv;

  @NonNull
  public final ImageView wind;

  /**
   * A nested binding built from the included title view, so its children are reached through it.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private ActivityNewwindBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView modo, @NonNull ImageView open,
      @NonNull ShadowLayout sl, @NonNull TextView tempNow, @NonNull TextView tvtv,
      @NonNull TextView tvtvtv, @NonNull ImageView wind,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.clView = clView;
    this.modo = modo;
    this.open = open;
    this.sl = sl;
    this.tempNow = tempNow;
    this.tvtv = tvtv;
    this.tvtvtv = tvtvtv;
    this.wind = wind;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ActivityNewwindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true.
   */
  @NonNull
  public static ActivityNewwindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_newwind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewwindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // Leaving this block through break means some view was missing; falling out of it never
    // happens, because the block ends in a return.
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the failing view.
      // With cl_view missing, that id is reported without any later lookup.
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.modo;
      ImageView modo = ViewBindings.findChildViewById(rootView, id);
      if (modo == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.temp_now;
      TextView tempNow = ViewBindings.findChildViewById(rootView, id);
      if (tempNow == null) {
        break missingId;
      }

      id = R.id.tvtv;
      TextView tvtv = ViewBindings.findChildViewById(rootView, id);
      if (tvtv == null) {
        break missingId;
      }

      id = R.id.tvtvtv;
      TextView tvtvtv = ViewBindings.findChildViewById(rootView, id);
      if (tvtvtv == null) {
        break missingId;
      }

      id = R.id.wind;
      ImageView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      // The title view is the last lookup, so every widget above is checked before it.
      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Wraps the found title view before the constructor runs, so the binding holds it already
      // resolved.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast to LinearLayout happens only after all lookups succeed.
      return new ActivityNewwindBinding((LinearLayout) rootView, clView, modo, open, sl, tempNow,
          tvtv, tvtvtv, wind, binding_yongTitleLayout);
    }
    // Converts the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
