/*
 * Gives typed access to the views of the fragment_dev layout through final fields. inflate builds
 * the tree from R.layout.fragment_dev and passes its root to bind, or bind is called on an
 * existing tree. bind checks the thirteen required children in a fixed order and returns an
 * instance built by the private constructor. If any lookup returns null, it throws a
 * NullPointerException naming the first missing id. The binding performs no lookups after
 * construction.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FragmentDevBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts to RelativeLayout only once all lookups succeed, so the
   * layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout layCheckall;

  @NonNull
  public final LinearLayout layConcrol;

  @NonNull
  public final LinearLayout layMove;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final LinearLayout layRelation;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view111;

  /**
   * Only bind calls this, after proving each view non-null. Several parameters share LinearLayout
   * or TextView types, so the call in bind must keep this exact order, or views would land in the
   * wrong fields without a compile error.
   */
  private FragmentDevBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout kk, @NonNull LinearLayout layCheckall,
      @NonNull LinearLayout layConcrol, @NonNull LinearLayout layMove,
      @NonNull LinearLayout layNodata, @NonNull LinearLayout layRelation, @NonNull TextView num,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView search, @NonNull TextView view11, @NonNull TextView view111) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.layCheckall = layCheckall;
    this.layConcrol = layConcrol;
    this.layMove = layMove;
    this.layNodata = layNodata;
    this.layRelation = layRelation;
    this.num = num;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.view11 = view11;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it carries no LayoutParams until the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // requires. The parent argument still lets the root's layout attributes be resolved.
    View root = inflater.inflate(R.layout.fragment_dev, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is appended after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // id is set before every lookup, so a break leaves it holding the failing id. Example: if
    // refreshLayout and search are both absent, the break at refreshLayout makes the message name
    // refreshLayout, and search is never checked.
    missingId: {
      id = R.id.edtName;
      // findChildViewById searches only below rootView and returns null for an absent id. A view
      // of a different class under this id fails with ClassCastException at the assignment
      // instead.
      EditText edtName = ViewBindings.findChildViewById(rootView, R.id.edtName);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, R.id.kk);
      if (kk == null) {
        break missingId;
      }

      id = R.id.layCheckall;
      LinearLayout layCheckall = ViewBindings.findChildViewById(rootView, R.id.layCheckall);
      if (layCheckall == null) {
        break missingId;
      }

      id = R.id.layConcrol;
      LinearLayout layConcrol = ViewBindings.findChildViewById(rootView, R.id.layConcrol);
      if (layConcrol == null) {
        break missingId;
      }

      id = R.id.layMove;
      LinearLayout layMove = ViewBindings.findChildViewById(rootView, R.id.layMove);
      if (layMove == null) {
        break missingId;
      }

      id = R.id.layNodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, R.id.layNodata);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.layRelation;
      LinearLayout layRelation = ViewBindings.findChildViewById(rootView, R.id.layRelation);
      if (layRelation == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
      if (num == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, R.id.search);
      if (search == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, R.id.view11);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view111;
      TextView view111 = ViewBindings.findChildViewById(rootView, R.id.view111);
      if (view111 == null) {
        break missingId;
      }

      // The argument order follows the constructor exactly. rootView is cast here, after every
      // check has passed.
      return new FragmentDevBinding((RelativeLayout) rootView, edtName, kk, layCheckall, layConcrol,
          layMove, layNodata, layRelation, num, recyclerView, refreshLayout, search, view11,
          view111);
    }
    // Runs only when a break left the block early. getResourceName gives the id's full resource
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
