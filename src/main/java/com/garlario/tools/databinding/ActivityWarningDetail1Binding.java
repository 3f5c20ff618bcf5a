/*
 * Exposes the activity_warning_detail1 layout as eight TextViews and the included title bar under
 * a ConstraintLayout root. inflate creates the tree and bind looks each child up by ID in a fixed
 * order, throwing at the first one not found, then passes all nine results to the private
 * constructor. No setter exists and every field is final, so a binding stays tied to the tree it
 * was built from.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityWarningDetail1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alltime;

  /**
   * IDs with underscores become camelCase fields, as dev_name does here, while storeName keeps its
   * ID spelling unchanged.
   */
  @NonNull
  public final TextView devName;

  @NonNull
  public final TextView devtyoe;

  @NonNull
  public final TextView messagetype;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView warcontent;

  @NonNull
  public final TextView warntime;

  @NonNull
  public final TextView wartime;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Eight of the parameters are TextViews in a row, so a swapped argument in bind would still
   * compile; this order must match the call in bind.
   */
  private ActivityWarningDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alltime, @NonNull TextView devName, @NonNull TextView devtyoe,
      @NonNull TextView messagetype, @NonNull TextView storeName, @NonNull TextView warcontent,
      @NonNull TextView warntime, @NonNull TextView wartime,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.alltime = alltime;
    this.devName = devName;
    this.devtyoe = devtyoe;
    this.messagetype = messagetype;
    this.storeName = storeName;
    this.warcontent = warcontent;
    this.warntime = warntime;
    this.wartime = wartime;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the returned view is the layout root; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_warning_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningDetail1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // Lookup order decides the reported ID: if both alltime and wartime are missing, the message
    // names alltime.
    missingId: {
      id = R.id.alltime;
      TextView alltime = ViewBindings.findChildViewById(rootView, id);
      if (alltime == null) {
        break missingId;
      }

      id = R.id.dev_name;
      TextView devName = ViewBindings.findChildViewById(rootView, id);
      if (devName == null) {
        break missingId;
      }

      id = R.id.devtyoe;
      TextView devtyoe = ViewBindings.findChildViewById(rootView, id);
      if (devtyoe == null) {
        break missingId;
      }

      id = R.id.messagetype;
      TextView messagetype = ViewBindings.findChildViewById(rootView, id);
      if (messagetype == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.warcontent;
      TextView warcontent = ViewBindings.findChildViewById(rootView, id);
      if (warcontent == null) {
        break missingId;
      }

      id = R.id.warntime;
      TextView warntime = ViewBindings.findChildViewById(rootView, id);
      if (warntime == null) {
        break missingId;
      }

      id = R.id.wartime;
      TextView wartime = ViewBindings.findChildViewById(rootView, id);
      if (wartime == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title view found above is wrapped by its own binding, which is what the
      // yongTitleLayout field exposes.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast needs the root to be a ConstraintLayout; another root class throws
      // ClassCastException here.
      return new ActivityWarningDetail1Binding((ConstraintLayout) rootView, alltime, devName,
          devtyoe, messagetype, storeName, warcontent, warntime, wartime, binding_yongTitleLayout);
    }
    // A missing storeName child, for example, gives a message ending in id/storeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
