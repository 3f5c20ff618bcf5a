/*
 * Gives typed access to the views of the activity_onekeyc layout: an edit field, a list, a save
 * text view and the shared title block. inflate creates the tree from the layout and hands it to
 * bind, and bind can also be called on a tree that already exists. bind resolves each view by id
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityOnekeycBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind. A root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  /**
   * A binding for the included title layout, built by that layout's own bind from the view found
   * under yong_title_layout.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityOnekeycBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSave,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnekeycBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnekeycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. The explicit addView below then adds it when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onekeyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnekeycBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // Lookups run edtName, recyclerView, tvSave, then the title layout. Only the first missing
      // one is reported, even if later ones are also absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityOnekeycBinding((RelativeLayout) rootView, edtName, recyclerView, tvSave,
          binding_yongTitleLayout);
    }
    // Turns the id of the failed lookup into its resource name so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
