/*
 * Provides typed access to the views of the activity_add_wyone layout, whose root is a
 * LinearLayout. inflate builds the views from that layout and passes the root to bind. bind
 * resolves ten required ids in order and throws on the first one missing. Otherwise it returns an
 * instance holding them together with a nested ActivityTitleCommonTopLayoutNewBinding for the
 * title area.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityAddWyoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt1;

  /**
   * Typed TextView: bind looks up the iv_add id with a TextView target, so the view carrying that
   * id in this layout must be a TextView.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivAddg;

  @NonNull
  public final LinearLayout kkkh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityAddWyoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edt1,
      @NonNull TextView ivAdd, @NonNull TextView ivAddg, @NonNull LinearLayout kkkh,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slLayout1, @NonNull TextView task,
      @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.ivAdd = ivAdd;
    this.ivAddg = ivAddg;
    this.kkkh = kkkh;
    this.recyclerView = recyclerView;
    this.slLayout1 = slLayout1;
    this.task = task;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWyoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWyoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view as the layout's own root for bind;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_wyone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWyoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      // The id constant here belongs to another package's R class; the lookup only succeeds if the
      // layout's view has that id.
      id = com.tuya.ota.R.id.iv_add;
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_addg;
      TextView ivAddg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddg == null) {
        break missingId;
      }

      id = R.id.kkkh;
      // The assignment casts the generic result, so a view with this id that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout kkkh = ViewBindings.findChildViewById(rootView, id);
      if (kkkh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_layout1;
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast runs only once all ten lookups have found their views.
      return new ActivityAddWyoneBinding((LinearLayout) rootView, edt1, ivAdd, ivAddg, kkkh,
          recyclerView, slLayout1, task, tv1, tv2, binding_yongTitleLayout);
    }
    // Only reached by a break. With kkkh absent, id is R.id.kkkh, the message ends with its full
    // resource name, and the six lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
