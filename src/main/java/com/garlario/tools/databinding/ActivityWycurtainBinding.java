/*
 * Wraps the view tree of the activity_wycurtain layout in an object holding typed references to
 * eight of its children, the last being a nested binding for the included title bar. The inflate
 * overloads create the tree and hand its root to bind, which finds each child in declaration order
 * and then calls the private constructor with all of them. A missing child stops the search at
 * once and raises an exception naming that child's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

/**
 * Every public field is final and non-null once construction finishes, so callers may use them
 * without checks.
 */
public final class ActivityWycurtainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final ImageView modo;

    @NonNull
    public final ImageView open;

    @NonNull
    public final ShadowLayout sl;

    @NonNull
    public final TextView tvtv;

    @NonNull
    public final TextView tvtvtv;

    @NonNull
    public final ImageView wind;

    @NonNull
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    /**
     * Reached only from bind, after each view has been found.
     */
    private ActivityWycurtainBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clView, @NonNull ImageView modo, @NonNull ImageView open,
            @NonNull ShadowLayout sl, @NonNull TextView tvtv, @NonNull TextView tvtvtv,
            @NonNull ImageView wind, @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.clView = clView;
        this.modo = modo;
        this.open = open;
        this.sl = sl;
        this.tvtv = tvtv;
        this.tvtvtv = tvtvtv;
        this.wind = wind;
        this.yongTitleLayout = yongTitleLayout;
    }

    /**
     * Returns the root typed as LinearLayout, matching the cast applied in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWycurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWycurtainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params for the root; attaching always waits for
        // the explicit addView below.
        View root = inflater.inflate(R.layout.activity_wycurtain, parent, false);
        // When this is true, parent has to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWycurtainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the id that failed.
        missingId: {
            id = R.id.clView;
            ConstraintLayout clView = ViewBindings.findChildViewById(rootView, R.id.clView);
            if (clView == null) {
                break missingId;
            }

            id = R.id.modo;
            ImageView modo = ViewBindings.findChildViewById(rootView, R.id.modo);
            if (modo == null) {
                break missingId;
            }

            id = R.id.open;
            ImageView open = ViewBindings.findChildViewById(rootView, R.id.open);
            if (open == null) {
                break missingId;
            }

            id = R.id.sl;
            ShadowLayout sl = ViewBindings.findChildViewById(rootView, R.id.sl);
            if (sl == null) {
                break missingId;
            }

            id = R.id.tvtv;
            TextView tvtv = ViewBindings.findChildViewById(rootView, R.id.tvtv);
            if (tvtv == null) {
                break missingId;
            }

            id = R.id.tvtvtv;
            TextView tvtvtv = ViewBindings.findChildViewById(rootView, R.id.tvtvtv);
            if (tvtvtv == null) {
                break missingId;
            }

            id = R.id.wind;
            ImageView wind = ViewBindings.findChildViewById(rootView, R.id.wind);
            if (wind == null) {
                break missingId;
            }

            id = R.id.yongTitleLayout;
            // This include is fetched as a View and handed to the title bar binding, so its
            // children are typed as well.
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, R.id.yongTitleLayout);
            if (yongTitleLayout == null) {
                break missingId;
            }
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityWycurtainBinding((LinearLayout) rootView, clView, modo, open, sl,
                    tvtv, tvtvtv, wind, binding_yongTitleLayout);
        }
        // Only the first missing view is reported; when several are absent, the order of the
        // lookups above decides which one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
