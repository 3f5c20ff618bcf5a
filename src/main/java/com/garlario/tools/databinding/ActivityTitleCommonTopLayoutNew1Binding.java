/*
 * Binds activity_title_common_top_layout_new1, a title bar whose root is a LinearLayout, to eight
 * typed final fields. It matches ActivityTitleCommonTopLayoutNewBinding field for field and
 * differs only in the layout it inflates and its class name, so both layouts must carry the same
 * eight ids. inflate builds the tree and passes it to bind, which checks each id in turn and
 * throws at the first one missing.
 */
package com.garlario.tools.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityTitleCommonTopLayoutNew1Binding implements ViewBinding {
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMapNearby;

    @NonNull
    public final ImageView ivMessageLishi;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ImageView sanjiao;

    @NonNull
    public final TextView titleCentre;

    @NonNull
    public final ImageView titleLeft;

    @NonNull
    public final TextView titleRight;

    @NonNull
    public final TextView titleRight2;

    /**
     * Private, so bind is the only way in. Several parameters share the ImageView or TextView
     * type, so the call in bind must keep this exact order.
     */
    private ActivityTitleCommonTopLayoutNew1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapNearby,
            @NonNull ImageView ivMessageLishi, @NonNull RelativeLayout rlTop, @NonNull ImageView sanjiao,
            @NonNull TextView titleCentre, @NonNull ImageView titleLeft, @NonNull TextView titleRight,
            @NonNull TextView titleRight2) {
        this.rootView = rootView;
        this.ivMapNearby = ivMapNearby;
        this.ivMessageLishi = ivMessageLishi;
        this.rlTop = rlTop;
        this.sanjiao = sanjiao;
        this.titleCentre = titleCentre;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
        this.titleRight2 = titleRight2;
    }

    @NonNull
    public static ActivityTitleCommonTopLayoutNew1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTitleCommonTopLayoutNew1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout's own root comes back for bind to cast, then adds it to
        // parent itself; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_title_common_top_layout_new1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in field order and id is set before each search. If title_centre were
     * missing, the four lookups before it would succeed, id would stay R.id.title_centre at the
     * break, and the exception would name id/title_centre.
     */
    @NonNull
    public static ActivityTitleCommonTopLayoutNew1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_map_nearby;
            ImageView ivMapNearby = ViewBindings.findChildViewById(rootView, id);
            if (ivMapNearby == null) {
                break missingId;
            }

            id = R.id.iv_message_lishi;
            ImageView ivMessageLishi = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageLishi == null) {
                break missingId;
            }

            // This id is taken from another package's R class, so the layout must use that same id
            // for rlTop to be found.
            id = com.tuya.smart.pushcenter.R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.sanjiao;
            ImageView sanjiao = ViewBindings.findChildViewById(rootView, id);
            if (sanjiao == null) {
                break missingId;
            }

            id = R.id.title_centre;
            TextView titleCentre = ViewBindings.findChildViewById(rootView, id);
            if (titleCentre == null) {
                break missingId;
            }

            id = R.id.title_left;
            ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
            if (titleLeft == null) {
                break missingId;
            }

            id = R.id.title_right;
            TextView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.title_right2;
            TextView titleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (titleRight2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child was found.
            return new ActivityTitleCommonTopLayoutNew1Binding((LinearLayout) rootView, ivMapNearby, ivMessageLishi,
                    rlTop, sanjiao, titleCentre, titleLeft, titleRight, titleRight2);
        }
        // id still holds the value from the failed lookup, so the message names the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
