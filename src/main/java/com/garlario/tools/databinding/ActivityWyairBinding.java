/*
 * Holds typed references to the child views of the activity_wyair layout so an activity can use
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind, and bind can also wrap a tree inflated elsewhere. bind looks up twelve required
 * children in a fixed order, wraps the included title bar in its own binding, and passes
 * everything to the private constructor, so a returned object never holds a null reference. If any
 * child is absent, binding stops at the first gap and throws with that view's resource name.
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
 * Implements ViewBinding so shared code can reach the top view through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityWyairBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete
     * LinearLayout type.
     */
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
    public final ImageView tempAdd;

    @NonNull
    public final ImageView tempCut;

    @NonNull
    public final TextView tempNow;

    @NonNull
    public final TextView tempNow1;

    @NonNull
    public final TextView tvtv;

    @NonNull
    public final TextView tvtvtv;

    @NonNull
    public final ImageView wind;

    /**
     * A nested binding rather than a View, so the children of the included title bar are reached
     * through this object.
     */
    @NonNull
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    /**
     * Private, so bind is the only way in, and bind calls it only after every lookup has returned
     * a non-null view.
     */
    private ActivityWyairBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clView, @NonNull ImageView modo, @NonNull ImageView open,
            @NonNull ShadowLayout sl, @NonNull ImageView tempAdd, @NonNull ImageView tempCut,
            @NonNull TextView tempNow, @NonNull TextView tempNow1, @NonNull TextView tvtv,
            @NonNull TextView tvtvtv, @NonNull ImageView wind,
            @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.clView = clView;
        this.modo = modo;
        this.open = open;
        this.sl = sl;
        this.tempAdd = tempAdd;
        this.tempCut = tempCut;
        this.tempNow = tempNow;
        this.tempNow1 = tempNow1;
        this.tvtv = tvtv;
        this.tvtvtv = tvtvtv;
        this.wind = wind;
        this.yongTitleLayout = yongTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not resolved against any container and
     * nothing is attached.
     */
    @NonNull
    public static ActivityWyairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWyairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always using false lets the inflater build layout params from the
        // parent without attaching it; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_wyair, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWyairBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Success returns from inside this block, so control reaches the code after it only
        // through a break.
        missingId: {
            // id is set before each lookup so that, on a break, it names exactly the view that was
            // not found.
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

            id = R.id.tempAdd;
            ImageView tempAdd = ViewBindings.findChildViewById(rootView, R.id.tempAdd);
            if (tempAdd == null) {
                break missingId;
            }

            id = R.id.tempCut;
            ImageView tempCut = ViewBindings.findChildViewById(rootView, R.id.tempCut);
            if (tempCut == null) {
                break missingId;
            }

            id = R.id.tempNow;
            TextView tempNow = ViewBindings.findChildViewById(rootView, R.id.tempNow);
            if (tempNow == null) {
                break missingId;
            }

            id = R.id.tempNow1;
            TextView tempNow1 = ViewBindings.findChildViewById(rootView, R.id.tempNow1);
            if (tempNow1 == null) {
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
            // Looked up as a plain View because it is the root of an included layout, then wrapped
            // by that layout's own binding.
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, R.id.yongTitleLayout);
            if (yongTitleLayout == null) {
                break missingId;
            }
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityWyairBinding((LinearLayout) rootView, clView, modo, open, sl, tempAdd,
                    tempCut, tempNow, tempNow1, tvtv, tvtvtv, wind, binding_yongTitleLayout);
        }
        // Turns the numeric id into a readable name; for example, if tempAdd were the first absent
        // view, the message would end with a name of the form package:id/tempAdd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
