/*
 * Binds thirteen views of the activity_mate layout, including video and paging widgets, to typed
 * final fields. The inflate overloads read the layout and pass its root to bind. bind looks up
 * each child by an id from the app's own R, in the order the fields are declared. The constructor
 * runs only when all thirteen are found, so no public field of a returned binding is null. The
 * first absent id ends binding with a NullPointerException naming it.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlario.tools.R;

public final class ActivityMateBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its type narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView conDown;

  @NonNull
  public final ImageView conDown1;

  @NonNull
  public final ImageView conLeft;

  @NonNull
  public final ImageView conRight;

  @NonNull
  public final ImageView conUp;

  @NonNull
  public final ImageView conUp1;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final LinearLayout layViewpager;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup in bind casts to VideoView, so the view under this id must be a VideoView or a
   * subclass.
   */
  @NonNull
  public final VideoView videoUni;

  /**
   * Typed as the androidx ViewPager2, so a view of another pager class under this id fails the
   * cast in bind.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView conDown, @NonNull ImageView conDown1, @NonNull ImageView conLeft,
      @NonNull ImageView conRight, @NonNull ImageView conUp, @NonNull ImageView conUp1,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight,
      @NonNull LinearLayout layViewpager, @NonNull RecyclerView recyclerView,
      @NonNull VideoView videoUni, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    this.conDown = conDown;
    this.conDown1 = conDown1;
    this.conLeft = conLeft;
    this.conRight = conRight;
    this.conUp = conUp;
    this.conUp1 = conUp1;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.layViewpager = layViewpager;
    this.recyclerView = recyclerView;
    this.videoUni = videoUni;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding that view's id. Only the first absent view
    // in lookup order is reported, and the constructor runs only after all thirteen succeed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.conDown;
      ImageView conDown = ViewBindings.findChildViewById(rootView, id);
      if (conDown == null) {
        break missingId;
      }

      id = R.id.conDown1;
      ImageView conDown1 = ViewBindings.findChildViewById(rootView, id);
      if (conDown1 == null) {
        break missingId;
      }

      id = R.id.conLeft;
      ImageView conLeft = ViewBindings.findChildViewById(rootView, id);
      if (conLeft == null) {
        break missingId;
      }

      id = R.id.conRight;
      ImageView conRight = ViewBindings.findChildViewById(rootView, id);
      if (conRight == null) {
        break missingId;
      }

      id = R.id.conUp;
      ImageView conUp = ViewBindings.findChildViewById(rootView, id);
      if (conUp == null) {
        break missingId;
      }

      id = R.id.conUp1;
      ImageView conUp1 = ViewBindings.findChildViewById(rootView, id);
      if (conUp1 == null) {
        break missingId;
      }

      id = R.id.layLeft;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.layRight;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.lay_viewpager;
      LinearLayout layViewpager = ViewBindings.findChildViewById(rootView, id);
      if (layViewpager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video_uni;
      VideoView videoUni = ViewBindings.findChildViewById(rootView, id);
      if (videoUni == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMateBinding((RelativeLayout) rootView, back, conDown, conDown1, conLeft,
          conRight, conUp, conUp1, layLeft, layRight, layViewpager, recyclerView, videoUni,
          viewPager2);
    }
    // getResourceName turns the int id into its package:type/name form. For example, if video_uni
    // were absent, the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
