/*
 * Holds typed references to the views of the activity_add_wyscene layout, whose root is a
 * LinearLayout. inflate creates the views and passes the root to bind. bind checks eight required
 * ids in order and throws at the first one absent. Otherwise it returns one immutable instance
 * that also carries the title area's own ActivityTitleCommonTopLayoutNewBinding.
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

public final class ActivityAddWysceneBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout after all lookups succeed, so the layout's root
   * must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt1;

  /**
   * Looked up with a TextView target, so the view with the iv_add id in this layout has to be a
   * TextView.
   */
  @NonNull
  public final TextView ivAdd;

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

  /**
   * Private; bind calls it only after all eight lookups succeed.
   */
  private ActivityAddWysceneBinding(@NonNull LinearLayout rootView, @NonNull EditText edt1,
      @NonNull TextView ivAdd, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout slLayout1, @NonNull TextView task, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.ivAdd = ivAdd;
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
  public static ActivityAddWysceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWysceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching is done by hand after
    // inflation, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_add_wyscene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWysceneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = com.tuya.ota.R.id.iv_add;
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      // This id comes from a different package's R class than most lookups here; the view in the
      // layout must carry that id.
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
      // Only the title area's outer view is checked in this method; its inner views are resolved
      // by that class's own bind.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityAddWysceneBinding((LinearLayout) rootView, edt1, ivAdd, recyclerView,
          slLayout1, task, tv1, tv2, binding_yongTitleLayout);
    }
    // id still holds the failed lookup. For example, if task were missing, the message would end
    // with its full resource name and tv1, tv2 and the title area would not be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
