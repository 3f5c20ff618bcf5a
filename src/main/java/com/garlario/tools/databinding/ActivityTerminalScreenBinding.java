/*
 * Gives typed, non-null access to the views of activity_terminal_screen, including a NiceSpinner
 * from an outside library and a SwipeRefreshLayout. Views come in through inflate, which builds
 * the tree and passes its root to bind, or through bind on an existing tree. bind checks ten ids
 * in order and nests the title bar's own binding. Only then does it build the instance, and it
 * throws at the first id it cannot find.
 */
package com.garlario.tools.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.example.gyj.nicespinnerlibrary.NiceSpinner;

@SuppressLint("NonConstantResourceId")
public final class ActivityTerminalScreenBinding implements ViewBinding {
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final LinearLayout layNodata;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final NiceSpinner spinner;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSearch;

    /**
     * Typed as a plain View, unlike view111, which must be a TextView; the found view is cast to
     * the local's declared type in bind, so a view of another class under view111 fails there with
     * ClassCastException.
     */
    @NonNull
    public final View view11;

    @NonNull
    public final TextView view111;

    @NonNull
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    /**
     * Private and fed only by bind. Several parameters share the TextView type, so the arguments
     * must stay in this order or views would land in the wrong fields without a compile error.
     */
    private ActivityTerminalScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtContent,
            @NonNull LinearLayout layNodata, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull NiceSpinner spinner, @NonNull TextView tvSave,
            @NonNull TextView tvSearch, @NonNull View view11, @NonNull TextView view111,
            @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.layNodata = layNodata;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.spinner = spinner;
        this.tvSave = tvSave;
        this.tvSearch = tvSearch;
        this.view11 = view11;
        this.view111 = view111;
        this.yongTitleLayout = yongTitleLayout;
    }

    @NonNull
    public static ActivityTerminalScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTerminalScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards, so the returned root is the layout's own and
        // bind can cast it; attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_terminal_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is set before its lookup, so on a null the break leaves id pointing at the missing
     * view. With no layNodata in the layout, for example, only edtContent is found first and the
     * message names id/layNodata.
     */
    @NonNull
    public static ActivityTerminalScreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.edtContent;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.layNodata;
            LinearLayout layNodata = ViewBindings.findChildViewById(rootView, id);
            if (layNodata == null) {
                break missingId;
            }

            // recyclerView and tv_save use the same ids as in ActivityTerminalControlBinding,
            // which does not clash because each lookup searches only this rootView's tree.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.spinner;
            NiceSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view111;
            TextView view111 = ViewBindings.findChildViewById(rootView, id);
            if (view111 == null) {
                break missingId;
            }

            id = R.id.yong_title_layout;
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (yongTitleLayout == null) {
                break missingId;
            }
            // The nested bind searches only inside the included view and throws with its own
            // missing id before this binding is constructed.
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding
                    .bind(yongTitleLayout);

            // Requires the layout's root to be a ConstraintLayout, or the cast throws
            // ClassCastException after all lookups have passed.
            return new ActivityTerminalScreenBinding((ConstraintLayout) rootView, edtContent, layNodata, recyclerView,
                    refreshLayout, spinner, tvSave, tvSearch, view11, view111, binding_yongTitleLayout);
        }
        // Only a break reaches here, so id is the first id that was not found, and its resource
        // name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
