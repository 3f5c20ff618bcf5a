/*
 * Gives typed access to the single EditText of item_edit_view, whose root is a LinearLayout.
 * inflate produces the tree and bind resolves input_id_et, so a binding either holds that field or
 * is never built.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding tracks; any other views in the layout can be reached only through
   * getRoot().
   */
  @NonNull
  public final EditText inputIdEt;

  private ItemEditViewBinding(@NonNull LinearLayout rootView, @NonNull EditText inputIdEt) {
    this.rootView = rootView;
    this.inputIdEt = inputIdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached here. addView runs only on
    // request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.input_id_et;
      EditText inputIdEt = ViewBindings.findChildViewById(rootView, id);
      if (inputIdEt == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing input_id_et is reported
      // first.
      return new ItemEditViewBinding((LinearLayout) rootView, inputIdEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
