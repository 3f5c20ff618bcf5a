/*
 * Holds typed references to the views of the activity_mcb layout, so callers reach each view
 * without repeated id lookups. Both inflate overloads lead to bind. bind looks up every required
 * child by id in a fixed order, wraps the included title view in its own binding, and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The top element of the layout must be a LinearLayout, because bind
 * casts the passed view to that type and getRoot returns it.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityMcbBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout layType;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvtv;

  @NonNull
  public final TextView tvtvtv;

  @NonNull
  public final TextView tx155;

  @NonNull
  public final TextView txA158;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txAllpower;

  /**
   * Not a raw view but the binding of the included title layout, built from the view found under
   * yong_title_layout. Its children are reached through this object.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded, which is what
   * makes every field non-null.
   */
  private ActivityMcbBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clView,
      @NonNull ImageView iv2, @NonNull LinearLayout layType, @NonNull ShadowLayout sl,
      @NonNull Switch switchBtn, @NonNull TextView tvType, @NonNull TextView tvtv,
      @NonNull TextView tvtvtv, @NonNull TextView tx155, @NonNull TextView txA158,
      @NonNull TextView txAll, @NonNull TextView txAllpower,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.clView = clView;
    this.iv2 = iv2;
    this.layType = layType;
    this.sl = sl;
    this.switchBtn = switchBtn;
    this.tvType = tvType;
    this.tvtv = tvtv;
    this.tvtvtv = tvtvtv;
    this.tx155 = tx155;
    this.txA158 = txA158;
    this.txAll = txAll;
    this.txAllpower = txAllpower;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, but still passes the parent so the root's layout params are
    // generated from it. Attaching is done separately by addView, so the view handed to bind is
    // the layout root itself rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_mcb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. Only a
    // run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.layType;
      LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
      if (layType == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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

      id = R.id.tx155;
      TextView tx155 = ViewBindings.findChildViewById(rootView, id);
      if (tx155 == null) {
        break missingId;
      }

      id = R.id.txA158;
      TextView txA158 = ViewBindings.findChildViewById(rootView, id);
      if (txA158 == null) {
        break missingId;
      }

      id = R.id.txAll;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.txAllpower;
      TextView txAllpower = ViewBindings.findChildViewById(rootView, id);
      if (txAllpower == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      // Looked up as a plain View because its children are resolved by the nested binding's bind,
      // not here.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityMcbBinding((LinearLayout) rootView, clView, iv2, layType, sl, switchBtn,
          tvType, tvtv, tvtvtv, tx155, txA158, txAll, txAllpower, binding_yongTitleLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing tvtv is reported with a name ending in id/tvtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
