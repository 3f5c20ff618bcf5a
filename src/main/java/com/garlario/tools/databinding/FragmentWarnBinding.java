/*
 * Holds the fragment_warn layout, whose ConstraintLayout root contains a LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and a TextView, each kept as a public final field. Either
 * inflate overload inflates the layout and ends in bind, which finds the four children in that
 * order and builds the holder, or throws NullPointerException naming the first id not found.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentWarnBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind must cast the given root to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView view111;

  private FragmentWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView view111) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; this is only valid because attachToParent is false, so addView
    // is never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind and the
    // ConstraintLayout cast expect; attaching, if asked for, follows separately.
    View root = inflater.inflate(R.layout.fragment_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // These R.id constants are the same ones fragment_scene's binding uses; each search runs
      // only under this rootView, so sharing the ids causes no clash.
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

      id = R.id.view111;
      TextView view111 = ViewBindings.findChildViewById(rootView, id);
      if (view111 == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new FragmentWarnBinding((ConstraintLayout) rootView, llNoData, recyclerView,
          refreshLayout, view111);
    }
    // id holds the last value assigned before the break, e.g. refreshLayout's id when ll_no_data
    // and recyclerView were found but refreshLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
