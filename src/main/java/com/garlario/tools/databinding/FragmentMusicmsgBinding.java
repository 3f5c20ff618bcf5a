/*
 * Binds the three id-bearing views of the fragment_musicmsg layout under its ConstraintLayout
 * root, using the same inflate-then-bind path and fail-fast lookup as the other bindings. R.id
 * values are shared across one app's layouts, so llNoData, recyclerView and refreshLayout are the
 * same ints that FragmentMusicmsg1Binding looks up.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentMusicmsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentMusicmsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself reaches bind; parent, when non-null,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_musicmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root inflated from fragment_musicmsg1 would also pass here, because all three ids are among
   * that binding's lookups and its root is cast to ConstraintLayout in the same way.
   */
  @NonNull
  public static FragmentMusicmsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if llNoData and refreshLayout are both absent,
      // the message names llNoData.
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

      return new FragmentMusicmsgBinding((ConstraintLayout) rootView, llNoData, recyclerView,
          refreshLayout);
    }
    // Reaching this line means one of the three lookups returned null, and getResourceName turns
    // its id into a readable package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
