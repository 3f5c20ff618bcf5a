/*
 * Binds the views of the activity_enternum layout to typed, non-null fields so callers can reach
 * them without repeated findViewById calls. Callers either let one of the inflate methods build
 * the view tree from the layout resource, or pass an already inflated tree to bind. Both paths end
 * in bind, which looks up all 36 child ids in a fixed order and only then calls the private
 * constructor. The resulting object holds references into that one view tree, and getRoot returns
 * the tree's top LinearLayout.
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
import com.github.mikephil.charting.charts.LineChart;

import me.trojx.dancingnumber.DancingNumberView;

/**
 * Each public field is final and set once by the private constructor, so a binding always refers
 * to the views of the tree it was built from; inflating the layout again needs a new binding.
 */
public final class ActivityEnternumBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The line and bar charts are plain references; this class sets no data, axes or styling on
   * them.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final BarChart chart2;

  @NonNull
  public final LinearLayout clView;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv111;

  @NonNull
  public final LinearLayout kkk;

  @NonNull
  public final LinearLayout kkk1;

  /**
   * The DancingNumberView fields (num30, numToday, numYes and the tvNenhao ones) are handed over
   * exactly as found; nothing here sets a value on any of them.
   */
  @NonNull
  public final DancingNumberView num30;

  @NonNull
  public final DancingNumberView numToday;

  @NonNull
  public final DancingNumberView numYes;

  /**
   * radioGroup and time1 to time4 are separate fields, and this class registers no listener on any
   * of them.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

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
  public final TextView tv12;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate11;

  @NonNull
  public final TextView tvDate111;

  @NonNull
  public final DancingNumberView tvNenhao1;

  @NonNull
  public final DancingNumberView tvNenhao11;

  @NonNull
  public final DancingNumberView tvNenhao111;

  @NonNull
  public final TextView tvOverDate;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtv2;

  @NonNull
  public final TextView tvtvtv1;

  @NonNull
  public final TextView tvtvtv2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  @NonNull
  public final View view333;

  private ActivityEnternumBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull BarChart chart2, @NonNull LinearLayout clView, @NonNull ConstraintLayout clView1,
      @NonNull ConstraintLayout clView2, @NonNull ImageView iv1, @NonNull ImageView iv11,
      @NonNull ImageView iv111, @NonNull LinearLayout kkk, @NonNull LinearLayout kkk1,
      @NonNull DancingNumberView num30, @NonNull DancingNumberView numToday,
      @NonNull DancingNumberView numYes, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioButton time1,
      @NonNull RadioButton time2, @NonNull RadioButton time3, @NonNull RadioButton time4,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tvBeginDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate11, @NonNull TextView tvDate111,
      @NonNull DancingNumberView tvNenhao1, @NonNull DancingNumberView tvNenhao11,
      @NonNull DancingNumberView tvNenhao111, @NonNull TextView tvOverDate, @NonNull TextView tvtv1,
      @NonNull TextView tvtv2, @NonNull TextView tvtvtv1, @NonNull TextView tvtvtv2,
      @NonNull View view3, @NonNull View view33, @NonNull View view333) {
    // Plain assignments only; no view is configured or changed while the binding is built.
    this.rootView = rootView;
    this.chart = chart;
    this.chart2 = chart2;
    this.clView = clView;
    this.clView1 = clView1;
    this.clView2 = clView2;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv111 = iv111;
    this.kkk = kkk;
    this.kkk1 = kkk1;
    this.num30 = num30;
    this.numToday = numToday;
    this.numYes = numYes;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tvBeginDate = tvBeginDate;
    this.tvDate1 = tvDate1;
    this.tvDate11 = tvDate11;
    this.tvDate111 = tvDate111;
    this.tvNenhao1 = tvNenhao1;
    this.tvNenhao11 = tvNenhao11;
    this.tvNenhao111 = tvNenhao111;
    this.tvOverDate = tvOverDate;
    this.tvtv1 = tvtv1;
    this.tvtv2 = tvtv2;
    this.tvtvtv1 = tvtvtv1;
    this.tvtvtv2 = tvtvtv2;
    this.view3 = view3;
    this.view33 = view33;
    this.view333 = view333;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: LayoutInflater gets a null parent, so the root's own layout_
   * attributes produce no LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivityEnternumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as a source of LayoutParams, then attaches by hand when asked, so bind always
   * receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ActivityEnternumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true makes
    // LayoutInflater return parent instead of the layout root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_enternum, parent, false);
    // Attaching here, after inflation, keeps the returned root the layout's own top view while
    // still adding it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the lookups see the same tree whether or not it was added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a LinearLayout with all 36
   * ids below it, otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityEnternumBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id; only a full pass reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that it names the view just searched. For example, if
      // chart is present but chart2 is not, id equals R.id.chart2 at the break and the error names
      // chart2.
      id = R.id.chart;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id; the result is assigned to a LineChart local, so a view of another class under this id
      // fails with ClassCastException here, not with the missing-view error.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several are missing; building the
      // binding needs every one of them.
      id = R.id.chart2;
      BarChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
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

      id = R.id.iv11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv111;
      ImageView iv111 = ViewBindings.findChildViewById(rootView, id);
      if (iv111 == null) {
        break missingId;
      }

      id = R.id.kkk;
      LinearLayout kkk = ViewBindings.findChildViewById(rootView, id);
      if (kkk == null) {
        break missingId;
      }

      id = R.id.kkk1;
      LinearLayout kkk1 = ViewBindings.findChildViewById(rootView, id);
      if (kkk1 == null) {
        break missingId;
      }

      id = R.id.num30;
      DancingNumberView num30 = ViewBindings.findChildViewById(rootView, id);
      if (num30 == null) {
        break missingId;
      }

      id = R.id.numToday;
      DancingNumberView numToday = ViewBindings.findChildViewById(rootView, id);
      if (numToday == null) {
        break missingId;
      }

      id = R.id.numYes;
      DancingNumberView numYes = ViewBindings.findChildViewById(rootView, id);
      if (numYes == null) {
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

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tvBeginDate;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate11;
      TextView tvDate11 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate11 == null) {
        break missingId;
      }

      id = R.id.tvDate111;
      TextView tvDate111 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate111 == null) {
        break missingId;
      }

      id = R.id.tvNenhao1;
      DancingNumberView tvNenhao1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao1 == null) {
        break missingId;
      }

      id = R.id.tvNenhao11;
      DancingNumberView tvNenhao11 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao11 == null) {
        break missingId;
      }

      id = R.id.tvNenhao111;
      DancingNumberView tvNenhao111 = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhao111 == null) {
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

      // view3, view33 and view333 are bound as plain View, so only the base View API is available
      // through them without a cast.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view333;
      View view333 = ViewBindings.findChildViewById(rootView, id);
      if (view333 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, the root type this binding declares; a root of any other
      // class throws ClassCastException here, after all lookups have succeeded.
      return new ActivityEnternumBinding((LinearLayout) rootView, chart, chart2, clView, clView1,
          clView2, iv1, iv11, iv111, kkk, kkk1, num30, numToday, numYes, radioGroup, refreshLayout,
          time1, time2, time3, time4, tv11, tv12, tvBeginDate, tvDate1, tvDate11, tvDate111,
          tvNenhao1, tvNenhao11, tvNenhao111, tvOverDate, tvtv1, tvtv2, tvtvtv1, tvtvtv2, view3,
          view33, view333);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // message; this runs only when a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so binding a tree built
    // from a different layout fails at runtime rather than at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
