/*
 * Collects the views of one layout, including seek bars, edit fields, image views, text views and
 * a ShadowLayout, into final fields found by id under a ConstraintLayout root. Inflating goes
 * through bind, which looks each id up in a fixed order and throws with the resource name of the
 * first one missing. Only when all are present does bind call the private constructor. The title
 * area is wrapped in its own nested binding built from the view under its id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityLightDeviceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout k110;

  @NonNull
  public final LinearLayout k1120;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tv1;

  /**
   * Typed EditText, as is tv1001 below, so the views under these ids must be EditText or the
   * lookup in bind throws ClassCastException; callers can use EditText methods on them directly.
   */
  @NonNull
  public final EditText tv100;

  @NonNull
  public final EditText tv1001;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvtv;

  @NonNull
  public final TextView tvtvtv;

  @NonNull
  public final ImageView vAdd;

  @NonNull
  public final ImageView vAdd1;

  @NonNull
  public final ImageView vCut;

  @NonNull
  public final ImageView vCut1;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Parameter order mirrors the lookup order in bind; many arguments share types such as ImageView
   * and TextView, so a swapped pair compiles and binds the wrong view.
   */
  private ActivityLightDeviceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView iv1, @NonNull ImageView ivLight,
      @NonNull LinearLayout k110, @NonNull LinearLayout k1120, @NonNull SeekBar seekbar,
      @NonNull SeekBar seekbar2, @NonNull ShadowLayout sl, @NonNull TextView tv1,
      @NonNull EditText tv100, @NonNull EditText tv1001, @NonNull TextView tv2,
      @NonNull TextView tvSave, @NonNull TextView tvtv, @NonNull TextView tvtvtv,
      @NonNull ImageView vAdd, @NonNull ImageView vAdd1, @NonNull ImageView vCut,
      @NonNull ImageView vCut1, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.clView = clView;
    this.iv1 = iv1;
    this.ivLight = ivLight;
    this.k110 = k110;
    this.k1120 = k1120;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.sl = sl;
    this.tv1 = tv1;
    this.tv100 = tv100;
    this.tv1001 = tv1001;
    this.tv2 = tv2;
    this.tvSave = tvSave;
    this.tvtv = tvtv;
    this.tvtvtv = tvtvtv;
    this.vAdd = vAdd;
    this.vAdd1 = vAdd1;
    this.vCut = vCut;
    this.vCut1 = vCut1;
    this.yongTitleLayout = yongTitleLayout;
  }

  /**
   * Root and clView are both ConstraintLayout but obtained differently: the root is the view
   * passed to bind, cast, while clView is the lookup result for cl_view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so the add happens only in the branch below; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_light_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightDeviceControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block; the only other way out is the return at its end,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.k110;
      LinearLayout k110 = ViewBindings.findChildViewById(rootView, id);
      if (k110 == null) {
        break missingId;
      }

      // Resource ids keep their underscores while fields drop them, so k1_1_20 binds to k1120 and
      // later tv100_1 to tv1001; look for the underscore form in the layout.
      id = R.id.k1_1_20;
      LinearLayout k1120 = ViewBindings.findChildViewById(rootView, id);
      if (k1120 == null) {
        break missingId;
      }

      // Both seek bars are only looked up; bind sets no range, progress or listener on them.
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv100;
      EditText tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv100_1;
      EditText tv1001 = ViewBindings.findChildViewById(rootView, id);
      if (tv1001 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // The four image views v_add, v_add_1, v_cut and v_cut_1 are each required; a layout that
      // drops one fails here even if the caller never uses it.
      id = R.id.v_add;
      ImageView vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.v_add_1;
      ImageView vAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (vAdd1 == null) {
        break missingId;
      }

      id = R.id.v_cut;
      ImageView vCut = ViewBindings.findChildViewById(rootView, id);
      if (vCut == null) {
        break missingId;
      }

      id = R.id.v_cut_1;
      ImageView vCut1 = ViewBindings.findChildViewById(rootView, id);
      if (vCut1 == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The nested binding's own bind runs on the found title view, and the holder is built only
      // after it returns.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Casting the passed view to ConstraintLayout is the last check; a root of another type
      // throws ClassCastException after all twenty lookups succeed.
      return new ActivityLightDeviceControlBinding((ConstraintLayout) rootView, clView, iv1,
          ivLight, k110, k1120, seekbar, seekbar2, sl, tv1, tv100, tv1001, tv2, tvSave, tvtv, tvtvtv,
          vAdd, vAdd1, vCut, vCut1, binding_yongTitleLayout);
    }
    // For example, a layout lacking tv_save passes the first twelve lookups and breaks with id set
    // to tv_save, so the message ends with package:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
