/*
 * Holds typed references to the views of the fragment_concrollight layout, so callers reach them
 * without their own id lookups. inflate builds the tree from that layout and hands its root to
 * bind. bind finds twenty-three child views by id in a fixed order and passes them, with the root,
 * to the private constructor. A binding therefore exists only when every lookup succeeded, so each
 * public field is set once and is never null. Otherwise bind throws a NullPointerException naming
 * the first absent id, and getRoot gives back the RelativeLayout root for display.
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
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Final and built through a private constructor, so instances come only from bind, called directly
 * or through either inflate overload.
 */
public final class FragmentConcrollightBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, and reached only through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cenLight;

  /**
   * img1 to img6, rel1 to rel6 and tx1 to tx6 are three sets of six views, each found under the id
   * of the same name.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView logo1;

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

  /**
   * Unlike the other views, its id comes from another package's R class rather than
   * com.garlario.tools.R, so the seek_bar entry there decides which view is found.
   */
  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  @NonNull
  public final TextView tx4;

  @NonNull
  public final TextView tx5;

  @NonNull
  public final TextView tx6;

  @NonNull
  public final TextView txSlogen;

  @NonNull
  public final TextView txValue;

  private FragmentConcrollightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cenLight,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView logo1, @NonNull RelativeLayout rel1, @NonNull RelativeLayout rel2,
      @NonNull RelativeLayout rel3, @NonNull RelativeLayout rel4, @NonNull RelativeLayout rel5,
      @NonNull RelativeLayout rel6, @NonNull IndicatorSeekBar seekBar, @NonNull TextView tx1,
      @NonNull TextView tx2, @NonNull TextView tx3, @NonNull TextView tx4, @NonNull TextView tx5,
      @NonNull TextView tx6, @NonNull TextView txSlogen, @NonNull TextView txValue) {
    this.rootView = rootView;
    this.cenLight = cenLight;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.logo1 = logo1;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.seekBar = seekBar;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
    this.tx5 = tx5;
    this.tx6 = tx6;
    this.txSlogen = txSlogen;
    this.txValue = txValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcrollightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcrollightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value; with true, LayoutInflater
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_concrollight, parent, false);
    // Attaching happens here instead, after inflation; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from this layout; rootView must be a RelativeLayout
   * because the final constructor call casts it.
   */
  @NonNull
  public static FragmentConcrollightBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the lines after the block run only on failure and the return inside runs only on
    // success.
    missingId: {
      // Lookups follow field order, so if both cen_light and tx_value were missing the error would
      // name cen_light, the first one checked.
      id = R.id.cen_light;
      ImageView cenLight = ViewBindings.findChildViewById(rootView, id);
      if (cenLight == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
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

      id = com.tuya.ota.R.id.seek_bar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3 = ViewBindings.findChildViewById(rootView, id);
      if (tx3 == null) {
        break missingId;
      }

      id = R.id.tx4;
      TextView tx4 = ViewBindings.findChildViewById(rootView, id);
      if (tx4 == null) {
        break missingId;
      }

      id = R.id.tx5;
      TextView tx5 = ViewBindings.findChildViewById(rootView, id);
      if (tx5 == null) {
        break missingId;
      }

      id = R.id.tx6;
      TextView tx6 = ViewBindings.findChildViewById(rootView, id);
      if (tx6 == null) {
        break missingId;
      }

      id = R.id.tx_slogen;
      TextView txSlogen = ViewBindings.findChildViewById(rootView, id);
      if (txSlogen == null) {
        break missingId;
      }

      id = R.id.tx_value;
      TextView txValue = ViewBindings.findChildViewById(rootView, id);
      if (txValue == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned a view; a root of any other layout
      // class makes this cast throw ClassCastException.
      return new FragmentConcrollightBinding((RelativeLayout) rootView, cenLight, img1, img2, img3,
          img4, img5, img6, logo1, rel1, rel2, rel3, rel4, rel5, rel6, seekBar, tx1, tx2, tx3, tx4,
          tx5, tx6, txSlogen, txValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // something ending in id/tx_value rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
