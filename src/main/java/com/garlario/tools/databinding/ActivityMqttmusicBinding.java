/*
 * Gives typed access to the R.layout.activity_mqttmusic tree: a LinearLayout root holding seven
 * ImageViews, two RecyclerViews and two IndicatorSeekBar widgets. The inflate overloads create the
 * tree and pass its root to bind. bind resolves all eleven ids in declaration order before calling
 * the private constructor. A binding therefore exists only with all eleven views present;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityMqttmusicBinding implements ViewBinding {
  /**
   * The inflated root, cast from the View given to bind; getRoot hands it out typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivLast1;

  @NonNull
  public final ImageView ivLast2;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivResume1;

  @NonNull
  public final ImageView ivResume2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final IndicatorSeekBar seekbar1;

  @NonNull
  public final IndicatorSeekBar seekbar2;

  /**
   * Reached only from bind, once all eleven views have been found.
   */
  private ActivityMqttmusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3,
      @NonNull ImageView ivLast1, @NonNull ImageView ivLast2, @NonNull ImageView ivNext1,
      @NonNull ImageView ivNext2, @NonNull ImageView ivResume1, @NonNull ImageView ivResume2,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull IndicatorSeekBar seekbar1, @NonNull IndicatorSeekBar seekbar2) {
    this.rootView = rootView;
    this.iv3 = iv3;
    this.ivLast1 = ivLast1;
    this.ivLast2 = ivLast2;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivResume1 = ivResume1;
    this.ivResume2 = ivResume2;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMqttmusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMqttmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. The add is done separately below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mqttmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMqttmusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // iv3 is checked first, then the last, next and resume pairs. If everything up to
      // recyclerView exists but recyclerView1 is absent, id still holds R.id.recyclerView1 at the
      // break.
      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_last1;
      ImageView ivLast1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLast1 == null) {
        break missingId;
      }

      id = R.id.iv_last2;
      ImageView ivLast2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLast2 == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.iv_resume1;
      ImageView ivResume1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResume1 == null) {
        break missingId;
      }

      id = R.id.iv_resume2;
      ImageView ivResume2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResume2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      // findChildViewById is generic, so the cast to IndicatorSeekBar happens on assignment. A
      // view of another class at this id throws ClassCastException instead of taking the null
      // path.
      IndicatorSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      IndicatorSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      // The cast is to LinearLayout; any other root class throws ClassCastException here, after
      // all lookups have passed.
      return new ActivityMqttmusicBinding((LinearLayout) rootView, iv3, ivLast1, ivLast2, ivNext1,
          ivNext2, ivResume1, ivResume2, recyclerView, recyclerView1, seekbar1, seekbar2);
    }
    // Only reached via break; getResourceName renders the stored id as its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
