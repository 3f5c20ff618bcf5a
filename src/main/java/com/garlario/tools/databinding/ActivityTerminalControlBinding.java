/*
 * Wraps the inflated activity_terminal_control layout so callers reach its views through typed
 * final fields instead of repeated findViewById calls. Callers come in through inflate, which
 * builds the view tree and hands its root to bind, or through bind directly with a tree they
 * already have. bind is the only caller of the private constructor. It resolves each required id
 * in turn and stops at the first one missing, naming it by resource name. It also delegates the
 * included title bar to ActivityTitleCommonTopLayoutNewBinding, so both layouts must be complete
 * before any instance exists.
 */
package com.garlario.tools.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityTerminalControlBinding implements ViewBinding {
    /**
     * Returns the exact view object that was given to bind, which is the top of the tree holding
     * every field below.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    /**
     * Held as a plain View, so any view class may carry this id in the layout, and callers get
     * only View methods through it.
     */
    @NonNull
    public final View cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final RelativeLayout jj;

    @NonNull
    public final RelativeLayout kk;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbStatus1;

    @NonNull
    public final RadioButton rbStatus2;

    @NonNull
    public final RadioButton rbStatus3;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final SeekBar seekbar2;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv100;

    @NonNull
    public final TextView tv1001;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv111;

    @NonNull
    public final TextView tv112;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tvDp;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvRam;

    @NonNull
    public final TextView tvSave;

    /**
     * Not a view but the binding of the included title layout: its own fields reach the title's
     * children, and its getRoot is the view found under yong_title_layout.
     */
    @NonNull
    public final ActivityTitleCommonTopLayoutNewBinding yongTitleLayout;

    /**
     * Private, so instances come only from bind, which supplies every argument non-null. Many
     * parameters share the TextView type, so the argument order in bind must match this list,
     * since a swapped pair would still compile and land views in the wrong fields.
     */
    private ActivityTerminalControlBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
            @NonNull View cl2, @NonNull ConstraintLayout cl3, @NonNull ImageView iv, @NonNull ImageView iv1,
            @NonNull RelativeLayout jj, @NonNull RelativeLayout kk, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbStatus1, @NonNull RadioButton rbStatus2, @NonNull RadioButton rbStatus3,
            @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbar, @NonNull SeekBar seekbar2,
            @NonNull TextView tv1, @NonNull TextView tv100, @NonNull TextView tv1001, @NonNull TextView tv11,
            @NonNull TextView tv111, @NonNull TextView tv112, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tv4, @NonNull TextView tvDp, @NonNull TextView tvName, @NonNull TextView tvName2,
            @NonNull TextView tvRam, @NonNull TextView tvSave,
            @NonNull ActivityTitleCommonTopLayoutNewBinding yongTitleLayout) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.iv = iv;
        this.iv1 = iv1;
        this.jj = jj;
        this.kk = kk;
        this.radioGroup = radioGroup;
        this.rbStatus1 = rbStatus1;
        this.rbStatus2 = rbStatus2;
        this.rbStatus3 = rbStatus3;
        this.recyclerView = recyclerView;
        this.seekbar = seekbar;
        this.seekbar2 = seekbar2;
        this.tv1 = tv1;
        this.tv100 = tv100;
        this.tv1001 = tv1001;
        this.tv11 = tv11;
        this.tv111 = tv111;
        this.tv112 = tv112;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvDp = tvDp;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvRam = tvRam;
        this.tvSave = tvSave;
        this.yongTitleLayout = yongTitleLayout;
    }

    /**
     * Passes no parent, so the root's layout_ attributes from XML have no parent to produce
     * LayoutParams from, and the view is left unattached.
     */
    @NonNull
    public static ActivityTerminalControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityTerminalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than the parent, and that root is what bind casts and searches.
        // A given parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_terminal_control, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the view is already in the parent if bind then
            // throws for a missing id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so when a search returns null the break
     * leaves id naming the missing view. Lookups run in field order and stop at the first miss. If
     * the layout lacked only tv_ram, the twenty-six lookups from cl1 to tv_name2 would succeed, id
     * would stay R.id.tv_ram, and the message would end with the package-qualified name id/tv_ram.
     */
    @NonNull
    public static ActivityTerminalControlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Reaching the end of this block without the return means some lookup failed; the code
        // after the block runs only on that path.
        missingId: {
            id = R.id.cl1;
            // The search covers the descendants of rootView, not rootView itself, so a null here
            // means the id is absent below the root.
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            View cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl3;
            ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
            if (cl3 == null) {
                break missingId;
            }

            // This id is read from another package's R class rather than com.garlario.tools.R. The
            // layout must use that same id, or this lookup fails and bind throws.
            id = com.tuya.ota.R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Like iv, this id and those of seekbar, tv2, tv3, tv4 and tv_name come from other
            // packages' R classes, so the layout must declare those same ids for the lookups to
            // succeed.
            id = com.tuya.smart.ipc.camera.ui.R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.jj;
            RelativeLayout jj = ViewBindings.findChildViewById(rootView, id);
            if (jj == null) {
                break missingId;
            }

            id = R.id.kk;
            RelativeLayout kk = ViewBindings.findChildViewById(rootView, id);
            if (kk == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_status_1;
            RadioButton rbStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (rbStatus1 == null) {
                break missingId;
            }

            id = R.id.rb_status_2;
            RadioButton rbStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (rbStatus2 == null) {
                break missingId;
            }

            id = R.id.rb_status_3;
            RadioButton rbStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (rbStatus3 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.tuya.ota.R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbar2;
            SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar2 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv100;
            TextView tv100 = ViewBindings.findChildViewById(rootView, id);
            if (tv100 == null) {
                break missingId;
            }

            id = R.id.tv1001;
            TextView tv1001 = ViewBindings.findChildViewById(rootView, id);
            if (tv1001 == null) {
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

            id = R.id.tv112;
            TextView tv112 = ViewBindings.findChildViewById(rootView, id);
            if (tv112 == null) {
                break missingId;
            }

            id = com.tuya.smart.ipc.camera.ui.R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = com.tuya.smart.ipc.camera.ui.R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = com.tuya.smart.ipc.camera.ui.R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_dp;
            TextView tvDp = ViewBindings.findChildViewById(rootView, id);
            if (tvDp == null) {
                break missingId;
            }

            id = com.tuya.ota.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_ram;
            TextView tvRam = ViewBindings.findChildViewById(rootView, id);
            if (tvRam == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.yong_title_layout;
            // Found as a plain View because only the included root is needed here.
            // ActivityTitleCommonTopLayoutNewBinding.bind then checks the title's own eight ids
            // and casts this view to LinearLayout, so a miss there throws from the nested call and
            // names the nested id.
            View yongTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (yongTitleLayout == null) {
                break missingId;
            }
            ActivityTitleCommonTopLayoutNewBinding binding_yongTitleLayout = ActivityTitleCommonTopLayoutNewBinding
                    .bind(yongTitleLayout);

            // The cast requires the layout's root to be a ConstraintLayout; a view from another
            // layout with the same child ids would pass every lookup and then fail here with
            // ClassCastException.
            return new ActivityTerminalControlBinding((ConstraintLayout) rootView, cl1, cl2, cl3, iv, iv1, jj, kk,
                    radioGroup, rbStatus1, rbStatus2, rbStatus3, recyclerView, seekbar, seekbar2, tv1, tv100, tv1001,
                    tv11, tv111, tv112, tv2, tv3, tv4, tvDp, tvName, tvName2, tvRam, tvSave, binding_yongTitleLayout);
        }
        // Reached only through a break, so id holds the failing id, and getResourceName turns it
        // into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
