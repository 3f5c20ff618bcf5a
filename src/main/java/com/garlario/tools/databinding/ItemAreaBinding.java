/*
 * Binds the item_area layout's root LinearLayout and five child views, including a ShadowLayout
 * from the com.lihang library, into final fields. The inflate overloads inflate the layout and
 * pass its root to bind; bind can also be used on a view inflated elsewhere. Lookups run in the
 * order iv, lay_item, shadowView, tv_name, tv_num, and the first one not found aborts with a
 * NullPointerException that names it.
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
import com.lihang.ShadowLayout;

public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Called only from bind after every view has been found, so no field of an instance is null.
   */
  private ItemAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout layItem, @NonNull ShadowLayout shadowView, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.iv = iv;
    this.layItem = layItem;
    this.shadowView = shadowView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // The lookup's result type follows the variable, so a view with this id that is not a
      // ShadowLayout fails with ClassCastException instead of reaching the null check.
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, matching the type getRoot
      // returns.
      return new ItemAreaBinding((LinearLayout) rootView, iv, layItem, shadowView, tvName, tvNum);
    }
    // Reached only through a break; id then holds the last id tried, which is the first missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
