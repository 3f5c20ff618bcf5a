/*
 * Wraps the views of the activity_new_program layout in one object, so callers reach each widget
 * through a typed field instead of repeated id lookups. Both inflate overloads build the layout
 * and pass its root to bind. bind resolves thirteen widgets and the included title view, then
 * hands them to the private constructor. bind can also be called directly on a view that already
 * holds this layout. Every field is final and set once, so a binding keeps exactly the views found
 * when it was bound.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.example.gyj.nicespinnerlibrary.NiceSpinner;
import com.lihang.ShadowLayout;

public final class ActivityNewProgramBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's root element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NiceSpinner spinner;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout view11;

  /**
   * Held as a nested binding, not a raw view: the title view found under the root is passed to
   * ActivityTitleCommonTopLayoutNewBinding.bind, and its children are reached through that object.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityNewProgramBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edtHeight, @NonNull EditText edtWidth, @NonNull ShadowLayout iv2,
      @NonNull RecyclerView recyclerview, @NonNull NiceSpinner spinner, @NonNull TextView tv1,
      @NonNull TextView tv111, @NonNull TextView tv2, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvSave, @NonNull LinearLayout view11,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edtHeight = edtHeight;
    this.edtWidth = edtWidth;
    this.iv2 = iv2;
    this.recyclerview = recyclerview;
    this.spinner = spinner;
    this.tv1 = tv1;
    this.tv111 = tv111;
    this.tv2 = tv2;
    this.tv7 = tv7;
    this.tv8 = tv8;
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
   * Uses no parent: the inflated root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static ActivityNewProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityNewProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root rather than the parent. A parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_new_program, parent, false);
    // Attaching after inflation gives the same tree as inflating with attach on, while root still
    // points at the layout itself, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProgramBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // A labelled block: break leaves it at the first missing view and skips the return, so the
    // constructor only ever receives a complete set of views.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id that
      // failed. If both tv2 and tv8 were absent, tv2 is reported because it is checked first.
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edtHeight;
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edtWidth;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShadowLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.tv111;
      TextView tv111 = ViewBindings.findChildViewById(rootView, id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view11;
      LinearLayout view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Looked up as a plain View, since only the nested binding built from it is stored.
      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityNewProgramBinding((ConstraintLayout) rootView, edt1, edtHeight, edtWidth,
          iv2, recyclerview, spinner, tv1, tv111, tv2, tv7, tv8, tvSave, view11,
          binding_yongTitleLayout);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
