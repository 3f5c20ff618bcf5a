/*
 * Gives typed, non-null handles to the views of the activity_add_execution layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind, and bind can also be
 * used on a tree inflated elsewhere. bind looks up eight required children by id in a fixed order
 * and throws at the first one that is missing. Otherwise it builds an immutable instance whose
 * getRoot returns the top ConstraintLayout, with the title area exposed as a nested
 * ActivityTitleCommonTopLayoutNewBinding.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityAddExecutionBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree; bind casts the given view to ConstraintLayout, so the
   * layout's root element has to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final ImageView ivAdd;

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
   * Private so that instances only come from bind, after every view has been found.
   */
  private ActivityAddExecutionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull ImageView ivAdd, @NonNull RecyclerView recyclerView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand, so the parent still supplies layout params while
    // the call returns the layout's own root, which is what bind needs; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExecutionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = com.tuya.ota.R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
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
      // The title area is found as a plain View and then mapped by its own binding class, whose
      // fields reach the views inside it.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityAddExecutionBinding((ConstraintLayout) rootView, edt1, ivAdd,
          recyclerView, slLayout1, task, tv1, tv2, binding_yongTitleLayout);
    }
    // Reached only through a break, with id still holding the failed lookup, so only the first
    // missing view is named; if tv1 were absent the message would end in its full resource name,
    // such as <package>:id/tv1, and the two later lookups would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
