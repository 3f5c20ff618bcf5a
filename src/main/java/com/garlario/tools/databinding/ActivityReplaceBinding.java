/*
 * Holds typed references to the views of the activity_replace layout so callers can reach them
 * without repeated lookups. Both inflate overloads hand the inflated root to bind. bind looks up
 * all seven required children by ID, stops at the first one that is absent, and otherwise builds
 * the instance through the private constructor. The title area is wrapped in its own nested
 * binding instead of being kept as a plain view.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

/**
 * {@link ViewBinding} for {@link R.layout#activity_replace}
 *
 * The fields are named to match the view IDs assigned in the
 * {@link ViewBinding} layout file for easy reference.
 */
public final class ActivityReplaceBinding implements ViewBinding {
    /**
     * bind casts the passed root to LinearLayout, so binding a tree whose root is another type
     * throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView iv3133;

    public final ImageView iv31331;

    public final ShadowLayout iv77;

    public final ShadowLayout iv771;

    public final ImageView iv8;

    public final ImageView iv81;

    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    /**
     * Private, so instances come only from bind, which passes a non-null argument for each
     * parameter.
     */
    private ActivityReplaceBinding(LinearLayout rootView, ImageView iv3133,
                                   ImageView iv31331, ShadowLayout iv77,
                                   ShadowLayout iv771, ImageView iv8,
                                   ImageView iv81,
                                   ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.iv3133 = iv3133;
        this.iv31331 = iv31331;
        this.iv77 = iv77;
        this.iv771 = iv771;
        this.iv8 = iv8;
        this.iv81 = iv81;
        this.yongTitleLayout = yongTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated from a container, and the
        // caller must add the root somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplaceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root rather than the
        // parent; a given parent only supplies layout params. Attaching by hand needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplaceBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing ID
        // in this order. For example, if iv_3133 is found but iv_31331 is not, the later lookups
        // are skipped and the error names iv_31331.
        missingId: {
            id = R.id.iv_3133;
            ImageView iv3133 = ViewBindings.findChildViewById(rootView, id);
            if (iv3133 == null) {
                break missingId;
            }

            id = R.id.iv_31331;
            ImageView iv31331 = ViewBindings.findChildViewById(rootView, id);
            if (iv31331 == null) {
                break missingId;
            }

            id = R.id.iv7_7;
            ShadowLayout iv77 = ViewBindings.findChildViewById(rootView, id);
            if (iv77 == null) {
                break missingId;
            }

            id = R.id.iv7_7_1;
            ShadowLayout iv771 = ViewBindings.findChildViewById(rootView, id);
            if (iv771 == null) {
                break missingId;
            }

            id = R.id.iv8;
            ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
            if (iv8 == null) {
                break missingId;
            }

            id = R.id.iv81;
            ImageView iv81 = ViewBindings.findChildViewById(rootView, id);
            if (iv81 == null) {
                break missingId;
            }

            id = R.id.yong_title_layout;
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (yongTitleLayout == null) {
                break missingId;
            }
            // Only the view's presence is checked here; its inner views are resolved by the nested
            // binding's own bind.
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

            return new ActivityReplaceBinding((LinearLayout) rootView, iv3133, iv31331, iv77, iv771,
                    iv8, iv81, binding_yongTitleLayout);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message names the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
