/*
 * Binds twenty-two views of the activity_main layout to typed final fields, so an activity can use
 * them without calling findViewById. The inflate overloads read the layout, optionally attach it
 * to a parent, and hand its root to bind. bind resolves each id in the order the fields are
 * declared, and it reaches the private constructor only when every lookup returns a view. As a
 * result, a returned binding never holds a null field. The first id that cannot be found ends
 * binding with a NullPointerException naming it. The cancel and ivCheck ids are read from R
 * classes of other packages.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUser;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView iviv1;

  /**
   * Typed as CheckBox while iviv1 is an ImageView. The view under this id must be a CheckBox or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox iviv2;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final TextView llXieyi;

  @NonNull
  public final TextView llYinsi;

  /**
   * Exposed alongside the RadioButton fields below. Because rbMdata is a LinearLayout, it cannot
   * be used where a RadioButton is expected.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbHome;

  /**
   * Typed LinearLayout even though the neighbouring rb fields are RadioButtons. Code using it must
   * treat it as a layout, and a cast to RadioButton would fail.
   */
  @NonNull
  public final LinearLayout rbMdata;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMine;

  /**
   * Exposed as a RelativeLayout, so the view with this id in the layout must be a RelativeLayout
   * or a subclass.
   */
  @NonNull
  public final RelativeLayout relLogin;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView tvJzmm;

  @NonNull
  public final TextView tvLogin;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText edtPass, @NonNull EditText edtUser, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgMessage, @NonNull ImageView ivAgree, @NonNull ImageView ivCheck,
      @NonNull ImageView iviv1, @NonNull CheckBox iviv2, @NonNull LinearLayout layCheck,
      @NonNull TextView llXieyi, @NonNull TextView llYinsi, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbData, @NonNull RadioButton rbHome, @NonNull LinearLayout rbMdata,
      @NonNull RadioButton rbMessage, @NonNull RadioButton rbMine,
      @NonNull RelativeLayout relLogin, @NonNull TextView textMessage, @NonNull TextView tvJzmm,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edtPass = edtPass;
    this.edtUser = edtUser;
    this.frameLayout = frameLayout;
    this.imgMessage = imgMessage;
    this.ivAgree = ivAgree;
    this.ivCheck = ivCheck;
    this.iviv1 = iviv1;
    this.iviv2 = iviv2;
    this.layCheck = layCheck;
    this.llXieyi = llXieyi;
    this.llYinsi = llYinsi;
    this.radioGroup = radioGroup;
    this.rbData = rbData;
    this.rbHome = rbHome;
    this.rbMdata = rbMdata;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.relLogin = relLogin;
    this.textMessage = textMessage;
    this.tvJzmm = tvJzmm;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent then only supplies layout
    // params. Attaching happens through addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every lookup stores its id before searching. A break therefore leaves id on the exact view
    // that was not found, and later lookups never run.
    missingId: {
      // This id comes from another package's R class, so the layout must carry that id rather than
      // one declared by the app.
      id = com.tuya.ota.R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // Like cancel, this id is read from another package's R class, not the app's own.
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

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = ViewBindings.findChildViewById(rootView, id);
      if (rbData == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mdata;
      // The found view is cast to LinearLayout here, so a RadioButton under this id would throw
      // ClassCastException instead of binding.
      LinearLayout rbMdata = ViewBindings.findChildViewById(rootView, id);
      if (rbMdata == null) {
        break missingId;
      }

      id = R.id.rb_message;
      RadioButton rbMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rel_login;
      RelativeLayout relLogin = ViewBindings.findChildViewById(rootView, id);
      if (relLogin == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new ActivityMainBinding((ConstraintLayout) rootView, cancel, edtPass, edtUser,
          frameLayout, imgMessage, ivAgree, ivCheck, iviv1, iviv2, layCheck, llXieyi, llYinsi,
          radioGroup, rbData, rbHome, rbMdata, rbMessage, rbMine, relLogin, textMessage, tvJzmm,
          tvLogin);
    }
    // getResourceName maps the int id back to its package:type/name string. For example, if
    // text_message were absent, the message would name that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
