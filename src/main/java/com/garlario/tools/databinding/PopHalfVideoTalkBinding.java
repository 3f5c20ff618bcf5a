/*
 * Binds the pop_half_video_talk layout, whose only required child is the TalkView halfTalkBtn
 * under a RelativeLayout root; inflate builds the tree and bind checks that one id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.garlario.tools.view.TalkView;

/**
 * Layout binding class for {@code R.layout.pop_half_video_talk}.
 */
public final class PopHalfVideoTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TalkView halfTalkBtn;

  private PopHalfVideoTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull TalkView halfTalkBtn) {
    this.rootView = rootView;
    this.halfTalkBtn = halfTalkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHalfVideoTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent supplies layout parameters only; attaching happens through addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopHalfVideoTalkBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_half_video_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHalfVideoTalkBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the exception can name is half_talk_btn.
    missingId: {
      id = R.id.half_talk_btn;
      TalkView halfTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (halfTalkBtn == null) {
        break missingId;
      }

      // halfTalkBtn is the app's TalkView, so a different class under that id throws
      // ClassCastException at the assignment above, and a root that is not a RelativeLayout throws
      // at this cast.
      return new PopHalfVideoTalkBinding((RelativeLayout) rootView, halfTalkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
