/*
 * Holds typed references to the views of the item_new1 layout, whose root is a RelativeLayout.
 * bind runs after either inflate overload and resolves four children by id, stopping at the first
 * missing one with a NullPointerException that names it. layNew is not a child at all but the root
 * view itself, so it and getRoot refer to the same object.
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

public final class ItemNew1Binding implements ViewBinding {
/**
 * Same object as layNew; both are set from the one view passed to bind.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView imgLogo;

@NonNull
public final ImageView imgNew;

/**
 * Never searched for by id; it always aliases the root view.
 */
@NonNull
public final RelativeLayout layNew;

@NonNull
public final TextView num;

@NonNull
public final TextView title;

private ItemNew1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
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
public static ItemNew1Binding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemNew1Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attach is always false here, so the view is added only by the explicit addView below, which
  // requires a non-null parent.
  View root = inflater.inflate(R.layout.item_new1, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemNew1Binding bind(@NonNull View rootView) {
  // On the first missing child, breaks out with id holding that child's id.
  int id;
  // On a break, id names the child that failed; if imgLogo and imgNew exist but num does not, the
  // message uses the num id.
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

    // No lookup and no change to id here: the root is cast and used as layNew, so a
    // non-RelativeLayout root fails with ClassCastException before num is checked.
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

    // Passes the root twice, once as rootView and once as layNew.
    return new ItemNew1Binding((RelativeLayout) rootView, imgLogo, imgNew, layNew, num, title);
  }
  // Reached only by a break; the id is turned into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
