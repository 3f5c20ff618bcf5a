/*
 * Maps the activity_add_new_date layout to eighteen typed fields plus its root, so screens reach
 * its edit field, three image views, three list views, four RelativeLayouts and its text views
 * without searching the tree. inflate turns the layout into views and delegates to bind. bind
 * checks each required id in declaration order and gives up at the first absent one with an
 * exception that names it. When all are present it returns one immutable object; the title area is
 * bound separately through ActivityTitleCommonTopLayoutNewBinding and held in yongTitleLayout.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.MaxRecyclerView;
import com.lihang.ShadowLayout;

public final class ActivityAddNewDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root must really be a ConstraintLayout, because bind casts to it only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivPlus2;

  @NonNull
  public final ImageView ivPlus3;

  /**
   * The three list fields are typed as the project's MaxRecyclerView, so the views with these ids
   * must be that class or a subclass of it.
   */
  @NonNull
  public final MaxRecyclerView recyclerView1;

  @NonNull
  public final MaxRecyclerView recyclerView2;

  @NonNull
  public final MaxRecyclerView recyclerView3;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl11;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private so that every instance comes from bind, which supplies all eighteen views only after
   * finding each one.
   */
  private ActivityAddNewDateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt1,
      @NonNull ImageView ivPlus, @NonNull ImageView ivPlus2, @NonNull ImageView ivPlus3,
      @NonNull MaxRecyclerView recyclerView1, @NonNull MaxRecyclerView recyclerView2,
      @NonNull MaxRecyclerView recyclerView3, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl11, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull ShadowLayout slLayout1, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv33,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.ivPlus = ivPlus;
    this.ivPlus2 = ivPlus2;
    this.ivPlus3 = ivPlus3;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.rl1 = rl1;
    this.rl11 = rl11;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.slLayout1 = slLayout1;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv33 = tv33;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params written on the root in the XML are not
    // resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it produce layout params while the call still returns the
    // layout's own root; attaching is then done by hand, so attachToParent true with a null parent
    // throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_add_new_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.edt1;
      // findChildViewById is generic, so this assignment also casts; a view found with this id but
      // of another class ends in ClassCastException, not in the missing-view message.
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_plus2;
      ImageView ivPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus2 == null) {
        break missingId;
      }

      id = R.id.iv_plus3;
      ImageView ivPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus3 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      MaxRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      MaxRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      MaxRecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl11;
      RelativeLayout rl11 = ViewBindings.findChildViewById(rootView, id);
      if (rl11 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.sl_layout1;
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      // This one id comes from a different package's R class than its neighbours; the view in the
      // layout has to carry that same id for the lookup to succeed.
      id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Only the outer view of the title area is checked here; the views inside it are looked up
      // by ActivityTitleCommonTopLayoutNewBinding.bind and are reached through
      // binding_yongTitleLayout.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityAddNewDateBinding((ConstraintLayout) rootView, edt1, ivPlus, ivPlus2,
          ivPlus3, recyclerView1, recyclerView2, recyclerView3, rl1, rl11, rl2, rl3, slLayout1, tv1,
          tv11, tv2, tv22, tv33, binding_yongTitleLayout);
    }
    // Runs only when a break left the block, and id is then the first lookup that failed. For
    // example, with edt1 through rl3 present but sl_layout1 absent, the message reads "Missing
    // required view with ID: " followed by that view's full resource name, and the six later
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
