/*
 * Gives typed access to the views of the activity_light_wydevice_control layout: a mix of layouts,
 * image views, text and edit fields, two SeekBars, a ShadowLayout and a ColorPickerView. Either
 * inflate overload builds the view tree and passes its root to bind. bind checks each required
 * child by id in a fixed order, binds the included title view as an
 * ActivityTitleCommonTopLayoutNewBinding, and calls the private constructor only when all are
 * present. Fields are final and set once, so an instance stays tied to one tree, and getRoot
 * returns that tree's ConstraintLayout root.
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

import top.defaults.colorpicker.ColorPickerView;

public final class ActivityLightWydeviceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout asdas5a;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout k110;

  @NonNull
  public final LinearLayout k1120;

  @NonNull
  public final TextView kkkkkk;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final EditText tv100;

  @NonNull
  public final EditText tv1001;

  @NonNull
  public final TextView tv10011;

  @NonNull
  public final TextView tv10012;

  @NonNull
  public final TextView tv10013;

  @NonNull
  public final TextView tv10014;

  @NonNull
  public final TextView tv10015;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final EditText tvB;

  @NonNull
  public final EditText tvG;

  @NonNull
  public final EditText tvR;

  @NonNull
  public final ColorPickerView tvRgb;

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
   * Private, so every instance comes from bind with all thirty-two child references non-null. The
   * arguments in bind must stay in the same order as these parameters, since several share a type
   * and a swap would still compile.
   */
  private ActivityLightWydeviceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout asdas5a, @NonNull ConstraintLayout clView,
      @NonNull ImageView imageView2, @NonNull ImageView iv1, @NonNull ImageView ivLight,
      @NonNull LinearLayout k110, @NonNull LinearLayout k1120, @NonNull TextView kkkkkk,
      @NonNull LinearLayout linearLayout3, @NonNull SeekBar seekbar, @NonNull SeekBar seekbar2,
      @NonNull ShadowLayout sl, @NonNull TextView tv1, @NonNull EditText tv100,
      @NonNull EditText tv1001, @NonNull TextView tv10011, @NonNull TextView tv10012,
      @NonNull TextView tv10013, @NonNull TextView tv10014, @NonNull TextView tv10015,
      @NonNull TextView tv2, @NonNull EditText tvB, @NonNull EditText tvG, @NonNull EditText tvR,
      @NonNull ColorPickerView tvRgb, @NonNull TextView tvtv, @NonNull TextView tvtvtv,
      @NonNull ImageView vAdd, @NonNull ImageView vAdd1, @NonNull ImageView vCut,
      @NonNull ImageView vCut1, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.asdas5a = asdas5a;
    this.clView = clView;
    this.imageView2 = imageView2;
    this.iv1 = iv1;
    this.ivLight = ivLight;
    this.k110 = k110;
    this.k1120 = k1120;
    this.kkkkkk = kkkkkk;
    this.linearLayout3 = linearLayout3;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.sl = sl;
    this.tv1 = tv1;
    this.tv100 = tv100;
    this.tv1001 = tv1001;
    this.tv10011 = tv10011;
    this.tv10012 = tv10012;
    this.tv10013 = tv10013;
    this.tv10014 = tv10014;
    this.tv10015 = tv10015;
    this.tv2 = tv2;
    this.tvB = tvB;
    this.tvG = tvG;
    this.tvR = tvR;
    this.tvRgb = tvRgb;
    this.tvtv = tvtv;
    this.tvtvtv = tvtvtv;
    this.vAdd = vAdd;
    this.vAdd1 = vAdd1;
    this.vCut = vCut;
    this.vCut1 = vCut1;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightWydeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightWydeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent; parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_light_wydevice_control, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightWydeviceControlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup and the block is left at the first null, so the thrown
    // name is always the earliest missing id. If both tvR and vCut are absent, tvR is reported
    // because it is checked first.
    missingId: {
      id = R.id.asdas5a;
      LinearLayout asdas5a = ViewBindings.findChildViewById(rootView, id);
      if (asdas5a == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.k110;
      LinearLayout k110 = ViewBindings.findChildViewById(rootView, id);
      if (k110 == null) {
        break missingId;
      }

      id = R.id.k1120;
      LinearLayout k1120 = ViewBindings.findChildViewById(rootView, id);
      if (k1120 == null) {
        break missingId;
      }

      id = R.id.kkkkkk;
      TextView kkkkkk = ViewBindings.findChildViewById(rootView, id);
      if (kkkkkk == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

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

      id = R.id.tv1001;
      EditText tv1001 = ViewBindings.findChildViewById(rootView, id);
      if (tv1001 == null) {
        break missingId;
      }

      id = R.id.tv10011;
      TextView tv10011 = ViewBindings.findChildViewById(rootView, id);
      if (tv10011 == null) {
        break missingId;
      }

      id = R.id.tv10012;
      TextView tv10012 = ViewBindings.findChildViewById(rootView, id);
      if (tv10012 == null) {
        break missingId;
      }

      id = R.id.tv10013;
      TextView tv10013 = ViewBindings.findChildViewById(rootView, id);
      if (tv10013 == null) {
        break missingId;
      }

      id = R.id.tv10014;
      TextView tv10014 = ViewBindings.findChildViewById(rootView, id);
      if (tv10014 == null) {
        break missingId;
      }

      id = R.id.tv10015;
      TextView tv10015 = ViewBindings.findChildViewById(rootView, id);
      if (tv10015 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvB;
      EditText tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvG;
      EditText tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tvR;
      EditText tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tvRgb;
      ColorPickerView tvRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvRgb == null) {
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

      id = R.id.vAdd;
      ImageView vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.vAdd1;
      ImageView vAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (vAdd1 == null) {
        break missingId;
      }

      id = R.id.vCut;
      ImageView vCut = ViewBindings.findChildViewById(rootView, id);
      if (vCut == null) {
        break missingId;
      }

      id = R.id.vCut1;
      ImageView vCut1 = ViewBindings.findChildViewById(rootView, id);
      if (vCut1 == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      // The include root is fetched as a plain View and converted by the nested binding's bind. An
      // exception from that call is not caught here and leaves this method as is.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // after every lookup succeeded.
      return new ActivityLightWydeviceControlBinding((ConstraintLayout) rootView, asdas5a, clView,
          imageView2, iv1, ivLight, k110, k1120, kkkkkk, linearLayout3, seekbar, seekbar2, sl, tv1,
          tv100, tv1001, tv10011, tv10012, tv10013, tv10014, tv10015, tv2, tvB, tvG, tvR, tvRgb,
          tvtv, tvtvtv, vAdd, vAdd1, vCut, vCut1, binding_yongTitleLayout);
    }
    // Worked case: with ivLight absent, id equals R.id.ivLight at the break, and getResourceName
    // yields a name of the form package:id/ivLight. The NullPointerException message is then
    // 'Missing required view with ID: ' followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
