/*
 * Gives typed access to the forty-nine id-bearing views of the fragment_monitor layout, so callers
 * need no findViewById calls or casts. Callers either use one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required view by id in a fixed order and calls the private constructor only when all forty-nine
 * are found, so an instance never holds a null view. If any lookup fails, bind throws instead of
 * returning, and the message names the resource of the first id that was not found.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.lihang.ShadowLayout;

import me.trojx.dancingnumber.DancingNumberView;

public final class FragmentMonitorBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, kept private and exposed only through getRoot. bind
   * casts whatever root it is given to ConstraintLayout, so a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are chart views from the MPAndroidChart library. Like every public field here, this one
   * is final, is set once by the constructor, and is non-null because bind rejects a missing view
   * before construction.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final LineChart chart2;

  /**
   * clView11 is declared as a LinearLayout even though its name shares a prefix with the two
   * ConstraintLayout fields, so code that casts it or sets its layout params must use
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final LinearLayout clView11;

  @NonNull
  public final ConstraintLayout clView2;

  /**
   * Six ImageViews are found under ids iv1 to iv6. The binding only stores them and sets no image
   * or listener.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  /**
   * kkk1 to kkk6 are LinearLayouts. Their numbering matches the other six-member groups only by
   * count, and nothing in this class links one group to another.
   */
  @NonNull
  public final LinearLayout kkk1;

  @NonNull
  public final LinearLayout kkk2;

  @NonNull
  public final LinearLayout kkk3;

  @NonNull
  public final LinearLayout kkk4;

  @NonNull
  public final LinearLayout kkk5;

  @NonNull
  public final LinearLayout kkk6;

  /**
   * The binding stores the RadioGroup and the four RadioButtons as separate fields and attaches no
   * check-change listener, so any selection handling has to be set up by the caller.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ShadowLayout sl1;

  @NonNull
  public final RadioButton time1;

  @NonNull
  public final RadioButton time2;

  @NonNull
  public final RadioButton time3;

  @NonNull
  public final RadioButton time4;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvBeginDate11;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  /**
   * These DancingNumberView instances come from the dancingnumber library. The binding does not
   * set their values or start any animation; it only exposes them.
   */
  @NonNull
  public final DancingNumberView tvNenhao1;

  @NonNull
  public final DancingNumberView tvNenhao2;

  @NonNull
  public final DancingNumberView tvNenhao3;

  @NonNull
  public final DancingNumberView tvNenhao4;

  @NonNull
  public final DancingNumberView tvNenhao5;

  @NonNull
  public final DancingNumberView tvNenhao6;

  @NonNull
  public final TextView tvOverDate11;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtv2;

  @NonNull
  public final TextView tvtvtv1;

  @NonNull
  public final TextView tvtvtv2;

  /**
   * The ShadowLayout fields are numbered 3 to 8 to match their layout ids view3 to view8, so
   * renaming an id in the layout changes the field name as well.
   */
  @NonNull
  public final ShadowLayout view3;

  @NonNull
  public final ShadowLayout view4;

  @NonNull
  public final ShadowLayout view5;

  @NonNull
  public final ShadowLayout view6;

  @NonNull
  public final ShadowLayout view7;

  @NonNull
  public final ShadowLayout view8;

  /**
   * The constructor is private, so bind is the only way to obtain an instance and every argument
   * has already passed its null check. The parameter order must match the argument list of the
   * single call in bind.
   */
  private FragmentMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
      @NonNull LineChart chart2, @NonNull ConstraintLayout clView1,
      @NonNull LinearLayout clView11, @NonNull ConstraintLayout clView2, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull LinearLayout kkk1, @NonNull LinearLayout kkk2,
      @NonNull LinearLayout kkk3, @NonNull LinearLayout kkk4, @NonNull LinearLayout kkk5,
      @NonNull LinearLayout kkk6, @NonNull RadioGroup radioGroup, @NonNull ShadowLayout sl1,
      @NonNull RadioButton time1, @NonNull RadioButton time2, @NonNull RadioButton time3,
      @NonNull RadioButton time4, @NonNull TextView tv11, @NonNull TextView tv22,
      @NonNull TextView tvBeginDate11, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDate3, @NonNull TextView tvDate4, @NonNull TextView tvDate5,
      @NonNull TextView tvDate6, @NonNull DancingNumberView tvNenhao1,
      @NonNull DancingNumberView tvNenhao2, @NonNull DancingNumberView tvNenhao3,
      @NonNull DancingNumberView tvNenhao4, @NonNull DancingNumberView tvNenhao5,
      @NonNull DancingNumberView tvNenhao6, @NonNull TextView tvOverDate11, @NonNull TextView tvtv1,
      @NonNull TextView tvtv2, @NonNull TextView tvtvtv1, @NonNull TextView tvtvtv2,
      @NonNull ShadowLayout view3, @NonNull ShadowLayout view4, @NonNull ShadowLayout view5,
      @NonNull ShadowLayout view6, @NonNull ShadowLayout view7, @NonNull ShadowLayout view8) {
    // Only assignments happen here. No view is inspected or modified, so building the binding has
    // no visible effect on the layout.
    this.rootView = rootView;
    this.chart = chart;
    this.chart2 = chart2;
    this.clView1 = clView1;
    this.clView11 = clView11;
    this.clView2 = clView2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.kkk1 = kkk1;
    this.kkk2 = kkk2;
    this.kkk3 = kkk3;
    this.kkk4 = kkk4;
    this.kkk5 = kkk5;
    this.kkk6 = kkk6;
    this.radioGroup = radioGroup;
    this.sl1 = sl1;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.tv11 = tv11;
    this.tv22 = tv22;
    this.tvBeginDate11 = tvBeginDate11;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvNenhao1 = tvNenhao1;
    this.tvNenhao2 = tvNenhao2;
    this.tvNenhao3 = tvNenhao3;
    this.tvNenhao4 = tvNenhao4;
    this.tvNenhao5 = tvNenhao5;
    this.tvNenhao6 = tvNenhao6;
    this.tvOverDate11 = tvOverDate11;
    this.tvtv1 = tvtv1;
    this.tvtv2 = tvtv2;
    this.tvtvtv1 = tvtvtv1;
    this.tvtvtv2 = tvtvtv2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout, so callers can add it
   * to a container or return it as the fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot generate layout params for the root. The root's
   * layout_width and layout_height are therefore not applied until the view is added to a
   * container that supplies params.
   */
  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. With true
    // it would return parent instead, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    // Attaching happens by hand after inflation. When parent is non-null the view has already
    // received params generated from parent, and addView keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attachToParent is true the view is already
    // inside parent when a missing id throws.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, such as a root inflated elsewhere. It
   * neither inflates nor attaches anything itself.
   */
  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup uses break to jump past the return below and lands on the exception code,
    // with id still holding the value that failed.
    missingId: {
      // Lookups run in field order and stop at the first null, so later views are never searched.
      // If both chart and view8 were missing, only chart would be reported.
      id = R.id.chart;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The result is assigned to the declared type without a check, so a view of
      // a different class under this id fails with a ClassCastException.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.cl_view1;
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, id);
      if (clView1 == null) {
        break missingId;
      }

      // The field name comes from the layout id: cl_view11 becomes clView11. Ids that are already
      // camel case, such as tvBeginDate11, keep their spelling.
      id = R.id.cl_view11;
      LinearLayout clView11 = ViewBindings.findChildViewById(rootView, id);
      if (clView11 == null) {
        break missingId;
      }

      id = R.id.cl_view2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, id);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.kkk1;
      LinearLayout kkk1 = ViewBindings.findChildViewById(rootView, id);
      if (kkk1 == null) {
        break missingId;
      }

      id = R.id.kkk2;
      LinearLayout kkk2 = ViewBindings.findChildViewById(rootView, id);
      if (kkk2 == null) {
        break missingId;
      }

      id = R.id.kkk3;
      LinearLayout kkk3 = ViewBindings.findChildViewById(rootView, id);
      if (kkk3 == null) {
        break missingId;
      }

      id = R.id.kkk4;
      LinearLayout kkk4 = ViewBindings.findChildViewById(rootView, id);
      if (kkk4 == null) {
        break missingId;
      }

      id = R.id.kkk5;
      LinearLayout kkk5 = ViewBindings.findChildViewById(rootView, id);
      if (kkk5 == null) {
        break missingId;
      }

      id = R.id.kkk6;
      LinearLayout kkk6 = ViewBindings.findChildViewById(rootView, id);
      if (kkk6 == null) {
        break missingId;
      }

      // radio_group follows the same rule as the cl_view ids: the underscore is dropped and the
      // next letter is capitalised, giving the field radioGroup.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sl1;
      ShadowLayout sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.time1;
      RadioButton time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      RadioButton time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      RadioButton time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      RadioButton time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tvBeginDate11;
      TextView tvBeginDate11 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate11 == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvDate4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tvDate5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tvDate6;
      TextView tvDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = R.id.tvNenhao1;
      DancingNumberView tvNenhao1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao1 == null) {
        break missingId;
      }

      id = R.id.tvNenhao2;
      DancingNumberView tvNenhao2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao2 == null) {
        break missingId;
      }

      id = R.id.tvNenhao3;
      DancingNumberView tvNenhao3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao3 == null) {
        break missingId;
      }

      id = R.id.tvNenhao4;
      DancingNumberView tvNenhao4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao4 == null) {
        break missingId;
      }

      id = R.id.tvNenhao5;
      DancingNumberView tvNenhao5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao5 == null) {
        break missingId;
      }

      id = R.id.tvNenhao6;
      DancingNumberView tvNenhao6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao6 == null) {
        break missingId;
      }

      id = R.id.tvOverDate11;
      TextView tvOverDate11 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDate11 == null) {
        break missingId;
      }

      id = R.id.tvtv1;
      TextView tvtv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtv2;
      TextView tvtv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvtv2 == null) {
        break missingId;
      }

      id = R.id.tvtvtv1;
      TextView tvtvtv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtvtv2;
      TextView tvtvtv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvtvtv2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ShadowLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ShadowLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      ShadowLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      ShadowLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      ShadowLayout view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all forty-nine views
      // were found under rootView.
      id = R.id.view8;
      ShadowLayout view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing view is reported before
      // a wrong root type would be.
      return new FragmentMonitorBinding((ConstraintLayout) rootView, chart, chart2, clView1,
          clView11, clView2, iv1, iv2, iv3, iv4, iv5, iv6, kkk1, kkk2, kkk3, kkk4, kkk5, kkk6,
          radioGroup, sl1, time1, time2, time3, time4, tv11, tv22, tvBeginDate11, tvDate1, tvDate2,
          tvDate3, tvDate4, tvDate5, tvDate6, tvNenhao1, tvNenhao2, tvNenhao3, tvNenhao4, tvNenhao5,
          tvNenhao6, tvOverDate11, tvtv1, tvtv2, tvtvtv1, tvtvtv2, view3, view4, view5, view6,
          view7, view8);
    }
    // getResourceName returns the name in package:type/entry form. If chart is found but chart2 is
    // not, id still holds R.id.chart2 and the message ends with id/chart2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and of every
    // field. Callers that must tolerate an incomplete layout have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
