/*
 * Binds fourteen views of the activity_login layout to typed final fields. The inflate overloads
 * read the layout and pass its root to bind. bind finds each child by id in the order the fields
 * are declared, and it calls the private constructor only when all fourteen are present. As a
 * result, no public field of a returned binding is null. If a lookup fails, binding ends with a
 * NullPointerException that names the id of that view. Three of the ids are read from R classes of
 * other packages rather than the app's own R.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUser;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView iviv1;

  /**
   * Typed as CheckBox, unlike its neighbour iviv1. The view under this id must therefore be a
   * CheckBox or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox iviv2;

  @NonNull
  public final TextView llXieyi;

  @NonNull
  public final TextView llYinsi;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvJzmm;

  @NonNull
  public final TextView tvLogin;

  /**
   * Declared as a plain View, so a widget of any type carrying this id satisfies the binding.
   */
  @NonNull
  public final View view;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPass,
      @NonNull EditText edtUser, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivAgree, @NonNull ImageView ivCheck, @NonNull ImageView iviv1,
      @NonNull CheckBox iviv2, @NonNull TextView llXieyi, @NonNull TextView llYinsi,
      @NonNull ImageView logo, @NonNull TextView tvJzmm, @NonNull TextView tvLogin,
      @NonNull View view) {
    this.rootView = rootView;
    this.edtPass = edtPass;
    this.edtUser = edtUser;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAgree = ivAgree;
    this.ivCheck = ivCheck;
    this.iviv1 = iviv1;
    this.iviv2 = iviv2;
    this.llXieyi = llXieyi;
    this.llYinsi = llYinsi;
    this.logo = logo;
    this.tvJzmm = tvJzmm;
    this.tvLogin = tvLogin;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, addView does so
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id naming that
    // view. If several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.edtPass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtUser;
      EditText edtUser = ViewBindings.findChildViewById(rootView, id);
      if (edtUser == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout must use that id rather than
      // one of the app's own. iv2 and ivCheck below follow the same rule, each with its own R
      // class.
      id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = com.tuya.smart.alarm.R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iviv1;
      ImageView iviv1 = ViewBindings.findChildViewById(rootView, id);
      if (iviv1 == null) {
        break missingId;
      }

      id = R.id.iviv2;
      CheckBox iviv2 = ViewBindings.findChildViewById(rootView, id);
      if (iviv2 == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      TextView llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      TextView llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_jzmm;
      TextView tvJzmm = ViewBindings.findChildViewById(rootView, id);
      if (tvJzmm == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, edtPass, edtUser, iv1, iv2,
          ivAgree, ivCheck, iviv1, iviv2, llXieyi, llYinsi, logo, tvJzmm, tvLogin, view);
    }
    // getResourceName converts the int id back to its full package:type/name form for the message.
    // For example, if tv_login were absent, the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
