/*
 * Holds typed references to the views of the fragment_concrolall layout so callers can reach them
 * without doing their own lookups. Both inflate overloads end in bind. bind finds each required
 * view under the root, stops and throws at the first one that is absent, and otherwise passes all
 * of them to the private constructor. Every field is final and set once there, so a binding that
 * exists has all its views present and keeps pointing at the same views. getRoot returns the root
 * that bind received, cast to RelativeLayout.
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

/**
 * Instances come only from bind, because the constructor is private; getRoot is what satisfies the
 * ViewBinding interface.
 */
public final class FragmentConcrolallBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. The cast in bind means the layout's root must be a
   * RelativeLayout, or a ClassCastException is thrown after every lookup has already passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind checks each public view field below for null before construction, which is what backs the
   * NonNull annotations.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img33;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img44;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img55;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img66;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo1;

  /**
   * Unlike the other fields, its lookup in bind uses an id from another package's R class.
   */
  @NonNull
  public final ImageView matchView;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final RelativeLayout rel5;

  @NonNull
  public final RelativeLayout rel6;

  @NonNull
  public final TextView txModol1;

  @NonNull
  public final TextView txModol2;

  @NonNull
  public final TextView txModol3;

  @NonNull
  public final TextView txModol4;

  @NonNull
  public final TextView txModol5;

  @NonNull
  public final TextView txModol6;

  @NonNull
  public final TextView txSlogen;

  /**
   * Arguments follow the field declaration order. Many share a type, so swapping two of them would
   * still compile and bind the wrong views; the call in bind must keep this order.
   */
  private FragmentConcrolallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView img1, @NonNull ImageView img11, @NonNull ImageView img2,
      @NonNull ImageView img22, @NonNull ImageView img3, @NonNull ImageView img33,
      @NonNull ImageView img4, @NonNull ImageView img44, @NonNull ImageView img5,
      @NonNull ImageView img55, @NonNull ImageView img6, @NonNull ImageView img66,
      @NonNull ImageView logo, @NonNull ImageView logo1, @NonNull ImageView matchView,
      @NonNull RelativeLayout rel1, @NonNull RelativeLayout rel2, @NonNull RelativeLayout rel3,
      @NonNull RelativeLayout rel4, @NonNull RelativeLayout rel5, @NonNull RelativeLayout rel6,
      @NonNull TextView txModol1, @NonNull TextView txModol2, @NonNull TextView txModol3,
      @NonNull TextView txModol4, @NonNull TextView txModol5, @NonNull TextView txModol6,
      @NonNull TextView txSlogen) {
    this.rootView = rootView;
    this.back = back;
    this.img1 = img1;
    this.img11 = img11;
    this.img2 = img2;
    this.img22 = img22;
    this.img3 = img3;
    this.img33 = img33;
    this.img4 = img4;
    this.img44 = img44;
    this.img5 = img5;
    this.img55 = img55;
    this.img6 = img6;
    this.img66 = img66;
    this.logo = logo;
    this.logo1 = logo1;
    this.matchView = matchView;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.txModol1 = txModol1;
    this.txModol2 = txModol2;
    this.txModol3 = txModol3;
    this.txModol4 = txModol4;
    this.txModol5 = txModol5;
    this.txModol6 = txModol6;
    this.txSlogen = txSlogen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentConcrolallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself, so the returned root is the
   * inflated layout rather than parent. parent is still passed so that LayoutInflater can build
   * matching layout params. When attachToParent is true, parent must be non-null, since addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentConcrolallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concrolall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView and builds the binding, or throws if any is absent.
   * Lookups run in field declaration order, so when several views are missing only the first in
   * that order is reported.
   */
  @NonNull
  public static FragmentConcrolallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the id of the lookup that failed. For example, if back and img1 are
    // found but img11 is not, id is R.id.img11 at the break, and the message names img11.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img22;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img33;
      ImageView img33 = ViewBindings.findChildViewById(rootView, id);
      if (img33 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img44;
      ImageView img44 = ViewBindings.findChildViewById(rootView, id);
      if (img44 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img55;
      ImageView img55 = ViewBindings.findChildViewById(rootView, id);
      if (img55 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img66;
      ImageView img66 = ViewBindings.findChildViewById(rootView, id);
      if (img66 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      // This id is taken from another package's R class; on failure the reported name is whatever
      // that resource resolves to.
      id = com.tuya.ota.R.id.match_view;
      ImageView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel3;
      RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
      if (rel3 == null) {
        break missingId;
      }

      id = R.id.rel4;
      RelativeLayout rel4 = ViewBindings.findChildViewById(rootView, id);
      if (rel4 == null) {
        break missingId;
      }

      id = R.id.rel5;
      RelativeLayout rel5 = ViewBindings.findChildViewById(rootView, id);
      if (rel5 == null) {
        break missingId;
      }

      id = R.id.rel6;
      RelativeLayout rel6 = ViewBindings.findChildViewById(rootView, id);
      if (rel6 == null) {
        break missingId;
      }

      id = R.id.tx_modol1;
      TextView txModol1 = ViewBindings.findChildViewById(rootView, id);
      if (txModol1 == null) {
        break missingId;
      }

      id = R.id.tx_modol2;
      TextView txModol2 = ViewBindings.findChildViewById(rootView, id);
      if (txModol2 == null) {
        break missingId;
      }

      id = R.id.tx_modol3;
      TextView txModol3 = ViewBindings.findChildViewById(rootView, id);
      if (txModol3 == null) {
        break missingId;
      }

      id = R.id.tx_modol4;
      TextView txModol4 = ViewBindings.findChildViewById(rootView, id);
      if (txModol4 == null) {
        break missingId;
      }

      id = R.id.tx_modol5;
      TextView txModol5 = ViewBindings.findChildViewById(rootView, id);
      if (txModol5 == null) {
        break missingId;
      }

      id = R.id.tx_modol6;
      TextView txModol6 = ViewBindings.findChildViewById(rootView, id);
      if (txModol6 == null) {
        break missingId;
      }

      id = R.id.tx_slogen;
      TextView txSlogen = ViewBindings.findChildViewById(rootView, id);
      if (txSlogen == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentConcrolallBinding((RelativeLayout) rootView, back, img1, img11, img2, img22,
          img3, img33, img4, img44, img5, img55, img6, img66, logo, logo1, matchView, rel1, rel2,
          rel3, rel4, rel5, rel6, txModol1, txModol2, txModol3, txModol4, txModol5, txModol6,
          txSlogen);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
