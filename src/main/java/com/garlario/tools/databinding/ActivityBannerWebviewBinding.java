/*
 * Binds the activity_banner_webview layout to typed fields: a ConstraintLayout root holding a
 * WebView, a progress bar, a text view and a nested title layout. The inflate overloads and direct
 * bind calls all end in bind. bind looks up each child and builds the object only when every one
 * was found; otherwise it throws, naming the first missing id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityBannerWebviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast in bind fixes its type to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView fullWebView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

  private ActivityBannerWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fullWebView, @NonNull ProgressBar progressbar, @NonNull TextView tvRemark,
      @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
    this.rootView = rootView;
    this.fullWebView = fullWebView;
    this.progressbar = progressbar;
    this.tvRemark = tvRemark;
    this.yongTitleLayout = yongTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates the root without parent-derived layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_banner_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // fullWebView is checked first, so when it and tvRemark are both missing, the exception
      // names full_web_view.
      id = R.id.full_web_view;
      WebView fullWebView = ViewBindings.findChildViewById(rootView, id);
      if (fullWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.yong_title_layout;
      View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yongTitleLayout == null) {
        break missingId;
      }
      // The nested title binding is built only after its container was found, and before the outer
      // constructor runs.
      ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

      return new ActivityBannerWebviewBinding((ConstraintLayout) rootView, fullWebView, progressbar,
          tvRemark, binding_yongTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
