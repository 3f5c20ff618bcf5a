/*
 * Turns the fragment_data2 layout into one object with a typed, non-null field for each required
 * child view. The inflate methods build the view tree and pass its root to bind, and fragment code
 * can also call bind directly on a view tree it already has. bind looks up the children one by one
 * and calls the private constructor only when all of them are found. If any lookup fails, it
 * throws an exception that names the resource ID of the first view it could not find. getRoot
 * returns the root that bind received and cast to LinearLayout.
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
 * Instances come only from bind, since the constructor is private. So a binding object always has
 * every field filled.
 */
public final class FragmentData2Binding implements ViewBinding {
  /**
   * Same object that bind received; bind casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Only stores references. The parameter order must match the argument order of the single call
   * in bind, because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentData2Binding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull BarChart chart2, @NonNull LinearLayout clView, @NonNull ConstraintLayout clView1,
      @NonNull ConstraintLayout clView2, @NonNull ImageView iv1, @NonNull ImageView iv11,
      @NonNull ImageView iv111, @NonNull LinearLayout kkk, @NonNull LinearLayout kkk1,
      @NonNull RadioGroup radioGroup, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioButton time1, @NonNull RadioButton time2, @NonNull RadioButton time3,
      @NonNull RadioButton time4, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tvBeginDate, @NonNull TextView tvDate1, @NonNull TextView tvDate11,
      @NonNull TextView tvDate111, @NonNull DancingNumberView tvNenhao1,
      @NonNull DancingNumberView tvNenhao11, @NonNull DancingNumberView tvNenhao111,
      @NonNull TextView tvOverDate, @NonNull TextView tvtv1, @NonNull TextView tvtv2,
      @NonNull TextView tvtvtv1, @NonNull TextView tvtvtv2, @NonNull View view3,
      @NonNull View view33, @NonNull View view333) {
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
   * Gives the caller the top of the inflated tree, for example to return from a fragment's
   * view-creation step.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent to build layout params from, so the
   * root's own layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static FragmentData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise addView fails with
   * NullPointerException before any binding happens.
   */
  @NonNull
  public static FragmentData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here. With attachToRoot set, LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root. A non-null parent is still used
    // to create correct layout params.
    View root = inflater.inflate(R.layout.fragment_data2, parent, false);
    // The view is added by hand so that the returned binding still points at the layout root, not
    // at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means the views are already in the parent's hierarchy when the fields
    // are filled.
    return bind(root);
  }

  @NonNull
  public static FragmentData2Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress. After a break, it therefore names the view
    // that was not found.
    int id;
    // Any break leaves this labelled block before the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches the children of rootView and yields null when no child has the
      // ID. A missing or differently placed view in the XML therefore ends the lookups at that
      // point.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart2;
      BarChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      // Worked case: if chart and chart2 are found but no view has cl_view, id is R.id.cl_view at
      // the break, and the exception names cl_view.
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

      // The four time buttons are looked up separately below, not through this group. Each button
      // must therefore also be present with its own ID.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // A SwipeRefreshLayout has to be a descendant of rootView, not the root itself, for this
      // lookup to succeed.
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

      // These three fields use DancingNumberView from the me.trojx.dancingnumber library, so the
      // XML must declare that exact class or a subclass; otherwise the assignment fails with a
      // ClassCastException rather than a null.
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

      // Plain View lookups accept any view type with the matching ID, so only their presence is
      // checked.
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

      // This is the last lookup; once it passes, every local variable is non-null.
      id = R.id.view333;
      View view333 = ViewBindings.findChildViewById(rootView, id);
      if (view333 == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, when the layout's
      // root is not a LinearLayout.
      return new FragmentData2Binding((LinearLayout) rootView, chart, chart2, clView, clView1,
          clView2, iv1, iv11, iv111, kkk, kkk1, radioGroup, refreshLayout, time1, time2, time3,
          time4, tv11, tv12, tvBeginDate, tvDate1, tvDate11, tvDate111, tvNenhao1, tvNenhao11,
          tvNenhao111, tvOverDate, tvtv1, tvtv2, tvtvtv1, tvtvtv2, view3, view33, view333);
    }
    // getResourceName yields the package:type/entry form, so the message reads for example
    // "…:id/chart". This points straight at the XML entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
