/*
 * Binds the dialog_timing layout to one object with typed fields for its seventeen required
 * children: seven check boxes, three WheelView pickers, and the text views and containers around
 * them. Either inflate overload builds the tree, attaches it only on request, and passes it to
 * bind. bind then finds each child in a fixed order and builds the binding through the private
 * constructor. If any child is absent, bind throws at once, so every field of a returned binding
 * is set.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.contrarywind.view.WheelView;

public final class DialogTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  /**
   * cb1 through cb7 are separate fields, so code that walks them as a group must list all seven
   * names itself.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final LinearLayout ll1;

  /**
   * options1 to options3 are WheelView pickers found by id, so the layout must declare them as
   * WheelView or a subclass.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The constructor takes all seventeen children in bind's order plus the root, and it only stores
   * them.
   */
  private DialogTimingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4,
      @NonNull CheckBox cb5, @NonNull CheckBox cb6, @NonNull CheckBox cb7,
      @NonNull LinearLayout ll1, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker, @NonNull TextView save,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.ll1 = ll1;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.save = save;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters but never attached by the
    // inflater. The optional addView keeps a single point of attachment.
    View root = inflater.inflate(R.layout.dialog_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View rootView) {
    int id;
    // There are seventeen lookups in a row, and the first null ends the block. For example, if cb4
    // is absent, id holds R.id.cb4, and cb5 through tv3 are never searched.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb7;
      CheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      // ll1 and optionspicker are both LinearLayout children, which keeps the pickers' containers
      // reachable alongside the pickers themselves.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = com.garlario.tools.R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = com.garlario.tools.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv2 and tv3 take their ids from another package's R class, while tv1 uses this package's.
      // Each must still exist below the root.
      id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type fails
      // here with ClassCastException.
      return new DialogTimingBinding((ConstraintLayout) rootView, cancle, cb1, cb2, cb3, cb4, cb5,
          cb6, cb7, ll1, options1, options2, options3, optionspicker, save, tv1, tv2, tv3);
    }
    // This is reached only through a break, so id is always the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
