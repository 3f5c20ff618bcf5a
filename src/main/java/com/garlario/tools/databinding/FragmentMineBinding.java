/*
 * Gives typed, non-null references to the views of the fragment_mine layout, so callers do not
 * have to look each one up themselves. The usual path is inflate, then bind, then the private
 * constructor: inflate builds the view tree and optionally adds it to a parent, then bind looks up
 * each required child by id. If any lookup fails, bind throws and names the id; otherwise it
 * stores every view in a final field. The included title layout is wrapped in its own binding
 * class, so its children are reached through yongTitleLayout instead of separate fields here.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

/**
 * Instances are created only through bind, directly or by way of inflate, because the constructor
 * is private, so every field of an instance has passed bind's null check.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever view it was given to
   * ConstraintLayout, so bind only works on a root of that type.
   */
  private final ConstraintLayout rootView;

  public final ImageView cancel1;

  public final EditText edtPass1;

  public final EditText edtUser1;

  /**
   * The field types follow the layout, not the names: iv1, iv15, iv2, iv4, iv6, iv77, iv88 and
   * iv99 are ShadowLayout containers, while the other iv fields beside them are ImageView.
   */
  public final ShadowLayout iv1;

  public final ImageView iv11;

  public final ShadowLayout iv15;

  public final ImageView iv151;

  public final ShadowLayout iv2;

  public final ImageView iv22;

  public final ImageView iv3;

  public final ImageView iv3133;

  public final ImageView iv33;

  public final ImageView iv333;

  public final ImageView iv3333;

  public final ShadowLayout iv4;

  public final ImageView iv5;

  public final ShadowLayout iv6;

  public final ImageView iv7;

  public final ShadowLayout iv77;

  public final ImageView iv8;

  public final ShadowLayout iv88;

  public final ImageView iv9;

  public final ImageView iv919;

  public final ShadowLayout iv99;

  public final ImageView ivAgree1;

  public final ImageView ivCheck1;

  public final ImageView ivHead;

  /**
   * Despite its prefix, ivLoginOut is a TextView, and bind looks it up with that type.
   */
  public final TextView ivLoginOut;

  public final ImageView iviv11;

  /**
   * iviv21 is a CheckBox, not an image, so it carries checked state that the neighbouring
   * ImageView fields do not.
   */
  public final CheckBox iviv21;

  public final LinearLayout layCheck1;

  public final TextView llXieyi1;

  public final TextView llYinsi1;

  public final RelativeLayout relLogin1;

  public final Switch switchBtn;

  public final TextView title;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  public final TextView tv55;

  public final TextView tv555;

  public final TextView tvJzmm1;

  public final TextView tvLogin1;

  public final TextView tvPhone;

  public final TextView tvShopName;

  /**
   * tvTitle's id comes from a different module's R class than every other id in bind, so renaming
   * it in this app's resources would not change what bind looks for.
   */
  public final TextView tvTitle;

  public final TextView tvVersion;

  public final View view;

  public final View viewBar;

  /**
   * Holds the nested binding rather than the included layout's View, so callers reach that
   * layout's children through this object.
   */
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Every argument has already been checked for null by bind; the constructor only assigns them
   * and does no lookups of its own.
   */
  private FragmentMineBinding(ConstraintLayout rootView, ImageView cancel1, EditText edtPass1,
      EditText edtUser1, ShadowLayout iv1, ImageView iv11, ShadowLayout iv15, ImageView iv151,
      ShadowLayout iv2, ImageView iv22, ImageView iv3, ImageView iv3133, ImageView iv33,
      ImageView iv333, ImageView iv3333, ShadowLayout iv4, ImageView iv5, ShadowLayout iv6,
      ImageView iv7, ShadowLayout iv77, ImageView iv8, ShadowLayout iv88, ImageView iv9,
      ImageView iv919, ShadowLayout iv99, ImageView ivAgree1, ImageView ivCheck1, ImageView ivHead,
      TextView ivLoginOut, ImageView iviv11, CheckBox iviv21, LinearLayout layCheck1,
      TextView llXieyi1, TextView llYinsi1, RelativeLayout relLogin1, Switch switchBtn,
      TextView title, TextView tv3, TextView tv4, TextView tv5, TextView tv55, TextView tv555,
      TextView tvJzmm1, TextView tvLogin1, TextView tvPhone, TextView tvShopName, TextView tvTitle,
      TextView tvVersion, View view, View viewBar, ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.cancel1 = cancel1;
    this.edtPass1 = edtPass1;
    this.edtUser1 = edtUser1;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv15 = iv15;
    this.iv151 = iv151;
    this.iv2 = iv2;
    this.iv22 = iv22;
    this.iv3 = iv3;
    this.iv3133 = iv3133;
    this.iv33 = iv33;
    this.iv333 = iv333;
    this.iv3333 = iv3333;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv77 = iv77;
    this.iv8 = iv8;
    this.iv88 = iv88;
    this.iv9 = iv9;
    this.iv919 = iv919;
    this.iv99 = iv99;
    this.ivAgree1 = ivAgree1;
    this.ivCheck1 = ivCheck1;
    this.ivHead = ivHead;
    this.ivLoginOut = ivLoginOut;
    this.iviv11 = iviv11;
    this.iviv21 = iviv21;
    this.layCheck1 = layCheck1;
    this.llXieyi1 = llXieyi1;
    this.llYinsi1 = llYinsi1;
    this.relLogin1 = relLogin1;
    this.switchBtn = switchBtn;
    this.title = title;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv55 = tv55;
    this.tv555 = tv555;
    this.tvJzmm1 = tvJzmm1;
    this.tvLogin1 = tvLogin1;
    this.tvPhone = tvPhone;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.view = view;
    this.viewBar = viewBar;
    this.yongTitleLayout = yongTitleLayout;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout. Callers such as a
   * fragment's onCreateView can return it as the content view.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, the inflater cannot create layout params
   * for the root, so its layout_ attributes from XML are not applied. Use the three-argument form
   * when the eventual parent is known.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplies the parent to the inflater for layout params, but never lets the inflater attach.
   * Attaching there would make it return the parent instead of the inflated root, and bind needs
   * the root.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException. Callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the lookups work the same whether or not the root now sits in the
    // parent.
    return bind(root);
  }

  /**
   * Throws instead of returning null when any required view is absent. For example, if edt_user1
   * is missing, id still holds R.id.edt_user1 at the break, and the exception message names that
   * resource.
   */
  public static FragmentMineBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break from this block skips the constructor call and falls through to the throw. Only a
    // full run of the lookups reaches the return.
    missingId: {
      // ViewBindings.findChildViewById searches only beneath rootView, not rootView itself.
      // Lookups run in the order written, and the first one missing stops the rest.
      id = R.id.cancel1;
      ImageView cancel1 = ViewBindings.findChildViewById(rootView, id);
      if (cancel1 == null) {
        break missingId;
      }

      id = R.id.edt_pass1;
      EditText edtPass1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPass1 == null) {
        break missingId;
      }

      id = R.id.edt_user1;
      EditText edtUser1 = ViewBindings.findChildViewById(rootView, id);
      if (edtUser1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShadowLayout iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_15;
      ShadowLayout iv15 = ViewBindings.findChildViewById(rootView, id);
      if (iv15 == null) {
        break missingId;
      }

      id = R.id.iv151;
      ImageView iv151 = ViewBindings.findChildViewById(rootView, id);
      if (iv151 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_22;
      ImageView iv22 = ViewBindings.findChildViewById(rootView, id);
      if (iv22 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_3133;
      ImageView iv3133 = ViewBindings.findChildViewById(rootView, id);
      if (iv3133 == null) {
        break missingId;
      }

      id = R.id.iv_33;
      ImageView iv33 = ViewBindings.findChildViewById(rootView, id);
      if (iv33 == null) {
        break missingId;
      }

      id = R.id.iv_333;
      ImageView iv333 = ViewBindings.findChildViewById(rootView, id);
      if (iv333 == null) {
        break missingId;
      }

      id = R.id.iv_3333;
      ImageView iv3333 = ViewBindings.findChildViewById(rootView, id);
      if (iv3333 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShadowLayout iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ShadowLayout iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv77;
      ShadowLayout iv77 = ViewBindings.findChildViewById(rootView, id);
      if (iv77 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv88;
      ShadowLayout iv88 = ViewBindings.findChildViewById(rootView, id);
      if (iv88 == null) {
        break missingId;
      }

      id = R.id.iv9;
      ImageView iv9 = ViewBindings.findChildViewById(rootView, id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.iv919;
      ImageView iv919 = ViewBindings.findChildViewById(rootView, id);
      if (iv919 == null) {
        break missingId;
      }

      id = R.id.iv99;
      ShadowLayout iv99 = ViewBindings.findChildViewById(rootView, id);
      if (iv99 == null) {
        break missingId;
      }

      id = R.id.ivAgree1;
      ImageView ivAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree1 == null) {
        break missingId;
      }

      id = R.id.ivCheck1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLoginOut;
      TextView ivLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginOut == null) {
        break missingId;
      }

      id = R.id.iv_iv_11;
      ImageView iviv11 = ViewBindings.findChildViewById(rootView, id);
      if (iviv11 == null) {
        break missingId;
      }

      id = R.id.iv_iv_21;
      CheckBox iviv21 = ViewBindings.findChildViewById(rootView, id);
      if (iviv21 == null) {
        break missingId;
      }

      id = R.id.lay_check1;
      LinearLayout layCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (layCheck1 == null) {
        break missingId;
      }

      id = R.id.llXieyi1;
      TextView llXieyi1 = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi1 == null) {
        break missingId;
      }

      id = R.id.llYinsi1;
      TextView llYinsi1 = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi1 == null) {
        break missingId;
      }

      id = R.id.rel_login1;
      RelativeLayout relLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (relLogin1 == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_55;
      TextView tv55 = ViewBindings.findChildViewById(rootView, id);
      if (tv55 == null) {
        break missingId;
      }

      id = R.id.tv_555;
      TextView tv555 = ViewBindings.findChildViewById(rootView, id);
      if (tv555 == null) {
        break missingId;
      }

      id = R.id.tv_jzmm1;
      TextView tvJzmm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJzmm1 == null) {
        break missingId;
      }

      id = R.id.tvLogin1;
      TextView tvLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a different module's R class; its view must
      // still sit under rootView for the lookup to succeed.
      id = com.tuya.ota.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, because its type is whatever the
      // included layout's root is. It is then handed to the nested binding.
      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included layout and can throw for its own
      // missing ids, after every check in this method has already passed.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The ConstraintLayout cast happens only after all lookups succeed. A root of another type
      // therefore fails here with a ClassCastException, not with the missing-view message.
      return new FragmentMineBinding((ConstraintLayout) rootView, cancel1, edtPass1, edtUser1, iv1,
          iv11, iv15, iv151, iv2, iv22, iv3, iv3133, iv33, iv333, iv3333, iv4, iv5, iv6, iv7, iv77,
          iv8, iv88, iv9, iv919, iv99, ivAgree1, ivCheck1, ivHead, ivLoginOut, iviv11, iviv21,
          layCheck1, llXieyi1, llYinsi1, relLogin1, switchBtn, title, tv3, tv4, tv5, tv55, tv555,
          tvJzmm1, tvLogin1, tvPhone, tvShopName, tvTitle, tvVersion, view, viewBar,
          binding_yongTitleLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // shows the resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here on purpose when a required view is absent, so callers
    // see the failure at bind time instead of later, when the field would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
