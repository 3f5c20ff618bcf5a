/*
 * Holds typed references to the views of the item_new2 layout, built the same way as the item_new1
 * holder but bound to a different layout resource. Inflation goes through bind, which finds
 * imgLogo, imgNew, num and title in that order and throws on the first missing one. layNew is the
 * RelativeLayout root itself, so it shares its object with getRoot.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ItemNew2Binding implements ViewBinding {
/**
 * Identical object to layNew, since bind passes the same root for both.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView imgLogo;

@NonNull
public final ImageView imgNew;

/**
 * Never looked up by id; always the root view.
 */
@NonNull
public final RelativeLayout layNew;

@NonNull
public final TextView num;

@NonNull
public final TextView title;

private ItemNew2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
    @NonNull ImageView imgNew, @NonNull RelativeLayout layNew, @NonNull TextView num,
    @NonNull TextView title) {
  this.rootView = rootView;
  this.imgLogo = imgLogo;
  this.imgNew = imgNew;
  this.layNew = layNew;
  this.num = num;
  this.title = title;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemNew2Binding inflate(@NonNull LayoutInflater inflater) {
  // Uses no parent and never attaches, so the caller must add the returned root to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemNew2Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is always left out of inflate and done only by the addView branch, which throws if
  // attachToParent is true and parent is null.
  View root = inflater.inflate(R.layout.item_new2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemNew2Binding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // For example, if title alone is missing, the first three lookups succeed and the block exits
  // with id set to R.id.title.
  missingId: {
    id = R.id.img_logo;
    ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
    if (imgLogo == null) {
      break missingId;
    }

    id = R.id.img_new;
    ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
    if (imgNew == null) {
      break missingId;
    }

    // Casting the root instead of searching keeps id unchanged; a root that is not a
    // RelativeLayout throws ClassCastException at this point.
    RelativeLayout layNew = (RelativeLayout) rootView;

    id = com.tuya.ota.R.id.num;
    TextView num = ViewBindings.findChildViewById(rootView, id);
    if (num == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // All four looked-up views are non-null here; the root appears as both rootView and layNew.
    return new ItemNew2Binding((RelativeLayout) rootView, imgLogo, imgNew, layNew, num, title);
  }
  // Executed only after a break, converting the failing id to its resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
