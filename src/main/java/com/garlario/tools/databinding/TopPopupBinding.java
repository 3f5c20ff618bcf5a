/*
 * Gives typed access to the views of the top_popup layout: a RelativeLayout root holding an
 * EditText, a LinearLayout and a RecyclerView. Both inflate overloads build the tree and pass it
 * to bind. Bind finds each child by id once and throws if one is absent, so every public field is
 * set for the binding's lifetime.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class TopPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private TopPopupBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout popupLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.popupLayout = popupLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is done by hand below. When
    // attachToParent is true, the parent must therefore be non-null.
    View root = inflater.inflate(R.layout.top_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, but only
      // after all three lookups have passed.
      return new TopPopupBinding((RelativeLayout) rootView, edtName, popupLayout, recyclerView);
    }
    // Reached only by a break, so id is the first absent id in lookup order. If edt_name exists
    // but popup_layout does not, popup_layout's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
