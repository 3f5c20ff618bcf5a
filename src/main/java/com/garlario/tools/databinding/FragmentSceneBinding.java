/*
 * Wraps the inflated fragment_scene layout, a RelativeLayout root holding an EditText, two
 * LinearLayouts, a RecyclerView, a SwipeRefreshLayout and a TextView, in one object whose public
 * final fields give direct access to those children. Both inflate overloads end in bind, which
 * finds every child by id once and either builds the holder or throws, naming the first id it
 * could not find. Callers keep the returned binding and reach views through its fields and getRoot
 * instead of repeating lookups.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentSceneBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, whose return type narrows ViewBinding's View
   * to RelativeLayout.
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

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView view111;

  private FragmentSceneBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout kk, @NonNull LinearLayout layNodata, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView view111) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout parameters from a container, and no
    // attaching, so the null parent is never used by addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and the parent
    // only supplies layout parameters; attaching happens separately below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.edt_name;
      // The generic result is cast to EditText on assignment, so a view of another class under
      // edt_name throws ClassCastException instead of reaching the missingId path.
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

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all six child lookups have succeeded.
      return new FragmentSceneBinding((RelativeLayout) rootView, edtName, kk, layNodata,
          recyclerView, refreshLayout, view111);
    }
    // id still holds the value set just before the failing break; for example, if edt_name and kk
    // are found but lay_nodata is not, the message names lay_nodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
