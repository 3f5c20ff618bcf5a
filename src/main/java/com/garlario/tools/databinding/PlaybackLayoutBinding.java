/*
 * Gives typed access to the playback_layout views: a CalendarView, the beforeMonth and nextMonth
 * images, a year-month label, a RadioGroup, two MyRadioButton views, the two time ruler views and
 * several containers. inflate creates the tree under an optional parent, and bind resolves all
 * fourteen children. bind returns a binding only when every id is found. A missing id stops the
 * search and is reported by name in a NullPointerException.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.MyRadioButton;
import com.garlario.tools.view.timeRulerView.TimeRulerPickView;
import com.garlario.tools.view.timeRulerView.TimeRulerView;

/**
 * Layout binding class for {@code R.layout.playback_layout}.
 */
public final class PlaybackLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the ConstraintLayout roots of the sibling bindings,
   * so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beforeMonth;

  @NonNull
  public final TextView calendarYearMonth;

  /**
   * cloudBack and localBack use the app's MyRadioButton type, so the layout must declare that
   * class for these ids; otherwise the assignment after the lookup fails with ClassCastException.
   */
  @NonNull
  public final MyRadioButton cloudBack;

  @NonNull
  public final FrameLayout flTimerulerpick;

  @NonNull
  public final RadioGroup groupbox;

  @NonNull
  public final ImageView ivShowpick;

  @NonNull
  public final MyRadioButton localBack;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final CalendarView systemCalendarView;

  @NonNull
  public final RelativeLayout time;

  @NonNull
  public final FrameLayout timeLine;

  @NonNull
  public final TimeRulerPickView timeRulerPickView;

  @NonNull
  public final TimeRulerView timeRulerView;

  /**
   * Typed as a plain View, so the check only requires that some view carries the view_top id.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private so that only bind, after checking every child, can create an instance; each field is
   * assigned once here.
   */
  private PlaybackLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beforeMonth,
      @NonNull TextView calendarYearMonth, @NonNull MyRadioButton cloudBack,
      @NonNull FrameLayout flTimerulerpick, @NonNull RadioGroup groupbox,
      @NonNull ImageView ivShowpick, @NonNull MyRadioButton localBack,
      @NonNull ImageView nextMonth, @NonNull CalendarView systemCalendarView,
      @NonNull RelativeLayout time, @NonNull FrameLayout timeLine,
      @NonNull TimeRulerPickView timeRulerPickView, @NonNull TimeRulerView timeRulerView,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.beforeMonth = beforeMonth;
    this.calendarYearMonth = calendarYearMonth;
    this.cloudBack = cloudBack;
    this.flTimerulerpick = flTimerulerpick;
    this.groupbox = groupbox;
    this.ivShowpick = ivShowpick;
    this.localBack = localBack;
    this.nextMonth = nextMonth;
    this.systemCalendarView = systemCalendarView;
    this.time = time;
    this.timeLine = timeLine;
    this.timeRulerPickView = timeRulerPickView;
    this.timeRulerView = timeRulerView;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same RelativeLayout that bind received, so callers can add it to a container
   * themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static PlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to supply layout parameters during inflation; attaching is the
   * separate addView call, so a null parent with attachToParent true throws.
   */
  @NonNull
  public static PlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There are fourteen lookups in alphabetical id order, and id is updated before each search;
    // so with both groupbox and view_top missing, the message names groupbox, the earlier one.
    missingId: {
      id = R.id.before_month;
      ImageView beforeMonth = ViewBindings.findChildViewById(rootView, id);
      if (beforeMonth == null) {
        break missingId;
      }

      id = R.id.calendar_year_month;
      TextView calendarYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarYearMonth == null) {
        break missingId;
      }

      id = R.id.cloud_back;
      MyRadioButton cloudBack = ViewBindings.findChildViewById(rootView, id);
      if (cloudBack == null) {
        break missingId;
      }

      id = R.id.fl_timerulerpick;
      FrameLayout flTimerulerpick = ViewBindings.findChildViewById(rootView, id);
      if (flTimerulerpick == null) {
        break missingId;
      }

      id = R.id.groupbox;
      RadioGroup groupbox = ViewBindings.findChildViewById(rootView, id);
      if (groupbox == null) {
        break missingId;
      }

      id = R.id.iv_showpick;
      ImageView ivShowpick = ViewBindings.findChildViewById(rootView, id);
      if (ivShowpick == null) {
        break missingId;
      }

      id = R.id.local_back;
      MyRadioButton localBack = ViewBindings.findChildViewById(rootView, id);
      if (localBack == null) {
        break missingId;
      }

      id = R.id.next_month;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.system_calendarView;
      CalendarView systemCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (systemCalendarView == null) {
        break missingId;
      }

      id = R.id.time;
      RelativeLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLine;
      FrameLayout timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // timeRulerPickView and timeRulerView are distinct ids and classes; each is checked
      // separately, so both must be present.
      id = R.id.timeRulerPickView;
      TimeRulerPickView timeRulerPickView = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerPickView == null) {
        break missingId;
      }

      id = R.id.timeRulerView;
      TimeRulerView timeRulerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached after all fourteen checks pass; the RelativeLayout cast throws
      // ClassCastException if the root has another type.
      return new PlaybackLayoutBinding((RelativeLayout) rootView, beforeMonth, calendarYearMonth,
          cloudBack, flTimerulerpick, groupbox, ivShowpick, localBack, nextMonth,
          systemCalendarView, time, timeLine, timeRulerPickView, timeRulerView, viewTop);
    }
    // id now holds the failing lookup's id; getResourceName renders it as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
