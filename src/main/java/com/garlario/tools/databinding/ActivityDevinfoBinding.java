/*
 * Binds the activity_devinfo layout to typed fields. inflate builds the view tree from that layout
 * resource and passes it to bind, which looks up each required child by id and stores it in one
 * immutable holder. All twenty-one lookups are required. The holder is built only when every one
 * succeeds; otherwise a NullPointerException names the first id that failed. The included title
 * layout is kept as its own ActivityTitleCommonTopLayoutNewBinding rather than as a plain view,
 * and getRoot hands back the ConstraintLayout root.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityDevinfoBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, which casts it to ConstraintLayout, so a root of any other
   * class fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * edt1 is the only EditText here; the other edt fields are typed as TextView, so they expose no
   * editing methods through this holder.
   */
  @NonNull
  public final EditText edt1;

  @NonNull
  public final TextView edt3;

  @NonNull
  public final TextView edt4;

  @NonNull
  public final TextView edt5;

  @NonNull
  public final TextView edt8;

  @NonNull
  public final TextView edt9;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView spinner1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view11;

  /**
   * Holds the nested binding for the included title layout, not the included view itself.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null value for
   * every argument.
   */
  private ActivityDevinfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull TextView edt3, @NonNull TextView edt4, @NonNull TextView edt5,
      @NonNull TextView edt8, @NonNull TextView edt9, @NonNull ShadowLayout sl,
      @NonNull TextView spinner1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvDeleteDevice, @NonNull TextView tvSave, @NonNull View view11,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt8 = edt8;
    this.edt9 = edt9;
    this.sl = sl;
    this.spinner1 = spinner1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvSave = tvSave;
    this.view11 = view11;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have nothing to resolve against,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root (with true it would
    // return parent), and attaching is done by hand below. Passing parent still lets it supply
    // LayoutParams for the root. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_devinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The code after the block therefore reports that exact view. Ids are checked in field order,
    // so with both tv2 and tv5 missing only tv2 is named.
    missingId: {
      id = R.id.edt1;
      // findChildViewById returns null when no view under the root has this id. The result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // instead of breaking.
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt3;
      TextView edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      TextView edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      TextView edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt8;
      TextView edt8 = ViewBindings.findChildViewById(rootView, id);
      if (edt8 == null) {
        break missingId;
      }

      id = R.id.edt9;
      TextView edt9 = ViewBindings.findChildViewById(rootView, id);
      if (edt9 == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.spinner1;
      TextView spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.yong__title_layout;
      // Looked up as a plain View because only the include's root is needed here; its children are
      // resolved by the nested bind below.
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Runs only after the include was found, and before the holder is built.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Reached only when every lookup succeeded.
      return new ActivityDevinfoBinding((ConstraintLayout) rootView, edt1, edt3, edt4, edt5, edt8,
          edt9, sl, spinner1, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvDeleteDevice, tvSave,
          view11, binding_yongTitleLayout);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_save gives a
    // message ending in ":id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
