/*
 * Gives typed access to the children of the activity_wydevinfo layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind resolves
 * ten required children one after another, wraps the included title bar in its own binding, and
 * builds an immutable holder through the private constructor. Lookups stop at the first missing
 * child, which is reported by resource name in a NullPointerException.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

/**
 * Unlike the LinearLayout-rooted activity bindings beside it, this one's root type is
 * ConstraintLayout, so getRoot and the cast in bind use that type.
 */
public final class ActivityWydevinfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layUpdate;

    @NonNull
    public final ShadowLayout sl;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv9;

    @NonNull
    public final TextView tv91;

    @NonNull
    public final TextView tv911;

    @NonNull
    public final TextView tv9111;

    /**
     * Holds the title bar's binding, not its View; the bar's own views are reached through this.
     */
    @NonNull
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    /**
     * Assigns each reference once; bind is the sole caller.
     */
    private ActivityWydevinfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layUpdate, @NonNull ShadowLayout sl, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv9,
            @NonNull TextView tv91, @NonNull TextView tv911, @NonNull TextView tv9111,
            @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.layUpdate = layUpdate;
        this.sl = sl;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv9 = tv9;
        this.tv91 = tv91;
        this.tv911 = tv911;
        this.tv9111 = tv9111;
        this.yongTitleLayout = yongTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is created detached and without parent-derived
     * layout params.
     */
    @NonNull
    public static ActivityWydevinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWydevinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned root is always the inflated layout
        // itself, never the parent.
        View root = inflater.inflate(R.layout.activity_wydevinfo, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWydevinfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step records the id before searching, so breaking out leaves id on the view that
        // failed.
        missingId: {
            id = R.id.layUpdate;
            LinearLayout layUpdate = ViewBindings.findChildViewById(rootView, R.id.layUpdate);
            if (layUpdate == null) {
                break missingId;
            }

            id = R.id.sl;
            ShadowLayout sl = ViewBindings.findChildViewById(rootView, R.id.sl);
            if (sl == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv5);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv6);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, R.id.tv9);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.tv91;
            TextView tv91 = ViewBindings.findChildViewById(rootView, R.id.tv91);
            if (tv91 == null) {
                break missingId;
            }

            id = R.id.tv911;
            TextView tv911 = ViewBindings.findChildViewById(rootView, R.id.tv911);
            if (tv911 == null) {
                break missingId;
            }

            id = R.id.tv9111;
            TextView tv9111 = ViewBindings.findChildViewById(rootView, R.id.tv9111);
            if (tv9111 == null) {
                break missingId;
            }

            id = R.id.yongTitleLayout;
            // Found as a bare View and then given to the title bar binding, which gives typed
            // access to the children of the included layout.
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, R.id.yongTitleLayout);
            if (yongTitleLayout == null) {
                break missingId;
            }
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivityWydevinfoBinding((ConstraintLayout) rootView, layUpdate, sl, tv4, tv5,
                    tv6, tv9, tv91, tv911, tv9111, binding_yongTitleLayout);
        }
        // getResourceName yields a package:type/entry string, such as one ending in id/tv9111 when
        // that view is the first absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
