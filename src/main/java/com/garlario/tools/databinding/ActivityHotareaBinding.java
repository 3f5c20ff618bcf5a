/*
 * Holds typed references to the views of one layout, found by id under a LinearLayout root: a line
 * chart, radio buttons, image views, date and other text views, a list and a title area. Either
 * inflate overload creates the tree and passes its root to bind. bind walks the ids in a fixed
 * order, stops at the first missing one and throws with its resource name, and otherwise passes
 * every view to the private constructor. After a successful bind every field is non-null and
 * fixed, and the title area is reached through its own nested binding.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances come only from bind since the constructor is private, so no field can hold a view that
 * was not looked up and checked there.
 */
public final class ActivityHotareaBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout; getRoot returns it with that narrower type in place of the
   * plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout clView;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ImageView imgDd;

  @NonNull
  public final ImageView imgHoterae;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout kkkk;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbt10s;

  @NonNull
  public final RadioButton rbt30s;

  @NonNull
  public final RadioButton rbt50s;

  @NonNull
  public final RadioButton rbt60s;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView refresh;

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
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvOverDate;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtvtv1;

  @NonNull
  public final TextView txName;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Arguments arrive in the same order bind looks them up; keep the two lists aligned when adding
   * a view, since several share a type and a swap would still compile.
   */
  private ActivityHotareaBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout clView, @NonNull ConstraintLayout clView1, @NonNull ImageView imgDd,
      @NonNull ImageView imgHoterae, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull RelativeLayout kkkk, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbt10s,
      @NonNull RadioButton rbt30s, @NonNull RadioButton rbt50s, @NonNull RadioButton rbt60s,
      @NonNull RecyclerView recyclerview, @NonNull ImageView refresh, @NonNull RadioButton time1,
      @NonNull RadioButton time2, @NonNull RadioButton time3, @NonNull RadioButton time4,
      @NonNull TextView tv11, @NonNull TextView tvBeginDate, @NonNull TextView tvOverDate,
      @NonNull TextView tvtv1, @NonNull TextView tvtvtv1, @NonNull TextView txName,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.chart = chart;
    this.clView = clView;
    this.clView1 = clView1;
    this.imgDd = imgDd;
    this.imgHoterae = imgHoterae;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.kkkk = kkkk;
    this.radioGroup = radioGroup;
    this.rbt10s = rbt10s;
    this.rbt30s = rbt30s;
    this.rbt50s = rbt50s;
    this.rbt60s = rbt60s;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.tv11 = tv11;
    this.tvBeginDate = tvBeginDate;
    this.tvOverDate = tvOverDate;
    this.tvtv1 = tvtv1;
    this.tvtvtv1 = tvtvtv1;
    this.txName = txName;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the new tree is detached and its root
   * gets no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityHotareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout parameters for the root
    // while keeping the add as a separate step; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_hotarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotareaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block funnels every failed lookup into one exit; control can only leave it by
    // break, because its last statement returns.
    missingId: {
      id = R.id.chart;
      // findChildViewById is generic, so the LineChart type comes from this declaration and a view
      // of another class under the chart id throws ClassCastException here rather than returning
      // null.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // cl_view is bound as a LinearLayout while cl_view1 below is a ConstraintLayout; the
      // declared types must match the layout or the cast fails.
      id = R.id.cl_view;
      LinearLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.cl_view1;
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, id);
      if (clView1 == null) {
        break missingId;
      }

      id = R.id.img_dd;
      ImageView imgDd = ViewBindings.findChildViewById(rootView, id);
      if (imgDd == null) {
        break missingId;
      }

      id = R.id.img_hoterae;
      ImageView imgHoterae = ViewBindings.findChildViewById(rootView, id);
      if (imgHoterae == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.kkkk;
      RelativeLayout kkkk = ViewBindings.findChildViewById(rootView, id);
      if (kkkk == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Only presence is checked: bind does not require these buttons to sit inside radioGroup, so
      // their grouping depends on the layout alone.
      id = R.id.rbt_10s;
      RadioButton rbt10s = ViewBindings.findChildViewById(rootView, id);
      if (rbt10s == null) {
        break missingId;
      }

      id = R.id.rbt_30s;
      RadioButton rbt30s = ViewBindings.findChildViewById(rootView, id);
      if (rbt30s == null) {
        break missingId;
      }

      id = R.id.rbt_50s;
      RadioButton rbt50s = ViewBindings.findChildViewById(rootView, id);
      if (rbt50s == null) {
        break missingId;
      }

      id = R.id.rbt_60s;
      RadioButton rbt60s = ViewBindings.findChildViewById(rootView, id);
      if (rbt60s == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The same presence check applies to time1 through time4; each is a separate field and bind
      // sets no checked state on any of them.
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

      id = R.id.tvBeginDate;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvOverDate;
      TextView tvOverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDate == null) {
        break missingId;
      }

      id = R.id.tvtv1;
      TextView tvtv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtvtv1;
      TextView tvtvtv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtvtv1 == null) {
        break missingId;
      }

      id = R.id.txName;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // Found as a plain View because the field holds a binding rather than the view; the nested
      // bind call after the null check is what produces that binding.
      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
      // other root type throws ClassCastException after all lookups pass.
      return new ActivityHotareaBinding((LinearLayout) rootView, chart, clView, clView1, imgDd,
          imgHoterae, imgLeft, imgRight, kkkk, radioGroup, rbt10s, rbt30s, rbt50s, rbt60s,
          recyclerview, refresh, time1, time2, time3, time4, tv11, tvBeginDate, tvOverDate, tvtv1,
          tvtvtv1, txName, binding_yongTitleLayout);
    }
    // id still holds the last value assigned before the break, which is the first missing view in
    // lookup order; e.g. if rbt_30s is absent, chart through rbt_10s were found and the message
    // names it as package:id/rbt_30s.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
