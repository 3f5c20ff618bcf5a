/*
 * Binds a list screen whose LinearLayout root holds an EditText, a nested LinearLayout, a
 * RecyclerView and an included title layout. inflate turns the layout into a view tree and hands
 * its root to bind; an existing root can also be bound directly. bind checks each child in field
 * order and either returns an instance with all four references set or throws a
 * NullPointerException naming the first missing id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityStorelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Called only from bind, so every argument has already passed a null check.
   */
  private ActivityStorelistBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull LinearLayout popupLayout, @NonNull RecyclerView recyclerView,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.popupLayout = popupLayout;
    this.recyclerView = recyclerView;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityStorelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams to the inflated root; the view is not added to it by this
    // call.
    View root = inflater.inflate(R.layout.activity_storelist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Four lookups share this block; a null result skips the return and leaves the failing id in
    // id.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      // The declared type makes the found view be cast to LinearLayout, so another view class
      // under this id throws ClassCastException.
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding class so its inner views are typed
      // too.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityStorelistBinding((LinearLayout) rootView, edtName, popupLayout,
          recyclerView, binding_yongTitleLayout);
    }
    // Produces the full resource name, ending in id/recyclerView when that view is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
