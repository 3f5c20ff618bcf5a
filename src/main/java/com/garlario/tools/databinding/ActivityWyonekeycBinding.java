/*
 * Binds the activity_wyonekeyc layout, whose RelativeLayout root holds an EditText, a RecyclerView
 * and a TextView that this object exposes as final fields. inflate builds the tree and calls bind,
 * which finds the three children in order and fails with the name of the first missing id.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

public final class ActivityWyonekeycBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSave;

    /**
     * Private; bind supplies all four references after checking each.
     */
    private ActivityWyonekeycBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.recyclerView = recyclerView;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWyonekeycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWyonekeycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the method always returns the inflated root; attaching
        // happens only through the addView below.
        View root = inflater.inflate(R.layout.activity_wyonekeyc, parent, false);
        // Needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWyonekeycBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Falling out of this block means a lookup failed, with id holding that view's id.
        missingId: {
            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, R.id.edtName);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tvSave);
            if (tvSave == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout.
            return new ActivityWyonekeycBinding((RelativeLayout) rootView, edtName, recyclerView,
                    tvSave);
        }
        // If recyclerView were the first missing child, the message would end with a name of the
        // form package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
