/*
 * Holds the title TextView and the ImageView of the banner_image_title layout under a
 * RelativeLayout root. inflate creates the tree and calls bind, which requires both children and,
 * if either is missing, throws an exception naming the first absent one.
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

public final class BannerImageTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final ImageView image;

    /**
     * Called only from bind once both views are found.
     */
    private BannerImageTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bannerTitle, @NonNull ImageView image) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when supplied, gives layout params to the root; attaching is left to the
        // check below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.banner_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerImageTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id tracks the lookup in progress so that a break reports the right view.
        missingId: {
            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, R.id.bannerTitle);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new BannerImageTitleBinding((RelativeLayout) rootView, bannerTitle, image);
        }
        // If bannerTitle is absent, image is never searched for and the message names bannerTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
