/*
 * Binds the activity_add_scene layout to typed fields, so callers get its edit field, image, list,
 * shadow container, four text views and title area directly. inflate creates the views and calls
 * bind. bind checks nine required ids one after another and throws at the first absent one.
 * Otherwise it returns an instance whose getRoot is the top ConstraintLayout.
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

public final class ActivityAddSceneBinding implements ViewBinding {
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
  public final TextView tvAddTask;

  /**
   * Holds the binding that ActivityTitleCommonTopLayoutNewBinding.bind made from the title area
   * view, not that view itself.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so the only way to get an instance is through bind once all nine views are found.
   */
  private ActivityAddSceneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull ImageView ivAdd, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout slLayout1, @NonNull TextView task, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAddTask,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.slLayout1 = slLayout1;
    this.task = task;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddTask = tvAddTask;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because false is passed; attaching happens
    // afterwards by hand, and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      // This id constant is read from another package's R class; the layout's view must carry that
      // id or this lookup breaks out with its name.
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

      id = R.id.tv_add_task;
      // The generic lookup casts on assignment, so a view with this id that is not a TextView
      // raises ClassCastException instead of the missing-view error.
      TextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityAddSceneBinding((ConstraintLayout) rootView, edt1, ivAdd, recyclerView,
          slLayout1, task, tv1, tv2, tvAddTask, binding_yongTitleLayout);
    }
    // id holds the lookup that broke out. If only tv_add_task were missing, the message would end
    // with its full resource name, for example <package>:id/tv_add_task, and the title area lookup
    // would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
