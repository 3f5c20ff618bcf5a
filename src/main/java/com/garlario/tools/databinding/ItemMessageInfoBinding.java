/*
 * Holds final references to eleven views in the item_message_info layout, whose root is a
 * ConstraintLayout: two nested ConstraintLayouts, a ShadowLayout, seven TextViews and one plain
 * View. Views reach the holder only through bind, which both inflate overloads call after building
 * the tree. bind resolves each child by ID in a fixed order. It either constructs the holder with
 * all eleven or throws on the first one that is absent.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemMessageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBootom;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view11;

  private ItemMessageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBootom, @NonNull ConstraintLayout clBtn,
      @NonNull ShadowLayout iv2, @NonNull TextView tvContent, @NonNull TextView tvPass,
      @NonNull TextView tvQuery, @NonNull TextView tvReadStatus, @NonNull TextView tvReject,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View view11) {
    this.rootView = rootView;
    this.clBootom = clBootom;
    this.clBtn = clBtn;
    this.iv2 = iv2;
    this.tvContent = tvContent;
    this.tvPass = tvPass;
    this.tvQuery = tvQuery;
    this.tvReadStatus = tvReadStatus;
    this.tvReject = tvReject;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no parent-based layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's ConstraintLayout root rather than
    // parent, as bind's cast requires. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_message_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, so parent may
      // be null only when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup its ID goes into id, and a null result breaks to the error path with
      // that ID still set. If tv_time were absent, the message would name tv_time, and tv_title
      // and view11 would go unchecked.
      id = R.id.cl_bootom;
      ConstraintLayout clBootom = ViewBindings.findChildViewById(rootView, id);
      if (clBootom == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view11;
      // Any view type satisfies this lookup, so unlike the typed fields it cannot fail by class
      // mismatch, only by absence.
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      return new ItemMessageInfoBinding((ConstraintLayout) rootView, clBootom, clBtn, iv2, tvContent,
          tvPass, tvQuery, tvReadStatus, tvReject, tvTime, tvTitle, view11);
    }
    // getResourceName turns the stored int into a name such as com.garlario.tools:id/view11, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
