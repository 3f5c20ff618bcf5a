/*
 * Holds typed references to the views of the fragment_concroldate layout: four DancingNumberView
 * fields, three ImageViews and four TextViews besides the root. Either inflate overload ends in
 * bind. bind looks each view up in declaration order, throws naming the first absent one, and
 * otherwise hands all eleven to the private constructor. Fields are final and set once, so a
 * constructed binding always holds every one of its views.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

import me.trojx.dancingnumber.DancingNumberView;

public final class FragmentConcroldateBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DancingNumberView allnum;

  @NonNull
  public final DancingNumberView carbon;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final DancingNumberView jdl;

  @NonNull
  public final TextView kk;

  @NonNull
  public final TextView kkk;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView matchView;

  @NonNull
  public final TextView name;

  @NonNull
  public final DancingNumberView power;

  @NonNull
  public final TextView txSlogen;

  /**
   * Argument order must match the call in bind. Several arguments share a type, so a swap would
   * compile but bind the wrong views.
   */
  private FragmentConcroldateBinding(@NonNull RelativeLayout rootView,
      @NonNull DancingNumberView allnum, @NonNull DancingNumberView carbon,
      @NonNull ImageView imgDate, @NonNull DancingNumberView jdl, @NonNull TextView kk,
      @NonNull TextView kkk, @NonNull ImageView logo1, @NonNull ImageView matchView,
      @NonNull TextView name, @NonNull DancingNumberView power, @NonNull TextView txSlogen) {
    this.rootView = rootView;
    this.allnum = allnum;
    this.carbon = carbon;
    this.imgDate = imgDate;
    this.jdl = jdl;
    this.kk = kk;
    this.kkk = kkk;
    this.logo1 = logo1;
    this.matchView = matchView;
    this.name = name;
    this.power = power;
    this.txSlogen = txSlogen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcroldateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; the view is added afterwards with addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentConcroldateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concroldate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcroldateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup's id. For example, if allnum and carbon are found but
    // img_date is not, the thrown message names img_date, and no later view is checked.
    missingId: {
      id = R.id.allnum;
      DancingNumberView allnum = ViewBindings.findChildViewById(rootView, id);
      if (allnum == null) {
        break missingId;
      }

      id = R.id.carbon;
      DancingNumberView carbon = ViewBindings.findChildViewById(rootView, id);
      if (carbon == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.jdl;
      DancingNumberView jdl = ViewBindings.findChildViewById(rootView, id);
      if (jdl == null) {
        break missingId;
      }

      id = R.id.kk;
      TextView kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      id = R.id.kkk;
      TextView kkk = ViewBindings.findChildViewById(rootView, id);
      if (kkk == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      // The only lookup here whose id comes from another package's R class rather than this app's.
      id = com.tuya.ota.R.id.match_view;
      ImageView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.power;
      DancingNumberView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.tx_slogen;
      TextView txSlogen = ViewBindings.findChildViewById(rootView, id);
      if (txSlogen == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentConcroldateBinding((RelativeLayout) rootView, allnum, carbon, imgDate, jdl,
          kk, kkk, logo1, matchView, name, power, txSlogen);
    }
    // Resolves the failed id to its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
