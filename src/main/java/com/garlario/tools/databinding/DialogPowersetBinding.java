/*
 * Wraps the dialog_powerset layout, a LinearLayout root with eleven required children: ImageViews
 * and LinearLayouts suffixed ea, em and ep, a SeekBar, and four TextViews. inflate builds the tree
 * and calls bind. bind walks the eleven ids in a fixed order, and the first one that does not
 * resolve ends the walk with an exception, so a built binding never holds a null field. The fields
 * are final, so each instance keeps the views it was built with.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DialogPowersetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView imgEa;

  @NonNull
  public final ImageView imgEm;

  @NonNull
  public final ImageView imgEp;

  @NonNull
  public final LinearLayout layEa;

  @NonNull
  public final LinearLayout layEm;

  @NonNull
  public final LinearLayout layEp;

  @NonNull
  public final TextView save;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv200;

  /**
   * Takes the views in the same order bind looks them up. Being private, it is called only after
   * all eleven were found.
   */
  private DialogPowersetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull ImageView imgEa, @NonNull ImageView imgEm, @NonNull ImageView imgEp,
      @NonNull LinearLayout layEa, @NonNull LinearLayout layEm, @NonNull LinearLayout layEp,
      @NonNull TextView save, @NonNull SeekBar seekbar2, @NonNull TextView tv1,
      @NonNull TextView tv200) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.imgEa = imgEa;
    this.imgEm = imgEm;
    this.imgEp = imgEp;
    this.layEa = layEa;
    this.layEm = layEm;
    this.layEp = layEp;
    this.save = save;
    this.seekbar2 = seekbar2;
    this.tv1 = tv1;
    this.tv200 = tv200;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowersetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowersetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with false so the result is this layout's root, then attach by hand. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_powerset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowersetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup overwrites id before searching, so the value left at a break identifies the
    // failed view. For example, if seekbar_2 is absent, the eight earlier lookups succeed, id
    // stays at R.id.seekbar_2, and tv1 and tv_200 are never searched.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.img_ea;
      ImageView imgEa = ViewBindings.findChildViewById(rootView, id);
      if (imgEa == null) {
        break missingId;
      }

      id = R.id.img_em;
      ImageView imgEm = ViewBindings.findChildViewById(rootView, id);
      if (imgEm == null) {
        break missingId;
      }

      id = R.id.img_ep;
      ImageView imgEp = ViewBindings.findChildViewById(rootView, id);
      if (imgEp == null) {
        break missingId;
      }

      id = R.id.lay_ea;
      LinearLayout layEa = ViewBindings.findChildViewById(rootView, id);
      if (layEa == null) {
        break missingId;
      }

      id = R.id.lay_em;
      LinearLayout layEm = ViewBindings.findChildViewById(rootView, id);
      if (layEm == null) {
        break missingId;
      }

      id = R.id.lay_ep;
      LinearLayout layEp = ViewBindings.findChildViewById(rootView, id);
      if (layEp == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar_2;
      // A view of another class under this id passes the null check but fails the assignment with
      // a ClassCastException.
      SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      TextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point; the cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new DialogPowersetBinding((LinearLayout) rootView, cancle, imgEa, imgEm, imgEp, layEa,
          layEm, layEp, save, seekbar2, tv1, tv200);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
