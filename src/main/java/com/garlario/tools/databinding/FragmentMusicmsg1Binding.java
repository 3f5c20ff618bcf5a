/*
 * Gives typed access to the eight id-bearing views of the fragment_musicmsg1 layout, whose root is
 * kept as a ConstraintLayout. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind checks every id in order and either builds the instance or
 * throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentMusicmsg1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, this is final and guaranteed non-null once bind returns, so callers can
   * read its text without a null check.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The RecyclerView and the SwipeRefreshLayout are only located here. This class sets no adapter,
   * layout manager or refresh listener on them.
   */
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

  private FragmentMusicmsg1Binding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout kk, @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView search, @NonNull TextView view11,
      @NonNull TextView view111) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.view11 = view11;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicmsg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicmsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root, not parent, is returned and then bound.
    View root = inflater.inflate(R.layout.fragment_musicmsg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicmsg1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A null lookup breaks out of this block to the throw, with id left at the view that failed.
    missingId: {
      // Views are checked from edtName through view111. If both search and view111 were missing,
      // only search would be reported.
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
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

      id = R.id.view111;
      TextView view111 = ViewBindings.findChildViewById(rootView, id);
      if (view111 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      // The cast runs only after all eight lookups succeed.
      return new FragmentMusicmsg1Binding((ConstraintLayout) rootView, edtName, kk, llNoData,
          recyclerView, refreshLayout, search, view11, view111);
    }
    // The id is reported in package:type/entry form; for example, the message ends with id/edtName
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
