/*
 * Binds the dialog_timing_delay_special layout to one object with typed fields for twelve required
 * children. Seven of them are WheelView pickers named year, month, day, hour, min, second and
 * msecond, placed inside a timepicker container. Both inflate overloads pass the built tree to
 * bind, which looks up each child in a fixed order and stops with an exception at the first one
 * missing. A returned binding therefore holds every picker, the cancel and save text views, and
 * the remaining views.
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

public final class DialogTimingDelaySpecialBinding implements ViewBinding {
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
  public final WheelView msecond;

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

  /**
   * The constructor stores the children in the order bind found them. Its parameter order is
   * alphabetical, not the on-screen order of the pickers.
   */
  private DialogTimingDelaySpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancle, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView msecond,
      @NonNull TextView save, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tv1, @NonNull View view, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.msecond = msecond;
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
  public static DialogTimingDelaySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingDelaySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached and the caller adds it later, for example
    // as a dialog's content view. With true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_timing_delay_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingDelaySpecialBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run alphabetically from cancle to year, not in picker order. So if both hour and
    // year are missing, the message names hour because it is checked first.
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

      id = R.id.msecond;
      WheelView msecond = ViewBindings.findChildViewById(rootView, id);
      if (msecond == null) {
        break missingId;
      }

      // save and tv1 are read through the fully qualified R class of this package, which resolves
      // to the same ids as the short R references.
      id = com.garlario.tools.R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // timepicker is looked up after its own children, which works because the search covers all
      // descendants of the root, whatever the nesting.
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = com.garlario.tools.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout at the top of the layout, and the check runs only
      // after all twelve children were found.
      return new DialogTimingDelaySpecialBinding((ConstraintLayout) rootView, cancle, day, hour,
          min, month, msecond, save, second, timepicker, tv1, view, year);
    }
    // The thrown NullPointerException carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
