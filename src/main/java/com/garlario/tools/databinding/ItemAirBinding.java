/*
 * Binds the item_air layout, whose root is a ShadowLayout from the com.lihang library, holding
 * TextViews, an ImageView, a LinearLayout and a Switch. Unlike every other field, iv2 is not
 * searched for but taken from the root itself, so the holder stores that one object twice, as
 * rootView and as iv2. bind checks the remaining seven ids in order and builds the holder only
 * when all are found, otherwise throwing NullPointerException with the first missing id's name.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ItemAirBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final ImageView iv1;

  /**
   * The same object as rootView; a change made through iv2, such as to its visibility, applies to
   * the whole item.
   */
  @NonNull
  public final ShadowLayout iv2;

  @NonNull
  public final LinearLayout layAir;

  @NonNull
  public final TextView name;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvYd;

  @NonNull
  public final TextView tvYd1;

  private ItemAirBinding(@NonNull ShadowLayout rootView, @NonNull TextView areaName,
      @NonNull ImageView iv1, @NonNull ShadowLayout iv2, @NonNull LinearLayout layAir,
      @NonNull TextView name, @NonNull Switch switchBtn, @NonNull TextView tvYd,
      @NonNull TextView tvYd1) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layAir = layAir;
    this.name = name;
    this.switchBtn = switchBtn;
    this.tvYd = tvYd;
    this.tvYd1 = tvYd1;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing a parent lets the root's layout parameters come from it even though attachToRoot is
    // false; addView then runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.area_name;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // The root layout itself carries this id.
      ShadowLayout iv2 = (ShadowLayout) rootView;

      // The root has already been cast to ShadowLayout for iv2, so a root of another type has
      // failed with ClassCastException before lay_air or any later id is checked.
      id = R.id.lay_air;
      LinearLayout layAir = ViewBindings.findChildViewById(rootView, id);
      if (layAir == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // The generic result is cast to android.widget.Switch on assignment, so a view of another
      // class under switch_btn throws ClassCastException instead of reaching missingId.
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      id = R.id.tv_yd1;
      TextView tvYd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYd1 == null) {
        break missingId;
      }

      // The first argument repeats the cast on rootView, the same reference already held as iv2.
      return new ItemAirBinding((ShadowLayout) rootView, areaName, iv1, iv2, layAir, name,
          switchBtn, tvYd, tvYd1);
    }
    // id is never set for iv2, so the reported name is always one of the seven looked-up ids, e.g.
    // tv_yd1 if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
