/*
 * Holds the views of the fragment_switch layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout and a TextView, each exposed as a public final field. The inflate overloads create
 * the tree and pass its root to bind, which resolves the three children by id in the order
 * img_delete, lay_switch, switch_name and builds the holder only when all are present.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout laySwitch;

  @NonNull
  public final TextView switchName;

  private FragmentSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout laySwitch, @NonNull TextView switchName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.laySwitch = laySwitch;
    this.switchName = switchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is harmless only because attachToParent is false, which skips addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the view bind needs; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.fragment_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.lay_switch;
      LinearLayout laySwitch = ViewBindings.findChildViewById(rootView, id);
      if (laySwitch == null) {
        break missingId;
      }

      id = R.id.switch_name;
      TextView switchName = ViewBindings.findChildViewById(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new FragmentSwitchBinding((LinearLayout) rootView, imgDelete, laySwitch, switchName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
