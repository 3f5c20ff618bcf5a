/*
 * Binds the activity_play_back layout, a LinearLayout holding a PlayWindow, a SeekBar, a
 * RecyclerView, the shared title block and many TextView controls. inflate creates the tree from
 * the layout and hands it to bind, and bind can also wrap an existing tree. bind resolves sixteen
 * ids one after another, keeping the current one in a local. On the first null it leaves the
 * labelled block and throws a NullPointerException with that id's resource name. Only when every
 * lookup succeeds does it cast the root, wrap the title view in its own binding and call the
 * private constructor.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.garlario.tools.R;

public final class ActivityPlayBackBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the given root to that type; callers get it from
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capture;

  @NonNull
  public final TextView center;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView pause;

  @NonNull
  public final TextView play;

  /**
   * The PlayWindow type from the imported playback component package, found by id like the plain
   * widgets.
   */
  @NonNull
  public final PlayWindow playWindow;

  @NonNull
  public final TextView preMonth;

  /**
   * A SeekBar, not a ProgressBar subclass chosen by name; a view of another type under this id
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final SeekBar progressbar;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView sound;

  @NonNull
  public final TextView speedAdd;

  @NonNull
  public final TextView speedReduce;

  /**
   * The title layout as a nested binding, so its children are reached through this field and not
   * by separate lookups.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityPlayBackBinding(@NonNull LinearLayout rootView, @NonNull TextView capture,
      @NonNull TextView center, @NonNull RecyclerView dataList, @NonNull TextView dataTime,
      @NonNull TextView device, @NonNull TextView nextMonth, @NonNull TextView pause,
      @NonNull TextView play, @NonNull PlayWindow playWindow, @NonNull TextView preMonth,
      @NonNull SeekBar progressbar, @NonNull TextView record, @NonNull TextView sound,
      @NonNull TextView speedAdd, @NonNull TextView speedReduce,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.capture = capture;
    this.center = center;
    this.dataList = dataList;
    this.dataTime = dataTime;
    this.device = device;
    this.nextMonth = nextMonth;
    this.pause = pause;
    this.play = play;
    this.playWindow = playWindow;
    this.preMonth = preMonth;
    this.progressbar = progressbar;
    this.record = record;
    this.sound = sound;
    this.speedAdd = speedAdd;
    this.speedReduce = speedReduce;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater even when not attaching. The root is added
    // by hand only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Sixteen lookups follow in a fixed order. The first one that returns null decides the
      // reported id, however many later ones would also fail.
      id = R.id.capture;
      TextView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      // The id data_list maps to the field dataList, while dataTime, just below, has the same name
      // in the id and the field; a rename must match the layout exactly.
      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.dataTime;
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.pause;
      TextView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // playWindow is looked up ninth, so a layout missing both playWindow and record reports
      // playWindow.
      id = R.id.playWindow;
      PlayWindow playWindow = ViewBindings.findChildViewById(rootView, id);
      if (playWindow == null) {
        break missingId;
      }

      id = R.id.preMonth;
      TextView preMonth = ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.progressbar;
      SeekBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.speedAdd;
      TextView speedAdd = ViewBindings.findChildViewById(rootView, id);
      if (speedAdd == null) {
        break missingId;
      }

      id = R.id.speedReduce;
      TextView speedReduce = ViewBindings.findChildViewById(rootView, id);
      if (speedReduce == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Runs only after the title view was found, so a missing title is reported as
      // yong_title_layout and not as one of its inner ids.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the root to be a LinearLayout. The argument order must match the
      // constructor, and because most of these are TextView, a swap still compiles and silently
      // mixes up fields.
      return new ActivityPlayBackBinding((LinearLayout) rootView, capture, center, dataList,
          dataTime, device, nextMonth, pause, play, playWindow, preMonth, progressbar, record, sound,
          speedAdd, speedReduce, binding_yongTitleLayout);
    }
    // id holds the failed lookup. For example, if every view up to sound is present but speedAdd
    // is missing, id is R.id.speedAdd and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
