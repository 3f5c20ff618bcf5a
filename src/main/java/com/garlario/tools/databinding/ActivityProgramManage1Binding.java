/*
 * Maps the activity_program_manage1 layout onto typed fields: nine plain views and the title bar,
 * which is wrapped in its own nested binding. inflate builds the tree from
 * R.layout.activity_program_manage1 and passes the root to bind. bind looks up each id in turn and
 * either throws at the first miss or hands all views to the private constructor. An instance
 * therefore always holds every field non-null, alongside the root returned by getRoot.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityProgramManage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  /**
   * Found views are cast to the declared field type, so the view with id ivBtn must be a TextView
   * or a subclass, or bind throws ClassCastException; the same holds for view11.
   */
  @NonNull
  public final TextView ivBtn;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView view11;

  /**
   * Holds the nested binding built from the title-bar view, not the view, so the title's children
   * are reached through it.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityProgramManage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull TextView ivBtn, @NonNull LinearLayout kk,
      @NonNull LinearLayout layNodata, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvTips, @NonNull TextView view11,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivBtn = ivBtn;
    this.kk = kk;
    this.layNodata = layNodata;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTips = tvTips;
    this.view11 = view11;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramManage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramManage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to the parent only by the step below; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_program_manage1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramManage1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the view that was not found; the return is reached
    // only after all ten lookups succeed.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      TextView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If edtName and ivBtn are found but kk is not, the break
      // leaves id at R.id.kk, so the message names kk and none of the later views are checked.
      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      id = R.id.layNodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title bar is looked up as a plain View and then passed to the nested binding's bind,
      // whose result is what gets stored.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new ActivityProgramManage1Binding((ConstraintLayout) rootView, edtName, ivBtn, kk,
          layNodata, llNoData, recyclerView, refreshLayout, tvTips, view11, binding_yongTitleLayout);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
