/*
 * Gives typed access to the views of the activity_replacegate layout: three LinearLayout sections,
 * five ImageViews, one GifImageView and four TextViews. Unlike the related bindings here, it holds
 * no nested binding; every field is a direct view reference. Both inflate overloads feed the
 * inflated root into bind. bind resolves the thirteen children in a fixed order and throws on the
 * first missing one. When all are present it builds the instance through the private constructor,
 * so all fields are non-null and final.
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

/**
 * {@link ViewBinding} for {@link R.layout#activity_replacegate}
 *
 * The fields are named to match the view IDs assigned in the
 * {@link ViewBinding} layout file for easy reference.
 */
public final class ActivityReplacegateBinding implements ViewBinding {
    /**
     * bind casts the bound view to LinearLayout, so the layout's root element must be one.
     */
    private final LinearLayout rootView;

    public final LinearLayout addWy;

    public final ImageView imgAir;

    public final ImageView imgLight;

    public final ImageView imgPower;

    /**
     * Declared as GifImageView while imgSeach1 is a plain ImageView; the lookup result is cast to
     * the declared type, so the view under img_seach must be a GifImageView.
     */
    public final GifImageView imgSeach;

    public final ImageView imgSeach1;

    public final ImageView imgSwich;

    public final LinearLayout layBle;

    public final LinearLayout layLoction;

    public final TextView tv1;

    /**
     * Filled from the view with ID tv1_1, not from an ID spelled tv11.
     */
    public final TextView tv11;

    public final TextView tv2;

    public final TextView tv3;

    /**
     * Private, so the only way to get an instance is bind, which supplies every argument only
     * after its lookup succeeded.
     */
    private ActivityReplacegateBinding(LinearLayout rootView, LinearLayout addWy,
                                       ImageView imgAir, ImageView imgLight, ImageView imgPower, GifImageView imgSeach,
                                       ImageView imgSeach1, ImageView imgSwich, LinearLayout layBle,
                                       LinearLayout layLoction, TextView tv1, TextView tv11, TextView tv2,
                                       TextView tv3) {
        this.rootView = rootView;
        this.addWy = addWy;
        this.imgAir = imgAir;
        this.imgLight = imgLight;
        this.imgPower = imgPower;
        this.imgSeach = imgSeach;
        this.imgSeach1 = imgSeach1;
        this.imgSwich = imgSwich;
        this.layBle = layBle;
        this.layLoction = layLoction;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplacegateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the caller is responsible for placing the
        // returned root, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplacegateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the inflated root itself; the
        // optional parent is used only to generate layout params. The separate addView below
        // attaches on request, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_replacegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplacegateBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup updates id first, so breaking out leaves the ID of the first missing view.
        // For example, if the first eight views are found but lay_loction is not, id equals
        // R.id.lay_loction and tv1 through tv3 are never looked up.
        missingId: {
            id = R.id.add_wy;
            LinearLayout addWy = ViewBindings.findChildViewById(rootView, id);
            if (addWy == null) {
                break missingId;
            }

            id = R.id.img_air;
            ImageView imgAir = ViewBindings.findChildViewById(rootView, id);
            if (imgAir == null) {
                break missingId;
            }

            id = R.id.img_light;
            ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
            if (imgLight == null) {
                break missingId;
            }

            id = R.id.img_power;
            ImageView imgPower = ViewBindings.findChildViewById(rootView, id);
            if (imgPower == null) {
                break missingId;
            }

            id = R.id.img_seach;
            // findChildViewById returns its result as the assigned type. If a view with this ID
            // exists but is not a GifImageView, the assignment throws ClassCastException instead
            // of taking the missing-view path.
            GifImageView imgSeach = ViewBindings.findChildViewById(rootView, id);
            if (imgSeach == null) {
                break missingId;
            }

            id = R.id.img_seach1;
            ImageView imgSeach1 = ViewBindings.findChildViewById(rootView, id);
            if (imgSeach1 == null) {
                break missingId;
            }

            id = R.id.img_swich;
            ImageView imgSwich = ViewBindings.findChildViewById(rootView, id);
            if (imgSwich == null) {
                break missingId;
            }

            id = R.id.lay_ble;
            LinearLayout layBle = ViewBindings.findChildViewById(rootView, id);
            if (layBle == null) {
                break missingId;
            }

            id = R.id.lay_loction;
            LinearLayout layLoction = ViewBindings.findChildViewById(rootView, id);
            if (layLoction == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv1_1;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // All thirteen lookups succeeded to reach this line; the argument order must match the
            // constructor's parameter order, because several neighbouring parameters share a type
            // and a swap would still compile.
            return new ActivityReplacegateBinding((LinearLayout) rootView, addWy, imgAir, imgLight,
                    imgPower, imgSeach, imgSeach1, imgSwich, layBle, layLoction, tv1, tv11, tv2, tv3);
        }
        // Reached only via a break; the resource name of the failing ID makes the message identify
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
