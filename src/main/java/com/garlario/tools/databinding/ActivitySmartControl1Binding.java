/*
 * Holds typed references to the views of one inflated screen: a LinearLayout root, a FrameLayout,
 * a RadioGroup, five RadioButtons and a nested binding for an included title layout. Callers
 * either use inflate, which creates the view tree and then calls bind, or pass an already inflated
 * root straight to bind. bind looks up each child by id in a fixed order and builds the object
 * only after every lookup succeeds, so each public field is non-null and, being final, never
 * changes afterwards.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivitySmartControl1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbMine1;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * checked for null.
   */
  private ActivitySmartControl1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbData, @NonNull RadioButton rbHome, @NonNull RadioButton rbMessage,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbMine1,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.rbData = rbData;
    this.rbHome = rbHome;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.rbMine1 = rbMine1;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartControl1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root, so the
    // root's layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams from
    // parent while leaving the actual attach to the step below.
    View root = inflater.inflate(R.layout.activity_smart_control1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySmartControl1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // All lookups share one labeled block: the first null breaks out to the error path with id
    // still holding the id that failed, and reaching the return means all eight views were found.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById searches only the descendants of rootView, so an id on rootView itself
      // would not match.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = ViewBindings.findChildViewById(rootView, id);
      if (rbData == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_message;
      RadioButton rbMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_mine1;
      RadioButton rbMine1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMine1 == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The included layout's root view is wrapped by that layout's own binding class, whose views
      // are then reached through yongTitleLayout.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySmartControl1Binding((LinearLayout) rootView, frameLayout, radioGroup,
          rbData, rbHome, rbMessage, rbMine, rbMine1, binding_yongTitleLayout);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing rb_home is
    // reported with a name ending in id/rb_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
