/*
 * Wraps the dialog_premiss layout, a LinearLayout root with two required TextViews, tv_remark and
 * tx_premiss. inflate creates the tree and bind resolves both children by id, returning the
 * binding or throwing with the name of the first missing id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DialogPremissBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView txPremiss;

  /**
   * Private, so only bind creates instances, and it does so only after both lookups returned
   * non-null.
   */
  private DialogPremissBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRemark,
      @NonNull TextView txPremiss) {
    this.rootView = rootView;
    this.tvRemark = tvRemark;
    this.txPremiss = txPremiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremissBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root to bind. Attaching happens separately, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_premiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremissBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is taken from another package's R class rather than com.garlario.tools.R; it is
      // still searched among rootView's children like tx_premiss.
      id = com.tuya.smart.panel.R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tx_premiss;
      TextView txPremiss = ViewBindings.findChildViewById(rootView, id);
      if (txPremiss == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogPremissBinding((LinearLayout) rootView, tvRemark, txPremiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id always holds the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
