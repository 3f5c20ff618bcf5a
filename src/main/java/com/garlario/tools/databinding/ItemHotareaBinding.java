/*
 * Binds the item_hotarea layout, a LinearLayout root holding five TextViews (tvRemin, tvStopnum,
 * txAvtime, txName, txNum), to final fields. Both inflate overloads end in bind. bind finds each
 * TextView by ID and constructs the holder, or throws naming the first ID it could not find.
 * Because bind accepts any View, it also works on a tree inflated by other code.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemHotareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemin;

  @NonNull
  public final TextView tvStopnum;

  @NonNull
  public final TextView txAvtime;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNum;

  private ItemHotareaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRemin,
      @NonNull TextView tvStopnum, @NonNull TextView txAvtime, @NonNull TextView txName,
      @NonNull TextView txNum) {
    this.rootView = rootView;
    this.tvRemin = tvRemin;
    this.tvStopnum = tvStopnum;
    this.txAvtime = txAvtime;
    this.txName = txName;
    this.txNum = txNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the item's own LinearLayout, not
    // the parent, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.item_hotarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotareaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null. If tv_remin is present but tv_stopnum is not, id still
      // holds tv_stopnum when the block is exited, and the later three are never searched.
      id = R.id.tv_remin;
      TextView tvRemin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemin == null) {
        break missingId;
      }

      id = R.id.tv_stopnum;
      TextView tvStopnum = ViewBindings.findChildViewById(rootView, id);
      if (tvStopnum == null) {
        break missingId;
      }

      id = R.id.tx_avtime;
      TextView txAvtime = ViewBindings.findChildViewById(rootView, id);
      if (txAvtime == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // rather than the NullPointerException below.
      return new ItemHotareaBinding((LinearLayout) rootView, tvRemin, tvStopnum, txAvtime, txName,
          txNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
