/*
 * Binds the views of the activity_publish_rules layout to typed public fields, so callers reach
 * them without doing their own lookups. Callers either call inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already hold. bind searches for each
 * required id in a fixed order and stops at the first one that is absent. In that case it throws,
 * naming the resource. Only when every required view is found does it construct the object. The
 * title area is wrapped by its own binding class rather than kept as a plain view. The single
 * optional view is the only field that may be null.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityPublishRulesBinding implements ViewBinding {
  /**
   * The view that bind received. getRoot hands it back, so this is the view a caller sets as
   * content or adds to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbStatus1;

  @NonNull
  public final RadioButton rbStatus2;

  @NonNull
  public final RadioButton rbStatus3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvDp;

  @NonNull
  public final TextView tvOverDate;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWeekday;

  /**
   * The one nullable field. bind stores whatever the lookup of R.id.view returned, so callers must
   * check it before use.
   */
  @Nullable
  public final View view;

  /**
   * Holds a binding for the included title layout, not the raw included view. Reach that layout's
   * children through this object's own fields.
   */
  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  /**
   * Private, so instances come only from bind, which has checked every argument except view for
   * null. Each reference is stored as passed, and no view is altered here.
   */
  private ActivityPublishRulesBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull CheckBox cb6, @NonNull CheckBox cb7, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbStatus1, @NonNull RadioButton rbStatus2, @NonNull RadioButton rbStatus3,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv22,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvBeginDate,
      @NonNull TextView tvBeginTime, @NonNull TextView tvDp, @NonNull TextView tvOverDate,
      @NonNull TextView tvOverTime, @NonNull TextView tvSave, @NonNull TextView tvWeekday,
      @Nullable View view, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.radioGroup = radioGroup;
    this.rbStatus1 = rbStatus1;
    this.rbStatus2 = rbStatus2;
    this.rbStatus3 = rbStatus3;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBeginDate = tvBeginDate;
    this.tvBeginTime = tvBeginTime;
    this.tvDp = tvDp;
    this.tvOverDate = tvOverDate;
    this.tvOverTime = tvOverTime;
    this.tvSave = tvSave;
    this.tvWeekday = tvWeekday;
    this.view = view;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view given to bind, typed as the layout's root class rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityPublishRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The resulting root has no layout parent until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // returns the parent instead of the new view, and bind needs the inflated root. Passing parent
    // still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_publish_rules, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRulesBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    int id;
    // Each failed lookup leaves the block with break, and every later lookup is skipped. For
    // example, if cb1 through cb7 are found but ll1 is not, id holds R.id.ll1 when the block
    // exits, and ll2 onward are never searched.
    missingId: {
      id = R.id.cb1;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id. The result is cast to the local's declared type, so a view of a different class
      // with this id fails with a ClassCastException instead of returning null.
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb7;
      CheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_status_1;
      RadioButton rbStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus1 == null) {
        break missingId;
      }

      id = R.id.rb_status_2;
      RadioButton rbStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus2 == null) {
        break missingId;
      }

      id = R.id.rb_status_3;
      RadioButton rbStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus3 == null) {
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

      // These three ids come from another package's R class, not com.garlario.tools.R. The lookup
      // matches only if the layout's views carry those exact ids.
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

      id = com.tuya.smart.ipc.camera.ui.R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = com.tuya.smart.ipc.camera.ui.R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvBeginDate;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvDp;
      TextView tvDp = ViewBindings.findChildViewById(rootView, id);
      if (tvDp == null) {
        break missingId;
      }

      id = R.id.tvOverDate;
      TextView tvOverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDate == null) {
        break missingId;
      }

      id = R.id.tvOverTime;
      TextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      View view = ViewBindings.findChildViewById(rootView, R.id.view);

      // The optional lookup just above passes R.id.view directly and never assigns id, because its
      // null result is kept rather than reported. id is set again here before the next required
      // check.
      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // Reached only with a non-null included view. Wrapping it here means the constructor
      // receives a typed binding for the title layout instead of the raw view.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The cast requires the root handed to bind to be a ConstraintLayout. A root of any other
      // class throws ClassCastException here, after all lookups have already passed.
      return new ActivityPublishRulesBinding((ConstraintLayout) rootView, cb1, cb2, cb3, cb4, cb5,
          cb6, cb7, ll1, ll2, ll3, radioGroup, rbStatus1, rbStatus2, rbStatus3, tv1, tv11, tv2,
          tv22, tv3, tv4, tvBeginDate, tvBeginTime, tvDp, tvOverDate, tvOverTime, tvSave, tvWeekday,
          view, binding_yongTitleLayout);
    }
    // Turns the numeric id into its full name for the message, e.g. "Missing required view with
    // ID: com.garlario.tools:id/cb1". Reached only through a break, so id always names the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id therefore fails at bind time rather than at a later field
    // access. getResourceName itself throws Resources.NotFoundException if id has no name, and
    // that exception then surfaces instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
