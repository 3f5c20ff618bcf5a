/*
 * Gives typed, final access to the views of the fragment_data layout, so callers reach them
 * without repeated lookups. Callers enter through an inflate method, which builds the tree from
 * R.layout.fragment_data and passes its root to bind, or they call bind directly on a tree that is
 * already inflated. bind resolves each required child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Apart from these view references the object keeps no state.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.CustomBarChart;
import com.garlario.tools.view.MyHorBarchart;
import com.github.mikephil.charting.charts.PieChart;
import com.lihang.ShadowLayout;

import me.trojx.dancingnumber.DancingNumberView;

/**
 * Instances come only from bind, so no field of a binding is ever null. After construction the
 * binding holds references into one view tree and never searches it again.
 */
public final class FragmentDataBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * element must be a LinearLayout; otherwise a ClassCastException is thrown, and only after every
   * lookup has already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this name keeps the capital first letter of its id R.id.NumLight.
   * numAll, numLed, numMusic, numStore and numVideo are DancingNumberView fields as well.
   */
  @NonNull
  public final DancingNumberView NumLight;

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final MyHorBarchart chart2;

  @NonNull
  public final PieChart chart4;

  @NonNull
  public final CustomBarChart chart5;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ConstraintLayout clView22;

  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll111;

  @NonNull
  public final RelativeLayout llOnoff;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final DancingNumberView numAll;

  @NonNull
  public final DancingNumberView numLed;

  @NonNull
  public final DancingNumberView numMusic;

  @NonNull
  public final DancingNumberView numStore;

  @NonNull
  public final DancingNumberView numVideo;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relSs;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvOff1;

  @NonNull
  public final TextView tvOn1;

  @NonNull
  public final TextView tvtv;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtv2;

  @NonNull
  public final TextView tvtv22;

  @NonNull
  public final TextView tvtvtv;

  @NonNull
  public final TextView tvtvtv1;

  @NonNull
  public final TextView tvtvtv2;

  @NonNull
  public final TextView tvtvtv22;

  @NonNull
  public final TextView txOff;

  @NonNull
  public final TextView txOn;

  /**
   * Only stores references, with no checks, because bind has already proven each argument
   * non-null. The argument order in bind must match this parameter list exactly. Many parameters
   * share a type, such as thirteen TextViews, so swapping two of them would still compile.
   */
  private FragmentDataBinding(@NonNull LinearLayout rootView,
      @NonNull DancingNumberView NumLight, @NonNull PieChart chart1,
      @NonNull MyHorBarchart chart2, @NonNull PieChart chart4, @NonNull CustomBarChart chart5,
      @NonNull ConstraintLayout clView, @NonNull ConstraintLayout clView1,
      @NonNull ConstraintLayout clView2, @NonNull ConstraintLayout clView22,
      @NonNull ShadowLayout iv2, @NonNull LinearLayout ll1, @NonNull LinearLayout ll11,
      @NonNull LinearLayout ll111, @NonNull RelativeLayout llOnoff, @NonNull LinearLayout lll,
      @NonNull DancingNumberView numAll, @NonNull DancingNumberView numLed,
      @NonNull DancingNumberView numMusic, @NonNull DancingNumberView numStore,
      @NonNull DancingNumberView numVideo, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout relSs, @NonNull TextView tvDpi, @NonNull TextView tvOff1,
      @NonNull TextView tvOn1, @NonNull TextView tvtv, @NonNull TextView tvtv1,
      @NonNull TextView tvtv2, @NonNull TextView tvtv22, @NonNull TextView tvtvtv,
      @NonNull TextView tvtvtv1, @NonNull TextView tvtvtv2, @NonNull TextView tvtvtv22,
      @NonNull TextView txOff, @NonNull TextView txOn) {
    this.rootView = rootView;
    this.NumLight = NumLight;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.chart4 = chart4;
    this.chart5 = chart5;
    this.clView = clView;
    this.clView1 = clView1;
    this.clView2 = clView2;
    this.clView22 = clView22;
    this.iv2 = iv2;
    this.ll1 = ll1;
    this.ll11 = ll11;
    this.ll111 = ll111;
    this.llOnoff = llOnoff;
    this.lll = lll;
    this.numAll = numAll;
    this.numLed = numLed;
    this.numMusic = numMusic;
    this.numStore = numStore;
    this.numVideo = numVideo;
    this.refresh = refresh;
    this.relSs = relSs;
    this.tvDpi = tvDpi;
    this.tvOff1 = tvOff1;
    this.tvOn1 = tvOn1;
    this.tvtv = tvtv;
    this.tvtv1 = tvtv1;
    this.tvtv2 = tvtv2;
    this.tvtv22 = tvtv22;
    this.tvtvtv = tvtvtv;
    this.tvtvtv1 = tvtvtv1;
    this.tvtvtv2 = tvtvtv2;
    this.tvtvtv22 = tvtvtv22;
    this.txOff = txOff;
    this.txOn = txOn;
  }

  /**
   * Returns the same LinearLayout on every call, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent. With a null parent the inflater creates no LayoutParams
   * for the root, so whoever later adds the root to a container must supply them.
   */
  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because passing true would return the parent instead of the
    // layout's own root, which bind needs. The parent is still passed so the root's layout
    // attributes are resolved against it.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    // Attaching by hand keeps the binding's root equal to the inflated view; addView appends it
    // after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, and only passing
    // every check reaches the return. Example: if both chart1 and tv_dpi are absent, the break
    // happens at chart1, so the message names chart1 and tv_dpi is never searched.
    missingId: {
      // id is assigned before each lookup because a break leaves the block before any later
      // assignment could run.
      id = R.id.NumLight;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view there has this id. A view of a different class with this id instead fails
      // with ClassCastException at this assignment.
      DancingNumberView NumLight = ViewBindings.findChildViewById(rootView, R.id.NumLight);
      if (NumLight == null) {
        break missingId;
      }

      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, R.id.chart1);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      MyHorBarchart chart2 = ViewBindings.findChildViewById(rootView, R.id.chart2);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.chart4;
      PieChart chart4 = ViewBindings.findChildViewById(rootView, R.id.chart4);
      if (chart4 == null) {
        break missingId;
      }

      id = R.id.chart5;
      CustomBarChart chart5 = ViewBindings.findChildViewById(rootView, R.id.chart5);
      if (chart5 == null) {
        break missingId;
      }

      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, R.id.cl_view);
      if (clView == null) {
        break missingId;
      }

      id = R.id.cl_view1;
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, R.id.cl_view1);
      if (clView1 == null) {
        break missingId;
      }

      id = R.id.cl_view2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, R.id.cl_view2);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.cl_view22;
      ConstraintLayout clView22 = ViewBindings.findChildViewById(rootView, R.id.cl_view22);
      if (clView22 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, R.id.ll1);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, R.id.ll11);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll111;
      LinearLayout ll111 = ViewBindings.findChildViewById(rootView, R.id.ll111);
      if (ll111 == null) {
        break missingId;
      }

      id = R.id.ll_onoff;
      RelativeLayout llOnoff = ViewBindings.findChildViewById(rootView, R.id.ll_onoff);
      if (llOnoff == null) {
        break missingId;
      }

      id = R.id.lll;
      LinearLayout lll = ViewBindings.findChildViewById(rootView, R.id.lll);
      if (lll == null) {
        break missingId;
      }

      id = R.id.numAll;
      DancingNumberView numAll = ViewBindings.findChildViewById(rootView, R.id.numAll);
      if (numAll == null) {
        break missingId;
      }

      id = R.id.numLed;
      DancingNumberView numLed = ViewBindings.findChildViewById(rootView, R.id.numLed);
      if (numLed == null) {
        break missingId;
      }

      id = R.id.numMusic;
      DancingNumberView numMusic = ViewBindings.findChildViewById(rootView, R.id.numMusic);
      if (numMusic == null) {
        break missingId;
      }

      id = R.id.numStore;
      DancingNumberView numStore = ViewBindings.findChildViewById(rootView, R.id.numStore);
      if (numStore == null) {
        break missingId;
      }

      id = R.id.numVideo;
      DancingNumberView numVideo = ViewBindings.findChildViewById(rootView, R.id.numVideo);
      if (numVideo == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rel_ss;
      RelativeLayout relSs = ViewBindings.findChildViewById(rootView, R.id.rel_ss);
      if (relSs == null) {
        break missingId;
      }

      id = R.id.tv_dpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, R.id.tv_dpi);
      if (tvDpi == null) {
        break missingId;
      }

      id = R.id.tv_off1;
      TextView tvOff1 = ViewBindings.findChildViewById(rootView, R.id.tv_off1);
      if (tvOff1 == null) {
        break missingId;
      }

      id = R.id.tv_on1;
      TextView tvOn1 = ViewBindings.findChildViewById(rootView, R.id.tv_on1);
      if (tvOn1 == null) {
        break missingId;
      }

      id = R.id.tvtv;
      TextView tvtv = ViewBindings.findChildViewById(rootView, R.id.tvtv);
      if (tvtv == null) {
        break missingId;
      }

      id = R.id.tvtv1;
      TextView tvtv1 = ViewBindings.findChildViewById(rootView, R.id.tvtv1);
      if (tvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtv2;
      TextView tvtv2 = ViewBindings.findChildViewById(rootView, R.id.tvtv2);
      if (tvtv2 == null) {
        break missingId;
      }

      id = R.id.tvtv22;
      TextView tvtv22 = ViewBindings.findChildViewById(rootView, R.id.tvtv22);
      if (tvtv22 == null) {
        break missingId;
      }

      id = R.id.tvtvtv;
      TextView tvtvtv = ViewBindings.findChildViewById(rootView, R.id.tvtvtv);
      if (tvtvtv == null) {
        break missingId;
      }

      id = R.id.tvtvtv1;
      TextView tvtvtv1 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv1);
      if (tvtvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtvtv2;
      TextView tvtvtv2 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv2);
      if (tvtvtv2 == null) {
        break missingId;
      }

      id = R.id.tvtvtv22;
      TextView tvtvtv22 = ViewBindings.findChildViewById(rootView, R.id.tvtvtv22);
      if (tvtvtv22 == null) {
        break missingId;
      }

      id = R.id.txOff;
      TextView txOff = ViewBindings.findChildViewById(rootView, R.id.txOff);
      if (txOff == null) {
        break missingId;
      }

      id = R.id.txOn;
      TextView txOn = ViewBindings.findChildViewById(rootView, R.id.txOn);
      if (txOn == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded.
      return new FragmentDataBinding((LinearLayout) rootView, NumLight, chart1, chart2, chart4,
          chart5, clView, clView1, clView2, clView22, iv2, ll1, ll11, ll111, llOnoff, lll, numAll,
          numLed, numMusic, numStore, numVideo, refresh, relSs, tvDpi, tvOff1, tvOn1, tvtv, tvtv1,
          tvtv2, tvtv22, tvtvtv, tvtvtv1, tvtvtv2, tvtvtv22, txOff, txOn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not forced to catch it. It means the inflated
    // tree does not match this binding's list of ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
