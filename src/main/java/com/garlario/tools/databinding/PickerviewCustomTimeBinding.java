/*
 * Gives typed access to the pickerview_custom_time layout: six WheelView columns from year down to
 * second, the cancle and save text views, the timepicker LinearLayout, the tv1 text view and a
 * plain View. inflate builds the tree and passes it to bind. bind looks up all eleven children and
 * returns a binding only if every one is present; otherwise it throws naming the first missing id.
 * All fields are final and set once by the private constructor.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.contrarywind.view.WheelView;

/**
 * Layout binding class for {@code R.layout.pickerview_custom_time}.
 */
public final class PickerviewCustomTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView save;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view;

  @NonNull
  public final WheelView year;

  private PickerviewCustomTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull TextView save, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tv1, @NonNull View view,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.save = save;
    this.second = second;
    this.timepicker = timepicker;
    this.tv1 = tv1;
    this.view = view;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false even with a parent, so the parent only lends layout
   * parameters; the addView below does the attaching and needs parent to be non-null.
   */
  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, cancle through year, and id always holds the
    // id of the current lookup; so if, say, min and year are both absent, the exception names min.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The view id is typed as a plain View, so any widget with that id satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast of rootView can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new PickerviewCustomTimeBinding((ConstraintLayout) rootView, cancle, day, hour, min,
          month, save, second, timepicker, tv1, view, year);
    }
    // getResourceName turns the int id into its package:type/name form, giving a readable message
    // such as one ending in id/cancle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
