/*
 * Gives typed access to the views of the fragment_day_holidays_play layout. The inflate methods
 * build the tree and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up all eight required children in order, then either builds an instance
 * through the private constructor or throws, naming the first id it did not find.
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
import com.lihang.ShadowLayout;

public final class FragmentDayHolidaysPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout only after all eight lookups
   * succeed, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view111;

  /**
   * Called only from bind, with every argument already known to be non-null. tv1, view11 and
   * view111 share the TextView type, so the argument order must match exactly.
   */
  private FragmentDayHolidaysPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull LinearLayout kk, @NonNull LinearLayout layNodata,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slLayout1, @NonNull TextView tv1,
      @NonNull TextView view11, @NonNull TextView view111) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.slLayout1 = slLayout1;
    this.tv1 = tv1;
    this.view11 = view11;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from inflation, and the caller must provide them
   * when adding it somewhere.
   */
  @NonNull
  public static FragmentDayHolidaysPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayHolidaysPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent.
    // parent is still given so the root's layout attributes are resolved.
    View root = inflater.inflate(R.layout.fragment_day_holidays_play, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayHolidaysPlayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed check breaks out with id still set to the id just searched. Example: if only
    // slLayout1 is missing, the first four lookups pass and the message names slLayout1.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, R.id.edtName);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, R.id.kk);
      if (kk == null) {
        break missingId;
      }

      id = R.id.layNodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, R.id.layNodata);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slLayout1;
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, R.id.slLayout1);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, R.id.view11);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view111;
      TextView view111 = ViewBindings.findChildViewById(rootView, R.id.view111);
      if (view111 == null) {
        break missingId;
      }

      return new FragmentDayHolidaysPlayBinding((ConstraintLayout) rootView, edtName, kk, layNodata,
          recyclerView, slLayout1, tv1, view11, view111);
    }
    // Reached only after a break, never after the return. getResourceName converts the int id into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
