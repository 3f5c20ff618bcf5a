/*
 * Binds the three views that the activity_record_list layout must provide: a ListView, a TextView
 * and the included title layout, which is wrapped in its own binding. inflate builds the layout
 * and passes its root to bind. bind looks up the ids in order and throws, naming the first one
 * absent. Otherwise it casts the root to LinearLayout and builds the object.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvRecord;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so only bind constructs this, and only with all three views already checked for null.
   */
  private ActivityRecordListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvRecord,
      @NonNull TextView txTime,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.lvRecord = lvRecord;
    this.txTime = txTime;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's own root. parent is passed only so
    // that matching layout params are built.
    View root = inflater.inflate(R.layout.activity_record_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    int id;
    // For example, with lv_record found but tx_time absent, the block exits holding R.id.tx_time,
    // and the title layout is never searched.
    missingId: {
      id = R.id.lv_record;
      ListView lvRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvRecord == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityRecordListBinding((LinearLayout) rootView, lvRecord, txTime,
          binding_yongTitleLayout);
    }
    // The full id name goes into the message, e.g. "com.garlario.tools:id/lv_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
