/*
 * Gives typed access to the views of the activity_replacedev layout, including a RecyclerView, a
 * ShadowLayout, four text views and a nested title binding. Both inflate overloads produce the
 * layout root and pass it to bind. bind resolves the eight required children in a fixed order and
 * fails on the first missing one. Otherwise it builds the instance through the private
 * constructor, and that instance keeps the same references for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

/**
 * {@link ViewBinding} for {@link R.layout#activity_replacedev}
 *
 * The fields are named to match the view IDs assigned in the
 * {@link ViewBinding} layout file for easy reference.
 */
public final class ActivityReplacedevBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the bound view, so the layout root must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView imgBackup;

    /**
     * Only the view reference is stored; no adapter or layout manager is attached here.
     */
    public final RecyclerView recyclerView;

    public final ShadowLayout sl;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tv9;

    /**
     * Wraps the view found under yong_title_layout; callers reach the title's children through
     * this object.
     */
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    private ActivityReplacedevBinding(LinearLayout rootView, ImageView imgBackup,
                                      RecyclerView recyclerView, ShadowLayout sl, TextView tv4, TextView tv5,
                                      TextView tv6, TextView tv9,
                                      ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.imgBackup = imgBackup;
        this.recyclerView = recyclerView;
        this.sl = sl;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv9 = tv9;
        this.yongTitleLayout = yongTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplacedevBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to place the returned
        // root, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplacedevBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false yields correctly typed layout params but
        // keeps the returned view as the layout root. addView then attaches it only on request,
        // and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_replacedev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplacedevBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error below with id still
        // set. For example, if img_backup, recyclerView and sl are found but tv4 is not, id equals
        // R.id.tv4 and the tv5 to yong_title_layout lookups never run.
        missingId: {
            id = R.id.img_backup;
            ImageView imgBackup = ViewBindings.findChildViewById(rootView, id);
            if (imgBackup == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sl;
            ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
            if (sl == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.yong_title_layout;
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (yongTitleLayout == null) {
                break missingId;
            }
            // Presence of the title view is checked above, but its inner views are looked up by
            // the nested binding's own bind.
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

            // Constructed only after every lookup succeeded, so no field of the result is null.
            return new ActivityReplacedevBinding((LinearLayout) rootView, imgBackup, recyclerView, sl,
                    tv4, tv5, tv6, tv9, binding_yongTitleLayout);
        }
        // getResourceName converts the integer ID into its readable resource name, making the
        // exception point at the view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
