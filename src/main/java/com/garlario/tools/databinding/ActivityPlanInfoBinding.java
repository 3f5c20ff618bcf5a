/*
 * Maps the activity_plan_info layout onto typed fields: a search edit field and search text, a
 * refreshable list, a ShadowLayout container, two plain text views and the shared title block.
 * inflate builds the tree from that layout and passes it to bind. bind can also wrap a tree
 * inflated elsewhere. bind looks up eight views in a fixed order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first absent id, and no
 * partial binding is ever returned.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityPlanInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A ShadowLayout from the imported library, found by the id sl_layout1 like any other view.
   */
  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSearch;

  /**
   * A nested binding rather than a view; its fields give access to the title layout's own
   * children.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityPlanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShadowLayout slLayout1,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvSearch,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.slLayout1 = slLayout1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSearch = tvSearch;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller adds it, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can derive layout params; attaching happens
    // separately so the binding is built from the root itself. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Resource ids use underscores, as in edt_content, while the fields use camel case. A rename
      // in the layout must change both this lookup and the field.
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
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

      id = R.id.sl_layout1;
      // Fails with ClassCastException at this assignment if the view under sl_layout1 is not a
      // ShadowLayout.
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Reached only when all seven earlier lookups and the title lookup have succeeded.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Arguments follow the constructor's parameter order. Swapping tv1 and tv2 here would
      // compile, since both are TextView, but would mix up the two fields.
      return new ActivityPlanInfoBinding((ConstraintLayout) rootView, edtContent, recyclerView,
          refreshLayout, slLayout1, tv1, tv2, tvSearch, binding_yongTitleLayout);
    }
    // Example: if tv2 is missing, the block ends at its check with id equal to R.id.tv2, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
