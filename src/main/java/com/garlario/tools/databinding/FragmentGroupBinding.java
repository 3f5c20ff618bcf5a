/*
 * Binds the fragment_group layout, whose root is a RelativeLayout, to five typed fields, including
 * a SwipeRefreshLayout. inflate creates the tree and passes it to bind, or an existing tree can be
 * given to bind directly. bind checks the five ids in order and throws a NullPointerException
 * naming the first one absent. Otherwise it returns a binding whose fields are all filled.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type must match the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the refreshLayout id, the last of the five lookups.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private FragmentGroupBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout kk, @NonNull LinearLayout layNodata,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens explicitly in the next step.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    // A true flag needs a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so when refreshLayout is missing the message names it only after the other
      // four views were found.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all five views exist.
      return new FragmentGroupBinding((RelativeLayout) rootView, edtName, kk, layNodata,
          recyclerView, refreshLayout);
    }
    // id is left at the value set just before the failing break. If edt_name is absent, the
    // message names it and none of the later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
