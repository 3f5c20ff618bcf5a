/*
 * Binds item_grid, a ConstraintLayout holding an EditText and an image, to two typed fields.
 * inflate creates the tree, and bind finds edt and then iv, throwing with the missing one's
 * resource name if either is absent.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv;

  private ItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is added only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // edt is checked first, so if both views are missing, the message names edt.
      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type throws ClassCastException
      // only once both children were found.
      return new ItemGridBinding((ConstraintLayout) rootView, edt, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
