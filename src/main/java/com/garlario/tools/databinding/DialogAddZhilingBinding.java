/*
 * Exposes the views of the dialog_add_zhiling layout, which has a ConstraintLayout root, as
 * seventeen required fields: eleven TextViews, five LinearLayouts and one plain View. inflate
 * creates the tree and passes its root to bind. bind looks up every ID in field declaration order
 * and builds the instance through the private constructor. No field can be null on a returned
 * instance, because bind throws on the first absent view.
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

public final class DialogAddZhilingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final LinearLayout layChange;

  @NonNull
  public final LinearLayout layDelay;

  @NonNull
  public final LinearLayout layOpen;

  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final LinearLayout layZhiling;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelay1;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  /**
   * Typed only as View, so a caller gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Seventeen view parameters follow the root in field order. Swapping two of the same type would
   * still compile but bind the wrong views, so the argument order in bind must match this list.
   */
  private DialogAddZhilingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull LinearLayout layChange, @NonNull LinearLayout layDelay, @NonNull LinearLayout layOpen,
      @NonNull LinearLayout layState, @NonNull LinearLayout layZhiling, @NonNull TextView save,
      @NonNull TextView tv1, @NonNull TextView tvChange, @NonNull TextView tvChange1,
      @NonNull TextView tvDelay, @NonNull TextView tvDelay1, @NonNull TextView tvState,
      @NonNull TextView tvState1, @NonNull TextView tvType, @NonNull TextView tvType1,
      @NonNull View view) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.layChange = layChange;
    this.layDelay = layDelay;
    this.layOpen = layOpen;
    this.layState = layState;
    this.layZhiling = layZhiling;
    this.save = save;
    this.tv1 = tv1;
    this.tvChange = tvChange;
    this.tvChange1 = tvChange1;
    this.tvDelay = tvDelay;
    this.tvDelay1 = tvDelay1;
    this.tvState = tvState;
    this.tvState1 = tvState1;
    this.tvType = tvType;
    this.tvType1 = tvType1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddZhilingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached ConstraintLayout root with its children already bound.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddZhilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only as the source of layout params and attaching is done by hand, so the
    // inflater returns the ConstraintLayout root that bind casts. With attach true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_add_zhiling, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddZhilingBinding bind(@NonNull View rootView) {
    // Updated before each of the seventeen lookups, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With cancle present and lay_change
      // absent, id is R.id.lay_change when control leaves the block.
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.lay_change;
      LinearLayout layChange = ViewBindings.findChildViewById(rootView, id);
      if (layChange == null) {
        break missingId;
      }

      id = R.id.lay_delay;
      LinearLayout layDelay = ViewBindings.findChildViewById(rootView, id);
      if (layDelay == null) {
        break missingId;
      }

      id = R.id.lay_open;
      LinearLayout layOpen = ViewBindings.findChildViewById(rootView, id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.lay_state;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.lay_zhiling;
      LinearLayout layZhiling = ViewBindings.findChildViewById(rootView, id);
      if (layZhiling == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_delay1;
      TextView tvDelay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay1 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      // This last lookup accepts any View subclass, so only the ID is checked here. For the typed
      // lookups above, a found view of the wrong class throws ClassCastException at its
      // assignment.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the root is cast unchecked to
      // ConstraintLayout.
      return new DialogAddZhilingBinding((ConstraintLayout) rootView, cancle, layChange, layDelay,
          layOpen, layState, layZhiling, save, tv1, tvChange, tvChange1, tvDelay, tvDelay1, tvState,
          tvState1, tvType, tvType1, view);
    }
    // Turns the failing ID into "package:id/name", e.g. "com.garlario.tools:id/tv_delay1" when
    // tv_delay1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is kept on failure: views found before the missing one are discarded along with this
    // call's locals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
