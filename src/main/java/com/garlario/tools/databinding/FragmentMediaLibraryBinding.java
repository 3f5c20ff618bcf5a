/*
 * Binds the fragment_media_library layout, a ConstraintLayout root holding an EditText, a
 * RecyclerView and a TextView. inflate creates the tree and passes it to bind. bind looks up
 * edt_content, recycler_view and tv_search in that order and throws a NullPointerException naming
 * the first absent ID, so a returned instance never holds a null view.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class FragmentMediaLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  private FragmentMediaLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when asked for, happens
    // afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under this ID must be a RecyclerView, or the implicit cast on assignment throws
      // ClassCastException instead of reporting a missing ID.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing ID.
      return new FragmentMediaLibraryBinding((ConstraintLayout) rootView, edtContent, recyclerView,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
