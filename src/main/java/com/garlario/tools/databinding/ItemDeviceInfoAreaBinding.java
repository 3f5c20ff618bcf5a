/*
 * Binds the item_device_info_area layout, whose LinearLayout root carries an image and two text
 * views, to typed fields. inflate builds the tree and passes it to bind. bind looks up each child
 * by id and stops at the first absent one, throwing with that id's resource name. The constructor
 * only stores what bind found.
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

public final class ItemDeviceInfoAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than a child.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemDeviceInfoAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout layItem, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.iv = iv;
    this.layItem = layItem;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_info_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.tuya.ota.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it throws ClassCastException if the root is
      // not a LinearLayout, before tv_name and tv_num are checked.
      LinearLayout layItem = (LinearLayout) rootView;

      id = com.tuya.ota.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemDeviceInfoAreaBinding((LinearLayout) rootView, iv, layItem, tvName, tvNum);
    }
    // getResourceName turns the numeric id into a 'package:type/name' string for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
