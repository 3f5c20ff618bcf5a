/*
 * Binds the views of the fragment_devicesgroup1 layout to typed fields. A caller can inflate the
 * layout through inflate, which passes the new tree to bind, or can pass an existing tree straight
 * to bind. bind looks up six required views in a fixed order. It either builds the binding or
 * throws an error naming the first id it could not find, so every field of a returned instance is
 * set.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentDevicesgroup1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout kk;

  @NonNull
  public final LinearLayout layNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view111;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded; it stores
   * references and checks nothing itself.
   */
  private FragmentDevicesgroup1Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull LinearLayout kk, @NonNull LinearLayout layNodata,
      @NonNull RecyclerView recyclerView, @NonNull TextView view11, @NonNull TextView view111) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.kk = kk;
    this.layNodata = layNodata;
    this.recyclerView = recyclerView;
    this.view11 = view11;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentDevicesgroup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesgroup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params for it, but attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.fragment_devicesgroup1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesgroup1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      id = R.id.lay_nodata;
      LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
      if (layNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view111;
      TextView view111 = ViewBindings.findChildViewById(rootView, id);
      if (view111 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentDevicesgroup1Binding((ConstraintLayout) rootView, edtName, kk, layNodata,
          recyclerView, view11, view111);
    }
    // Reached only through a break, so id holds the lookup that failed. If both lay_nodata and
    // recyclerView are absent, only lay_nodata is named, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
