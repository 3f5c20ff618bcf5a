/*
 * Gives typed access to the views of the activity_new_project layout: four EditText fields, a
 * spinner, a ShadowLayout, many TextViews, a save label, view11 and the included title layout. The
 * inflate overloads create the layout and delegate to bind. bind finds twenty views plus the title
 * view under the root, wraps the title view in its own binding, and only then builds the object. A
 * binding therefore always holds every field non-null, and getRoot returns the same root that bind
 * was given.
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
import com.example.gyj.nicespinnerlibrary.NiceSpinner;
import com.lihang.ShadowLayout;

public final class ActivityNewProjectBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root element is some other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  /**
   * Typed TextView, not EditText. The checked cast at the assignment in bind fails only if the
   * view under edt5 is not a TextView or a subclass of one.
   */
  @NonNull
  public final TextView edt5;

  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final NiceSpinner spinner;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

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
  public final TextView tvSave;

  /**
   * Held as a plain View, so any view type under the view11 id satisfies bind, and callers get
   * only View methods from it.
   */
  @NonNull
  public final View view11;

  /**
   * Wraps the included title view; its own widgets come through this nested binding rather than
   * through fields here.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private; bind is the only caller, and it passes arguments in exactly this order, so adding a
   * view means changing the constructor, the fields and bind together.
   */
  private ActivityNewProjectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull EditText edt3, @NonNull EditText edt4,
      @NonNull TextView edt5, @NonNull ShadowLayout iv2, @NonNull NiceSpinner spinner,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvSave,
      @NonNull View view11, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.iv2 = iv2;
    this.spinner = spinner;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvSave = tvSave;
    this.view11 = view11;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView, so attaching requires a real parent.
   */
  @NonNull
  public static ActivityNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so LayoutInflater returns the layout root itself. Passing
    // true would return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_new_project, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only after inflation, when the caller asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // The break statements below all target this label, so control reaches the error code only
    // when some lookup returned null.
    missingId: {
      // Lookups run in a fixed order: edt1 to edt5, iv2, spinner, then tv1, tv10, tv11, tv2 to
      // tv9. If tv10 and tv3 were both missing, tv10 would be reported, since it is checked
      // earlier.
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      EditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      TextView edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      NiceSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The lookup asks for View here, so no narrower cast is applied to view11.
      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Binding the included title view can only happen after it has been found, which is why this
      // step follows the null check.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // Reached only when all twenty-one lookups succeeded; the root is cast here, after the child
      // checks.
      return new ActivityNewProjectBinding((ConstraintLayout) rootView, edt1, edt2, edt3, edt4, edt5,
          iv2, spinner, tv1, tv10, tv11, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvSave, view11,
          binding_yongTitleLayout);
    }
    // id still holds the failing id from the last assignment before the break, so the message
    // names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name, for example one ending in
    // id/tv9 when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
