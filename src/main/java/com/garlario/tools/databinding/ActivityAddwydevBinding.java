/*
 * Wraps the activity_addwydev layout, exposing its root LinearLayout and fifteen children as final
 * fields. These are the same ids as in ActivityAddwydev1Binding without addWytime and tv21111.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * root to bind, and bind is the single place where lookup and validation happen. It checks ids in
 * a fixed order and throws on the first absent one, so a returned binding always has every field
 * non-null.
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
 * Every field is final and set only by the private constructor, so a binding cannot be rebound to
 * another view tree; a new tree needs a new bind call.
 */
public final class ActivityAddwydevBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addWy;

    @NonNull
    public final ImageView imgAir;

    @NonNull
    public final ImageView imgLight;

    @NonNull
    public final ImageView imgPower;

    /**
     * GifImageView from pl.droidsonroids.gif, so the layout's img_seach view must be of that class
     * for bind to succeed.
     */
    @NonNull
    public final GifImageView imgSeach;

    @NonNull
    public final ImageView imgSeach1;

    @NonNull
    public final ImageView imgSwich;

    @NonNull
    public final LinearLayout layBle;

    @NonNull
    public final LinearLayout layLoction;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv111;

    @NonNull
    public final TextView tv1111;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    /**
     * Parameters are positional and several share a type. This order, the field order and the
     * argument order in bind must stay in step.
     */
    private ActivityAddwydevBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addWy,
            @NonNull ImageView imgAir, @NonNull ImageView imgLight, @NonNull ImageView imgPower,
            @NonNull GifImageView imgSeach, @NonNull ImageView imgSeach1,
            @NonNull ImageView imgSwich, @NonNull LinearLayout layBle,
            @NonNull LinearLayout layLoction, @NonNull TextView tv1, @NonNull TextView tv11,
            @NonNull TextView tv111, @NonNull TextView tv1111, @NonNull TextView tv2,
            @NonNull TextView tv3) {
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
        this.tv111 = tv111;
        this.tv1111 = tv1111;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddwydevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddwydevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the root itself while still letting the
        // parent shape the root's layout params. The optional addView below attaches it, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_addwydev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddwydevBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Fifteen lookups follow, each recording its id before searching. A failed lookup jumps
        // past the return to the error path with id naming that view.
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

            // The declared type decides the check: a view found under img_seach that is not a
            // GifImageView causes ClassCastException, not the missing-view message.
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

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv111;
            TextView tv111 = ViewBindings.findChildViewById(rootView, id);
            if (tv111 == null) {
                break missingId;
            }

            id = R.id.tv1111;
            TextView tv1111 = ViewBindings.findChildViewById(rootView, id);
            if (tv1111 == null) {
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

            // The root must be a LinearLayout for this cast. The fifteen child references are
            // passed in the same order as the constructor parameters.
            return new ActivityAddwydevBinding((LinearLayout) rootView, addWy, imgAir, imgLight,
                    imgPower, imgSeach, imgSeach1, imgSwich, layBle, layLoction, tv1, tv11, tv111,
                    tv1111, tv2, tv3);
        }
        // Converts the numeric id to a readable name such as package:id/tv3, so the exception says
        // which view was missing. Only the first gap in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
