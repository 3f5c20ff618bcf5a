/*
 * Gives typed access to the activity_backups layout, whose LinearLayout root holds an ImageView, a
 * RecyclerView, a ShadowLayout from the com.lihang library, four TextViews and an included title
 * bar. inflate creates the tree and calls bind. bind looks up each child by id in field order and
 * constructs the binding only if all eight are found, wrapping the title include in its own
 * binding class. Three of the TextView ids are taken from a library's R class rather than the
 * app's.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

public final class ActivityBackupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ShadowLayout is a com.lihang type; assigning the lookup result to it means a view of another
   * type under R.id.sl throws ClassCastException instead of returning null.
   */
  @NonNull
  public final ShadowLayout sl;

  /**
   * tv4, tv5 and tv9 are found through ids from com.tuya.smart.ipc.camera.ui.R, while tv6 uses the
   * app's own R.
   */
  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv9;

  /**
   * A nested binding for the included title bar, exposing that layout's children.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityBackupsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackup,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout sl, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv9,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.imgBackup = imgBackup;
    this.recyclerView = recyclerView;
    this.sl = sl;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv9 = tv9;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_backups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupsBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it in the thrown exception.
    int id;
    // Lookups run in field order. With img_backup and tv9 both absent, the message names only
    // img_backup.
    missingId: {
      id = R.id.img_backup;
      ImageView imgBackup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      // This id comes from com.tuya.smart.ipc.camera.ui.R, unlike the lookups before it, so
      // removing or renaming that id in the library breaks compilation here.
      id = com.tuya.smart.ipc.camera.ui.R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // tv6 uses the app's own R, unlike tv4, tv5 and tv9 around it.
      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.yongTitleLayout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityBackupsBinding((LinearLayout) rootView, imgBackup, recyclerView, sl, tv4,
          tv5, tv6, tv9, binding_yongTitleLayout);
    }
    // getResourceName gives a name of the form package:id/img_backup, so the exception names the
    // first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
