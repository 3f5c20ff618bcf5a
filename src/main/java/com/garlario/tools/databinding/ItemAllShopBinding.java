/*
 * Holds typed references to the views of the item_all_shop layout so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the inflate overloads, which pass
 * the new root to bind, or calls bind directly on a view already inflated from that layout. bind
 * looks up ten child views by id in a fixed order and builds the holder only when every one is
 * found; otherwise it throws, naming the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemAllShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout olk;

  @NonNull
  public final TextView tvLedNum;

  @NonNull
  public final TextView tvLightNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYxNum;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private ItemAllShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivCheck, @NonNull LinearLayout olk, @NonNull TextView tvLedNum,
      @NonNull TextView tvLightNum, @NonNull TextView tvName, @NonNull TextView tvYxNum) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivCheck = ivCheck;
    this.olk = olk;
    this.tvLedNum = tvLedNum;
    this.tvLightNum = tvLightNum;
    this.tvName = tvName;
    this.tvYxNum = tvYxNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout size attributes wait until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_all_shop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllShopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // The resource id iv_3 feeds the field iv3, and iv_check feeds ivCheck; renaming an id in
      // the layout changes which lookup fails, not the field names.
      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.olk;
      LinearLayout olk = ViewBindings.findChildViewById(rootView, id);
      if (olk == null) {
        break missingId;
      }

      id = R.id.tv_led_num;
      TextView tvLedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLedNum == null) {
        break missingId;
      }

      id = R.id.tv_light_num;
      TextView tvLightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yx_num;
      TextView tvYxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYxNum == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new ItemAllShopBinding((ConstraintLayout) rootView, iv, iv1, iv2, iv3, ivCheck, olk,
          tvLedNum, tvLightNum, tvName, tvYxNum);
    }
    // Example: if tv_light_num is absent but the seven views before it exist, id still holds
    // R.id.tv_light_num, and the message ends with a name of the form package:id/tv_light_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
