/*
 * Holds typed references to the views of the fragment_concrolled layout. It has six numbered
 * ImageViews, six RelativeLayouts and six TextViews, plus an IndicatorSeekBar and four other
 * single views. Both inflate overloads hand the new root to bind. bind looks up all twenty-three
 * views in field order, throws naming the first absent one, and otherwise builds the binding
 * through the private constructor. Every field is final and assigned once, so a binding never
 * exists with a view missing.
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
 * Created only through bind, since the constructor is private.
 */
public final class FragmentConcrolledBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cenLed;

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
   * Typed as IndicatorSeekBar, so the view found under its id must be that class; its lookup id
   * comes from another package's R class.
   */
  @NonNull
  public final IndicatorSeekBar seekbar;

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
  public final TextView txPro;

  @NonNull
  public final TextView txSlogen;

  /**
   * Parameter order matches both the field order and the call in bind. Many parameters share a
   * type, so a reordering would compile yet point fields at the wrong views.
   */
  private FragmentConcrolledBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cenLed,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView logo1, @NonNull RelativeLayout rel1, @NonNull RelativeLayout rel2,
      @NonNull RelativeLayout rel3, @NonNull RelativeLayout rel4, @NonNull RelativeLayout rel5,
      @NonNull RelativeLayout rel6, @NonNull IndicatorSeekBar seekbar, @NonNull TextView tx1,
      @NonNull TextView tx2, @NonNull TextView tx3, @NonNull TextView tx4, @NonNull TextView tx5,
      @NonNull TextView tx6, @NonNull TextView txPro, @NonNull TextView txSlogen) {
    this.rootView = rootView;
    this.cenLed = cenLed;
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
    this.seekbar = seekbar;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
    this.tx5 = tx5;
    this.tx6 = tx6;
    this.txPro = txPro;
    this.txSlogen = txSlogen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static FragmentConcrolledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so the returned root is the layout itself.
   * Attaching, when requested, is a separate addView call and requires a non-null parent. Passing
   * parent even when not attaching lets LayoutInflater derive layout params from it.
   */
  @NonNull
  public static FragmentConcrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concrolled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every required view is found under rootView. Otherwise it throws for the
   * first missing id in lookup order, and the later lookups are never run.
   */
  @NonNull
  public static FragmentConcrolledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path with id holding the failed lookup. For
    // example, if cen_led through img3 are found but img4 is not, id equals R.id.img4 and the
    // message names img4.
    missingId: {
      id = R.id.cen_led;
      ImageView cenLed = ViewBindings.findChildViewById(rootView, id);
      if (cenLed == null) {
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

      // The one lookup here whose id comes from another package's R class; if it is absent, the
      // message shows that resource's name.
      id = com.tuya.ota.R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.tx_pro;
      TextView txPro = ViewBindings.findChildViewById(rootView, id);
      if (txPro == null) {
        break missingId;
      }

      id = R.id.tx_slogen;
      TextView txSlogen = ViewBindings.findChildViewById(rootView, id);
      if (txSlogen == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null. Casting rootView throws
      // ClassCastException if it is not a RelativeLayout.
      return new FragmentConcrolledBinding((RelativeLayout) rootView, cenLed, img1, img2, img3, img4,
          img5, img6, logo1, rel1, rel2, rel3, rel4, rel5, rel6, seekbar, tx1, tx2, tx3, tx4, tx5,
          tx6, txPro, txSlogen);
    }
    // Converts the numeric id to its package:type/name form so that the message identifies the
    // missing view; getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
