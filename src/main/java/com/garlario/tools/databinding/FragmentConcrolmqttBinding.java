/*
 * Holds typed references to the thirty-one views of the fragment_concrolmqtt layout, so a fragment
 * can reach them without its own id lookups. inflate builds the tree from that layout and passes
 * the root to bind. bind looks up each child view by id in a fixed order and only then calls the
 * private constructor. Because the constructor is reached only after every lookup succeeds, each
 * public field is assigned once and is never null. A missing view makes bind throw a
 * NullPointerException that names the first absent id, and getRoot returns the RelativeLayout root
 * that the fragment displays.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Final with a private constructor, so the only way to get an instance is bind, called directly or
 * through either inflate overload.
 */
public final class FragmentConcrolmqttBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and exposed only by getRoot, the single method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as GifImageView from an imported library; bind assigns the generic lookup result to
   * this type, so if the element with id gifimg were a plain ImageView that assignment would throw
   * ClassCastException.
   */
  @NonNull
  public final GifImageView gifimg;

  /**
   * img1 to img7 pair with img11 to img77: the single-digit ones are found under ids img1 to img7,
   * the doubled ones under img11 and img2_2 through img7_7.
   */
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
  public final ImageView img7;

  @NonNull
  public final ImageView img77;

  @NonNull
  public final ImageView logo;

  /**
   * rel1 to rel7 and txModol1 to txModol7 are two sets of seven, matching the seven image pairs in
   * count.
   */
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
  public final RelativeLayout rel7;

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
  public final TextView txModol7;

  /**
   * Only assigns; the thirty-one views arrive already checked by bind, in the same order as the
   * fields.
   */
  private FragmentConcrolmqttBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull GifImageView gifimg, @NonNull ImageView img1, @NonNull ImageView img11,
      @NonNull ImageView img2, @NonNull ImageView img22, @NonNull ImageView img3,
      @NonNull ImageView img33, @NonNull ImageView img4, @NonNull ImageView img44,
      @NonNull ImageView img5, @NonNull ImageView img55, @NonNull ImageView img6,
      @NonNull ImageView img66, @NonNull ImageView img7, @NonNull ImageView img77,
      @NonNull ImageView logo, @NonNull RelativeLayout rel1, @NonNull RelativeLayout rel2,
      @NonNull RelativeLayout rel3, @NonNull RelativeLayout rel4, @NonNull RelativeLayout rel5,
      @NonNull RelativeLayout rel6, @NonNull RelativeLayout rel7, @NonNull TextView txModol1,
      @NonNull TextView txModol2, @NonNull TextView txModol3, @NonNull TextView txModol4,
      @NonNull TextView txModol5, @NonNull TextView txModol6, @NonNull TextView txModol7) {
    this.rootView = rootView;
    this.back = back;
    this.gifimg = gifimg;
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
    this.img7 = img7;
    this.img77 = img77;
    this.logo = logo;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.rel7 = rel7;
    this.txModol1 = txModol1;
    this.txModol2 = txModol2;
    this.txModol3 = txModol3;
    this.txModol4 = txModol4;
    this.txModol5 = txModol5;
    this.txModol6 = txModol6;
    this.txModol7 = txModol7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcrolmqttBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no container layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcrolmqttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with true it would
    // return parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.fragment_concrolmqtt, parent, false);
    // Attachment is done here after inflation; parent must be non-null whenever attachToParent is
    // true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere from this layout; rootView must be a RelativeLayout,
   * as the constructor call casts it.
   */
  @NonNull
  public static FragmentConcrolmqttBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, so code after the block runs only on failure.
    missingId: {
      // Checks run in field order and stop at the first miss: with both back and tx_modol7 absent,
      // only back is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gifimg;
      GifImageView gifimg = ViewBindings.findChildViewById(rootView, id);
      if (gifimg == null) {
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

      // img22 is read from id img2_2; the field name drops the underscore, and the same holds for
      // img33 to img77.
      id = R.id.img2_2;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img3_3;
      ImageView img33 = ViewBindings.findChildViewById(rootView, id);
      if (img33 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img4_4;
      ImageView img44 = ViewBindings.findChildViewById(rootView, id);
      if (img44 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img5_5;
      ImageView img55 = ViewBindings.findChildViewById(rootView, id);
      if (img55 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img6_6;
      ImageView img66 = ViewBindings.findChildViewById(rootView, id);
      if (img66 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img7_7;
      ImageView img77 = ViewBindings.findChildViewById(rootView, id);
      if (img77 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.rel7;
      RelativeLayout rel7 = ViewBindings.findChildViewById(rootView, id);
      if (rel7 == null) {
        break missingId;
      }

      // The txModol fields are read from ids spelled tx_modol1 to tx_modol7.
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

      id = R.id.tx_modol7;
      TextView txModol7 = ViewBindings.findChildViewById(rootView, id);
      if (txModol7 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned a view; the argument order must match
      // the constructor's parameter list, since many arguments share the type ImageView and a swap
      // would still compile.
      return new FragmentConcrolmqttBinding((RelativeLayout) rootView, back, gifimg, img1, img11,
          img2, img22, img3, img33, img4, img44, img5, img55, img6, img66, img7, img77, logo, rel1,
          rel2, rel3, rel4, rel5, rel6, rel7, txModol1, txModol2, txModol3, txModol4, txModol5,
          txModol6, txModol7);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the message
    // reads like a name ending in id/img2_2 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
