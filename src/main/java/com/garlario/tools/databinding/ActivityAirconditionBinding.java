/*
 * Wraps the activity_aircondition layout, exposing its root RelativeLayout, twelve child views and
 * a nested ActivityTitleCommonTopLayoutNewBinding for an included section. Both inflate overloads
 * hand the inflated root to bind, which resolves twelve ids directly and then finds the
 * yong_title_layout view and binds it through the nested class. The outer binding is returned only
 * after all of these succeed; a missing id anywhere in the first thirteen lookups ends in one
 * NullPointerException naming it.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

/**
 * The root here is a RelativeLayout, unlike the LinearLayout roots of the other bindings, so
 * getRoot returns that type and bind casts to it.
 */
public final class ActivityAirconditionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final LinearLayout kk;

    @NonNull
    public final LinearLayout layCheckall;

    @NonNull
    public final LinearLayout layConcrol;

    @NonNull
    public final LinearLayout layMove;

    @NonNull
    public final LinearLayout layNodata;

    @NonNull
    public final LinearLayout layRelation;

    @NonNull
    public final TextView num;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView search;

    @NonNull
    public final TextView view11;

    /**
     * Holds a whole binding rather than a view, so callers reach the included section's children
     * through this object.
     */
    @NonNull
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    private ActivityAirconditionBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edtName, @NonNull LinearLayout kk,
            @NonNull LinearLayout layCheckall, @NonNull LinearLayout layConcrol,
            @NonNull LinearLayout layMove, @NonNull LinearLayout layNodata,
            @NonNull LinearLayout layRelation, @NonNull TextView num,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageView search, @NonNull TextView view11,
            @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.kk = kk;
        this.layCheckall = layCheckall;
        this.layConcrol = layConcrol;
        this.layMove = layMove;
        this.layNodata = layNodata;
        this.layRelation = layRelation;
        this.num = num;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.search = search;
        this.view11 = view11;
        this.yongTitleLayout = yongTitleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAirconditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAirconditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens through
        // addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_aircondition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAirconditionBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Lookups run in declaration order. The first null jumps to the error path with id still
        // set to that view, so later views are not checked.
        missingId: {
            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.kk;
            LinearLayout kk = ViewBindings.findChildViewById(rootView, id);
            if (kk == null) {
                break missingId;
            }

            id = R.id.lay_checkall;
            LinearLayout layCheckall = ViewBindings.findChildViewById(rootView, id);
            if (layCheckall == null) {
                break missingId;
            }

            id = R.id.lay_concrol;
            LinearLayout layConcrol = ViewBindings.findChildViewById(rootView, id);
            if (layConcrol == null) {
                break missingId;
            }

            id = R.id.lay_move;
            LinearLayout layMove = ViewBindings.findChildViewById(rootView, id);
            if (layMove == null) {
                break missingId;
            }

            id = R.id.lay_nodata;
            LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
            if (layNodata == null) {
                break missingId;
            }

            id = R.id.lay_relation;
            LinearLayout layRelation = ViewBindings.findChildViewById(rootView, id);
            if (layRelation == null) {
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

            id = R.id.refreshLayout;
            // A SwipeRefreshLayout found under refreshLayout is returned as-is. A view of another
            // class there would throw ClassCastException instead of reaching the missing-id path.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.view11;
            TextView view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            // The included section is first found as a plain View so its absence is reported like
            // any other missing id before its own bind runs.
            id = R.id.yong_title_layout;
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (yongTitleLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates straight out of this method, because
            // it does not break to missingId. That case therefore skips the message built below.
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding.bind(yongTitleLayout);

            // The root must be a RelativeLayout for this cast, and the nested binding is stored in
            // place of the included view.
            return new ActivityAirconditionBinding((RelativeLayout) rootView, edtName, kk,
                    layCheckall, layConcrol, layMove, layNodata, layRelation, num, recyclerView,
                    refreshLayout, search, view11, binding_yongTitleLayout);
        }
        // For example, if lay_move and num are both absent, only lay_move's name appears in the
        // message, since it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
