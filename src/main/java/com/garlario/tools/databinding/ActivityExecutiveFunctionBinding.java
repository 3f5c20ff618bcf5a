/*
 * Binds the activity_executive_function layout: a ConstraintLayout root holding a RecyclerView, a
 * ShadowLayout, a TextView and an included title bar. Both inflate methods lead into bind, which
 * checks the four child ids in order. For the title bar it wraps the view it finds in
 * ActivityTitleCommonTopLayoutNewBinding, so that part is reached through a nested binding rather
 * than a direct View field.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityExecutiveFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityExecutiveFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slLayout1 = slLayout1;
    this.tv1 = tv1;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExecutiveFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and attachment is done by hand afterwards, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_executive_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutiveFunctionBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      // Looked up as a plain View because the include is represented by its own binding class,
      // which is built on the next line.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Delegates to the title bar's own binding class, so any rules about the views inside the
      // include belong to that class, not this one.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The root is cast to ConstraintLayout; a root of any other class throws ClassCastException.
      return new ActivityExecutiveFunctionBinding((ConstraintLayout) rootView, recyclerView,
          slLayout1, tv1, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
