/*
 * Maps the R.layout.activity_mqttlcd tree onto typed fields: a LinearLayout root and nine
 * RelativeLayouts, relIndex10 through relIndex32. inflate builds the tree, optionally attaches it,
 * then calls bind. bind resolves the nine ids in order and only then calls the private
 * constructor. A failed lookup stops the chain and throws a NullPointerException naming the first
 * absent id, so a partly filled binding is never returned.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityMqttlcdBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relIndex10;

  @NonNull
  public final RelativeLayout relIndex11;

  @NonNull
  public final RelativeLayout relIndex12;

  @NonNull
  public final RelativeLayout relIndex20;

  @NonNull
  public final RelativeLayout relIndex21;

  @NonNull
  public final RelativeLayout relIndex22;

  @NonNull
  public final RelativeLayout relIndex30;

  @NonNull
  public final RelativeLayout relIndex31;

  @NonNull
  public final RelativeLayout relIndex32;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private ActivityMqttlcdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relIndex10, @NonNull RelativeLayout relIndex11,
      @NonNull RelativeLayout relIndex12, @NonNull RelativeLayout relIndex20,
      @NonNull RelativeLayout relIndex21, @NonNull RelativeLayout relIndex22,
      @NonNull RelativeLayout relIndex30, @NonNull RelativeLayout relIndex31,
      @NonNull RelativeLayout relIndex32) {
    this.rootView = rootView;
    this.relIndex10 = relIndex10;
    this.relIndex11 = relIndex11;
    this.relIndex12 = relIndex12;
    this.relIndex20 = relIndex20;
    this.relIndex21 = relIndex21;
    this.relIndex22 = relIndex22;
    this.relIndex30 = relIndex30;
    this.relIndex31 = relIndex31;
    this.relIndex32 = relIndex32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMqttlcdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMqttlcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mqttlcd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMqttlcdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked from rel_index10 to rel_index32. If rel_index10 through rel_index21 exist
      // but rel_index22 does not, the break leaves id at R.id.rel_index22, and later ids are never
      // checked.
      id = R.id.rel_index10;
      RelativeLayout relIndex10 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex10 == null) {
        break missingId;
      }

      id = R.id.rel_index11;
      RelativeLayout relIndex11 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex11 == null) {
        break missingId;
      }

      id = R.id.rel_index12;
      RelativeLayout relIndex12 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex12 == null) {
        break missingId;
      }

      id = R.id.rel_index20;
      RelativeLayout relIndex20 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex20 == null) {
        break missingId;
      }

      id = R.id.rel_index21;
      RelativeLayout relIndex21 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex21 == null) {
        break missingId;
      }

      id = R.id.rel_index22;
      RelativeLayout relIndex22 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex22 == null) {
        break missingId;
      }

      id = R.id.rel_index30;
      RelativeLayout relIndex30 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex30 == null) {
        break missingId;
      }

      id = R.id.rel_index31;
      RelativeLayout relIndex31 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex31 == null) {
        break missingId;
      }

      id = R.id.rel_index32;
      RelativeLayout relIndex32 = ViewBindings.findChildViewById(rootView, id);
      if (relIndex32 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than
      // producing the missing-view message.
      return new ActivityMqttlcdBinding((LinearLayout) rootView, relIndex10, relIndex11, relIndex12,
          relIndex20, relIndex21, relIndex22, relIndex30, relIndex31, relIndex32);
    }
    // Only reached via break; the message carries the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
