/*
 * Collects typed references to twelve children of the activity_wygateway layout, among them an
 * EditText, a RecyclerView, a SwipeRefreshLayout and several LinearLayout sections. The inflate
 * overloads build the tree and defer to bind, which searches for each child in turn and constructs
 * the holder only once all twelve are found. Unlike the activity bindings with a title bar,
 * nothing here is a nested binding: every field is a direct view reference. The first missing
 * child ends binding with an exception naming its resource id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

/**
 * Instances are immutable view holders; every public field is final.
 */
public final class ActivityWygatewayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final LinearLayout kk;

    @NonNull
    public final LinearLayout layConcrol;

    @NonNull
    public final LinearLayout layMove;

    @NonNull
    public final LinearLayout layNodata;

    @NonNull
    public final LinearLayout layTianjia;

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

    @NonNull
    public final TextView view111;

    /**
     * Only bind calls this, once every argument has been found non-null.
     */
    private ActivityWygatewayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
            @NonNull LinearLayout kk, @NonNull LinearLayout layConcrol,
            @NonNull LinearLayout layMove, @NonNull LinearLayout layNodata,
            @NonNull LinearLayout layTianjia, @NonNull TextView num,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageView search, @NonNull TextView view11, @NonNull TextView view111) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.kk = kk;
        this.layConcrol = layConcrol;
        this.layMove = layMove;
        this.layNodata = layNodata;
        this.layTianjia = layTianjia;
        this.num = num;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.search = search;
        this.view11 = view11;
        this.view111 = view111;
    }

    /**
     * Exposes the root with its concrete LinearLayout type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root unattached.
     */
    @NonNull
    public static ActivityWygatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWygatewayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent here lets the inflater derive the root's layout params from it even though
        // attaching is deferred.
        View root = inflater.inflate(R.layout.activity_wygateway, parent, false);
        // parent must not be null in this branch, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWygatewayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Leaving this labelled block by break is the only way to reach the error path; a full
        // pass returns the binding instead.
        missingId: {
            // Setting id ahead of each lookup keeps it pointing at the view being searched for
            // when a break occurs.
            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, R.id.edtName);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.kk;
            LinearLayout kk = ViewBindings.findChildViewById(rootView, R.id.kk);
            if (kk == null) {
                break missingId;
            }

            id = R.id.layConcrol;
            LinearLayout layConcrol = ViewBindings.findChildViewById(rootView, R.id.layConcrol);
            if (layConcrol == null) {
                break missingId;
            }

            id = R.id.layMove;
            LinearLayout layMove = ViewBindings.findChildViewById(rootView, R.id.layMove);
            if (layMove == null) {
                break missingId;
            }

            id = R.id.layNodata;
            LinearLayout layNodata = ViewBindings.findChildViewById(rootView, R.id.layNodata);
            if (layNodata == null) {
                break missingId;
            }

            id = R.id.layTianjia;
            LinearLayout layTianjia = ViewBindings.findChildViewById(rootView, R.id.layTianjia);
            if (layTianjia == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
            if (num == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // findChildViewById searches beneath rootView and returns null when no descendant has
            // the id, which triggers the break.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, R.id.search);
            if (search == null) {
                break missingId;
            }

            id = R.id.view11;
            TextView view11 = ViewBindings.findChildViewById(rootView, R.id.view11);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view111;
            TextView view111 = ViewBindings.findChildViewById(rootView, R.id.view111);
            if (view111 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new ActivityWygatewayBinding((LinearLayout) rootView, edtName, kk, layConcrol,
                    layMove, layNodata, layTianjia, num, recyclerView, refreshLayout, search, view11,
                    view111);
        }
        // With several views missing, only the one checked earliest is named; if both layMove and
        // search were gone, the message would name layMove.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
