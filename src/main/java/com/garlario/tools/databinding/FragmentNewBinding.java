/*
 * Gives typed, non-null access to the required children of the fragment_new layout so callers
 * avoid repeated id lookups. A caller either calls inflate, which builds the layout and hands its
 * root to bind, or calls bind directly on a root that was inflated elsewhere. bind looks up six
 * children by resource id in a fixed order and constructs the object only when every lookup
 * succeeds; otherwise it throws and names the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.youth.banner.Banner;

public final class FragmentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView txTime;

  private FragmentNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull LinearLayout layTime, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scroll,
      @NonNull TextView txTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layTime = layTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params that suit
    // it, while the add below is done by hand; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor to the shared error
    // path, so the later lookups are skipped.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tx_Time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; reaching this line means all six
      // children were found.
      return new FragmentNewBinding((RelativeLayout) rootView, bannerView, layTime, recyclerView,
          refreshLayout, scroll, txTime);
    }
    // Example: if banner_view is found but lay_time is not, id still holds R.id.lay_time, so the
    // message names lay_time as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
