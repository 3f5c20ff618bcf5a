/*
 * Gives typed access to the activity_create_area layout: under a ConstraintLayout root it holds an
 * EditText, three image views, seven text views and a nested title binding. The inflate overloads
 * inflate the layout and pass its root to bind. bind performs twelve lookups in a fixed order,
 * stops at the first miss and reports it by resource name, and otherwise hands every view to the
 * private constructor. The fields are public and final, so callers read and configure the views
 * directly but cannot replace them after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityCreateAreaBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its layout element must be an EditText or subclass, or assigning the lookup result in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCreateUpDown;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  /**
   * A child binding built by bind, not a view; the title's own views are reached through it.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * The twelve child references arrive in the same order they are looked up, and only bind calls
   * this.
   */
  private ActivityCreateAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvCreateUpDown, @NonNull TextView tvDelete, @NonNull TextView tvSave,
      @NonNull TextView tvTips,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCreateUpDown = tvCreateUpDown;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false gives the root layout params from it
    // without adding it. The explicit addView below then attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAreaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run from edt_content down to yong_title_layout; if iv2 and tv_tips were both
      // missing, bind would stop at iv2 and never check the rest.
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_create_up_down;
      TextView tvCreateUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUpDown == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title container is bound last, after every plain view is present.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityCreateAreaBinding((ConstraintLayout) rootView, edtContent, iv1, iv2, iv3,
          tv1, tv2, tv3, tvCreateUpDown, tvDelete, tvSave, tvTips, binding_yongTitleLayout);
    }
    // id still equals the failed lookup's value, and getResourceName gives a package:id/name
    // string, for example one ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
