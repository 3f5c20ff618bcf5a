/*
 * Binds the views of a second screen layout: a LinearLayout root, a FrameLayout, a RadioGroup,
 * three RadioButtons and an included title layout. inflate creates the view tree from the layout
 * id and hands its root to bind; bind can also be called on a root that already exists. Lookups
 * run in field order and stop at the first missing id, which becomes the message of a
 * NullPointerException, so a returned instance always has all seven references set.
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

public final class ActivitySmartControl2Binding implements ViewBinding {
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
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Reachable only from bind, which guarantees that none of the arguments is null.
   */
  private ActivitySmartControl2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbData, @NonNull RadioButton rbHome, @NonNull RadioButton rbMessage,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.rbData = rbData;
    this.rbHome = rbHome;
    this.rbMessage = rbMessage;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartControl2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attach, which suits an Activity that calls
    // setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartControl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives LayoutParams matching that container type;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_smart_control2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartControl2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Six lookups in this block; any null jumps past the return to the code after the block, where
    // id names the view that was not found.
    missingId: {
      id = R.id.frameLayout;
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

      // The title layout is looked up as a plain View because it is wrapped by its own binding
      // class below rather than stored directly.
      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // A root that is not a LinearLayout fails here with ClassCastException, even though every
      // child lookup succeeded.
      return new ActivitySmartControl2Binding((LinearLayout) rootView, frameLayout, radioGroup,
          rbData, rbHome, rbMessage, binding_yongTitleLayout);
    }
    // If id is unknown to the resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
