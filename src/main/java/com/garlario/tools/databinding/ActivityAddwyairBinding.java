/*
 * Wraps the activity_addwyair layout so callers get typed references to its root LinearLayout,
 * three TextViews and a RecyclerView instead of looking each view up themselves. Both inflate
 * overloads build the view tree and pass its root to bind, which finds every child by id and
 * returns the binding only when all of them are present. The constructor is private, so every
 * instance comes from bind.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityAddwyairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addAir;

    @NonNull
    public final TextView devname;

    @NonNull
    public final TextView num;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityAddwyairBinding(@NonNull LinearLayout rootView, @NonNull TextView addAir,
            @NonNull TextView devname, @NonNull TextView num, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addAir = addAir;
        this.devname = devname;
        this.num = num;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddwyairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddwyairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the parent supply layout
        // params for the root, and the call still returns the root rather than the parent. The
        // addView below then does the attaching, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_addwyair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddwyairBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order and the first null leaves this block with id still set to
        // that view's id. A view that exists but is of another class throws ClassCastException at
        // the assignment instead.
        missingId: {
            id = R.id.add_air;
            TextView addAir = ViewBindings.findChildViewById(rootView, id);
            if (addAir == null) {
                break missingId;
            }

            id = R.id.devname;
            TextView devname = ViewBindings.findChildViewById(rootView, id);
            if (devname == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root passed to bind must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityAddwyairBinding((LinearLayout) rootView, addAir, devname, num,
                    recyclerView);
        }
        // Only the first missing id is reported. For example, if num and recyclerView are both
        // absent, the message names num in package:id/num form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
