/*
 * Binds the download_progress_state_view layout, with a LinearLayout root, to one object holding
 * an image, a text view and a progress bar. Both inflate overloads build the tree and pass it to
 * bind, which finds the three children in a fixed order. If any child is absent, bind throws
 * before an object exists, so callers can update all three views without null checks.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class DownloadProgressStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadProgressImg;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final ProgressBar downloadProgressbar;

  /**
   * This constructor is private and called only from bind after all three lookups succeed.
   */
  private DownloadProgressStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadProgressImg, @NonNull TextView downloadProgressText,
      @NonNull ProgressBar downloadProgressbar) {
    this.rootView = rootView;
    this.downloadProgressImg = downloadProgressImg;
    this.downloadProgressText = downloadProgressText;
    this.downloadProgressbar = downloadProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root rather than the parent.
    // The binding then wraps the right view even when attachToParent is true.
    View root = inflater.inflate(R.layout.download_progress_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressStateViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search only below rootView, so a root that is not a ViewGroup yields null for
    // the first id and the message names download_progress_img.
    missingId: {
      id = R.id.download_progress_img;
      ImageView downloadProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressImg == null) {
        break missingId;
      }

      id = R.id.download_progress_text;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.download_progressbar;
      ProgressBar downloadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException here.
      return new DownloadProgressStateViewBinding((LinearLayout) rootView, downloadProgressImg,
          downloadProgressText, downloadProgressbar);
    }
    // The message uses the full resource name of the first missing id, so the failing child can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
