/*
 * Binds the views of the activity_nobelong layout: a name field, several LinearLayout sections, a
 * count text, a RecyclerView inside a SwipeRefreshLayout, a search image and two TextViews. No
 * nested binding is built; every field comes from a plain id lookup under the root. The inflate
 * overloads create the layout and pass it to bind. bind either returns a binding with all thirteen
 * views present or throws naming the first missing one.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityNobelongBinding implements ViewBinding {
  /**
   * The outermost view; bind casts it to LinearLayout, so a layout with any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout layConcrol;

  @NonNull
  public final LinearLayout layMove;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final LinearLayout layRelation;

  @NonNull
  public final LinearLayout layTianjia;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  /**
   * Typed TextView despite the name, so callers can set text on it directly.
   */
  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view111;

  /**
   * Private and reached only from bind, which supplies these thirteen views in this order after
   * checking each for null.
   */
  private ActivityNobelongBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout kk, @NonNull LinearLayout layConcrol, @NonNull LinearLayout layMove,
      @NonNull LinearLayout layNodata, @NonNull LinearLayout layRelation,
      @NonNull LinearLayout layTianjia, @NonNull TextView num, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView search, @NonNull TextView view11,
      @NonNull TextView view111) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.layConcrol = layConcrol;
    this.layMove = layMove;
    this.layNodata = layNodata;
    this.layRelation = layRelation;
    this.layTianjia = layTianjia;
    this.num = num;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.view11 = view11;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityNobelongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails when addView is called.
   */
  @NonNull
  public static ActivityNobelongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so the call returns this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_nobelong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNobelongBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // Breaks leave this labelled block at the first failed lookup, skipping the constructor call
    // entirely.
    missingId: {
      // id is assigned before each lookup so the error below can name whichever view was absent.
      // If edt_name and search were both missing, edt_name is reported, because it is checked
      // first.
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

      id = R.id.lay_concrol;
      LinearLayout layConcrol = ViewBindings.findChildViewById(rootView, id);
      if (layConcrol == null) {
        break missingId;
      }

      id = R.id.lay_move;
      LinearLayout layMove = ViewBindings.findChildViewById(rootView, id);
      if (layMove == null) {
        break missingId;
      }

      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.lay_relation;
      LinearLayout layRelation = ViewBindings.findChildViewById(rootView, id);
      if (layRelation == null) {
        break missingId;
      }

      id = R.id.lay_tianjia;
      LinearLayout layTianjia = ViewBindings.findChildViewById(rootView, id);
      if (layTianjia == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh_layout and recycler_view are checked separately, so each must carry its own id in
      // the layout.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every one of the thirteen ids was found.
      id = R.id.view111;
      TextView view111 = ViewBindings.findChildViewById(rootView, id);
      if (view111 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all child views have been found.
      return new ActivityNobelongBinding((LinearLayout) rootView, edtName, kk, layConcrol, layMove,
          layNodata, layRelation, layTianjia, num, recyclerView, refreshLayout, search, view11,
          view111);
    }
    // getResourceName gives the full name of the id left from the failed step, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying that name, so a binding with an absent view is
    // never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
