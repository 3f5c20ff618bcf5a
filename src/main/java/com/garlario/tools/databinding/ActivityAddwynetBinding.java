/*
 * Wraps the activity_addwynet layout, giving typed access to its root LinearLayout and four
 * children: a LinearLayout, a GifImageView, an ImageView and a TextView. The inflate overloads
 * create the tree and pass it to bind, which checks the four ids in order and returns a binding
 * only if each is found. Otherwise it throws with the first missing id's name.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddwynetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addWy;

    /**
     * Typed as GifImageView from pl.droidsonroids.gif, so bind rejects a plain ImageView under
     * img_seach with ClassCastException.
     */
    @NonNull
    public final GifImageView imgSeach;

    @NonNull
    public final ImageView imgSeach1;

    @NonNull
    public final TextView tv1;

    private ActivityAddwynetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addWy,
            @NonNull GifImageView imgSeach, @NonNull ImageView imgSeach1, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.addWy = addWy;
        this.imgSeach = imgSeach;
        this.imgSeach1 = imgSeach1;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddwynetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddwynetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached but with the parent's layout params, then attached only
        // if attachToParent is true. In that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_addwynet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddwynetBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The search covers the root's descendants, not the root. If the root is not a ViewGroup,
        // the first lookup finds nothing and add_wy is reported missing.
        missingId: {
            id = R.id.add_wy;
            LinearLayout addWy = ViewBindings.findChildViewById(rootView, id);
            if (addWy == null) {
                break missingId;
            }

            id = R.id.img_seach;
            GifImageView imgSeach = ViewBindings.findChildViewById(rootView, id);
            if (imgSeach == null) {
                break missingId;
            }

            id = R.id.img_seach1;
            ImageView imgSeach1 = ViewBindings.findChildViewById(rootView, id);
            if (imgSeach1 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // All four lookups succeeded. The root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new ActivityAddwynetBinding((LinearLayout) rootView, addWy, imgSeach, imgSeach1,
                    tv1);
        }
        // If img_seach1 and tv1 were both missing, only img_seach1 would be named, since lookups
        // stop at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
