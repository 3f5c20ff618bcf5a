/*
 * Holds typed references to the eleven views of the fragment_concrolmusic layout. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up each child by id in field
 * order and calls the private constructor only when all are present, so every public field is
 * non-null. The first missing view makes bind throw a NullPointerException carrying that view's
 * resource name, and getRoot returns the RelativeLayout root.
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

public final class FragmentConcrolmusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bing;

  @NonNull
  public final ImageView cenMusic;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final TextView name;

  /**
   * Its id comes from another package's R class, not com.garlario.tools.R, so the seekbar entry
   * there decides which view is found.
   */
  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final TextView singer;

  @NonNull
  public final TextView txSlogen;

  @NonNull
  public final TextView txValue;

  /**
   * Only assigns references that bind has already checked, in the same order as the fields.
   */
  private FragmentConcrolmusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bing,
      @NonNull ImageView cenMusic, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivResume, @NonNull ImageView logo1, @NonNull TextView name,
      @NonNull IndicatorSeekBar seekbar, @NonNull TextView singer, @NonNull TextView txSlogen,
      @NonNull TextView txValue) {
    this.rootView = rootView;
    this.bing = bing;
    this.cenMusic = cenMusic;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivResume = ivResume;
    this.logo1 = logo1;
    this.name = name;
    this.seekbar = seekbar;
    this.singer = singer;
    this.txSlogen = txSlogen;
    this.txValue = txValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcrolmusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcrolmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root that bind
    // expects; attaching, if asked, follows, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_concrolmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout from this layout, because the final constructor call casts
   * it.
   */
  @NonNull
  public static FragmentConcrolmusicBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A failed lookup breaks out of the labeled block with id naming the missing view, and the
    // code after the block runs only then; with bing and tx_value both absent, bing is reported,
    // being checked first.
    missingId: {
      id = R.id.bing;
      ImageView bing = ViewBindings.findChildViewById(rootView, id);
      if (bing == null) {
        break missingId;
      }

      id = R.id.cen_music;
      ImageView cenMusic = ViewBindings.findChildViewById(rootView, id);
      if (cenMusic == null) {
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

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.tuya.ota.R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.singer;
      TextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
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

      // Argument order must match the constructor parameters; several share the ImageView or
      // TextView type, so a swap would still compile.
      return new FragmentConcrolmusicBinding((RelativeLayout) rootView, bing, cenMusic, ivLast,
          ivNext, ivResume, logo1, name, seekbar, singer, txSlogen, txValue);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
