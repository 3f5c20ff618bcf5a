/*
 * Binds the activity_forget layout: three EditText fields, a TextView named tvSave and an included
 * title bar under a LinearLayout root. Inflation routes through bind, which checks edt_cpsw,
 * edt_npsw, edt_ypsw, tv_save and yong_title_layout in that order. It fails on the first id that
 * is missing, and it gives the include its own nested binding.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields are plain references; this class never reads, clears or checks their
   * text.
   */
  @NonNull
  public final EditText edtCpsw;

  @NonNull
  public final EditText edtNpsw;

  @NonNull
  public final EditText edtYpsw;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCpsw,
      @NonNull EditText edtNpsw, @NonNull EditText edtYpsw, @NonNull TextView tvSave,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.edtCpsw = edtCpsw;
    this.edtNpsw = edtNpsw;
    this.edtYpsw = edtYpsw;
    this.tvSave = tvSave;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attachment happens on the following lines, so the
    // view returned here is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.edt_cpsw;
      // Each EditText lookup assigns to an EditText local, so a view of another class under one of
      // these ids throws ClassCastException rather than being bound.
      EditText edtCpsw = ViewBindings.findChildViewById(rootView, id);
      if (edtCpsw == null) {
        break missingId;
      }

      id = R.id.edt_npsw;
      EditText edtNpsw = ViewBindings.findChildViewById(rootView, id);
      if (edtNpsw == null) {
        break missingId;
      }

      id = R.id.edt_ypsw;
      EditText edtYpsw = ViewBindings.findChildViewById(rootView, id);
      if (edtYpsw == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The title bar view found above becomes a nested binding, so the yongTitleLayout field
      // holds that binding rather than the raw View.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityForgetBinding((LinearLayout) rootView, edtCpsw, edtNpsw, edtYpsw, tvSave,
          binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
