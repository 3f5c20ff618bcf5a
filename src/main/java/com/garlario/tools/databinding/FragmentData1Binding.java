/*
 * Binds the views of the fragment_data1 layout, rooted at a LinearLayout, to forty-five public
 * final fields of typed views. These include a bar chart, a swipe-refresh container, a radio
 * group, four radio buttons and several numbered sets of image, layout, date text and number
 * views. The inflate overloads build the layout and pass its root to bind. bind looks up every
 * field by id in a fixed order and either constructs the binding or throws, naming the first id
 * that is missing. The binding holds no state beyond these references.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.github.mikephil.charting.charts.BarChart;
import com.lihang.ShadowLayout;

import me.trojx.dancingnumber.DancingNumberView;

public final class FragmentData1Binding implements ViewBinding {
  /**
   * Private because getRoot is its accessor. bind casts the passed view to LinearLayout, so the
   * layout's top element must be one or ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the chart class from the charting library, so the view with this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final BarChart chart;

  /**
   * Typed LinearLayout although the neighbouring clView1 is a ConstraintLayout. The types follow
   * the views in the layout, not the shared cl prefix, so code treating both the same way will not
   * compile.
   */
  @NonNull
  public final LinearLayout clView;

  @NonNull
  public final ConstraintLayout clView1;

  /**
   * iv1 to iv6, kkk1 to kkk6, tvDate1 to tvDate6 and tvNenhao1 to tvNenhao6 each come as six
   * numbered fields bound from ids with the same numbers. Code that handles them by index must map
   * index n to the nth field by hand.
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
   * Held alongside time1 to time4, but the binding records no link between the group and the
   * buttons. Which buttons sit in this group is known only from the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Found below the root rather than being it, so getRoot and refreshLayout are different views.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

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

  /**
   * The field is named tv11 while its id is tv1_1, so a search of the layout for tv11 will not
   * find it.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvBeginDate;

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
   * Declared as DancingNumberView even though their ids share the tv prefix. The declared type
   * decides which methods callers can use without a cast.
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
  public final TextView tvOverDate;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtvtv1;

  /**
   * view3 to view8 are six ShadowLayout fields numbered from 3, unlike the other sets of six,
   * which start at 1. sl1 is a further ShadowLayout outside this run.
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
   * Private, so the only path to an instance is bind, which passes every argument already checked
   * non-null. The argument order must match the call in bind, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentData1Binding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull LinearLayout clView, @NonNull ConstraintLayout clView1, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull LinearLayout kkk1,
      @NonNull LinearLayout kkk2, @NonNull LinearLayout kkk3, @NonNull LinearLayout kkk4,
      @NonNull LinearLayout kkk5, @NonNull LinearLayout kkk6, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShadowLayout sl1,
      @NonNull RadioButton time1, @NonNull RadioButton time2, @NonNull RadioButton time3,
      @NonNull RadioButton time4, @NonNull TextView tv11, @NonNull TextView tvBeginDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvDate4, @NonNull TextView tvDate5, @NonNull TextView tvDate6,
      @NonNull DancingNumberView tvNenhao1, @NonNull DancingNumberView tvNenhao2,
      @NonNull DancingNumberView tvNenhao3, @NonNull DancingNumberView tvNenhao4,
      @NonNull DancingNumberView tvNenhao5, @NonNull DancingNumberView tvNenhao6,
      @NonNull TextView tvOverDate, @NonNull TextView tvtv1, @NonNull TextView tvtvtv1,
      @NonNull ShadowLayout view3, @NonNull ShadowLayout view4, @NonNull ShadowLayout view5,
      @NonNull ShadowLayout view6, @NonNull ShadowLayout view7, @NonNull ShadowLayout view8) {
    this.rootView = rootView;
    this.chart = chart;
    this.clView = clView;
    this.clView1 = clView1;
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
    this.refreshLayout = refreshLayout;
    this.sl1 = sl1;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.tv11 = tv11;
    this.tvBeginDate = tvBeginDate;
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
    this.tvOverDate = tvOverDate;
    this.tvtv1 = tvtv1;
    this.tvtvtv1 = tvtvtv1;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the same LinearLayout reference that bind passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root comes back
   * detached with no layout params from a container.
   */
  @NonNull
  public static FragmentData1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater because with true it would return the parent rather than the
    // layout root, and bind would then cast and search the wrong view. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_data1, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id fails with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below, from chart to view8, and stop at the first failure. Views
   * already found are discarded, so a partly matching root yields no binding at all.
   */
  @NonNull
  public static FragmentData1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView. If a view carries this id but has another
      // class, the typed assignment throws ClassCastException instead of taking the null branch.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The id is tv1_1 while the local and field are tv11, so a failure at this step reports
      // tv1_1 in its message.
      id = R.id.tv1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_begin_date;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tv_date5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tv_date6;
      TextView tvDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = R.id.tv_nenhao1;
      DancingNumberView tvNenhao1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao1 == null) {
        break missingId;
      }

      id = R.id.tv_nenhao2;
      DancingNumberView tvNenhao2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao2 == null) {
        break missingId;
      }

      id = R.id.tv_nenhao3;
      DancingNumberView tvNenhao3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao3 == null) {
        break missingId;
      }

      id = R.id.tv_nenhao4;
      DancingNumberView tvNenhao4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao4 == null) {
        break missingId;
      }

      id = R.id.tv_nenhao5;
      DancingNumberView tvNenhao5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao5 == null) {
        break missingId;
      }

      id = R.id.tv_nenhao6;
      DancingNumberView tvNenhao6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao6 == null) {
        break missingId;
      }

      id = R.id.tv_over_date;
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

      id = R.id.view8;
      ShadowLayout view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only if all forty-five lookups succeeded. The cast of rootView to LinearLayout
      // happens here, last, so a root of another type fails with ClassCastException only after
      // every child was found.
      return new FragmentData1Binding((LinearLayout) rootView, chart, clView, clView1, iv1, iv2,
          iv3, iv4, iv5, iv6, kkk1, kkk2, kkk3, kkk4, kkk5, kkk6, radioGroup, refreshLayout, sl1,
          time1, time2, time3, time4, tv11, tvBeginDate, tvDate1, tvDate2, tvDate3, tvDate4, tvDate5,
          tvDate6, tvNenhao1, tvNenhao2, tvNenhao3, tvNenhao4, tvNenhao5, tvNenhao6, tvOverDate,
          tvtv1, tvtvtv1, view3, view4, view5, view6, view7, view8);
    }
    // Only a break gets here, so id holds the first id found missing in lookup order. For example,
    // if both iv3 and tvDate2 are absent, id is R.id.iv3 and the message ends with a name in the
    // form package:id/iv3.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception also propagates out of both inflate overloads, since each ends by
    // calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
