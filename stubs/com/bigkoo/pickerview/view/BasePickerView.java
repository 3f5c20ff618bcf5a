/* Stand-in for Android-PickerView's BasePickerView (not served): shows the picker's content in a dialog or over the activity's window. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected View contentView;
    protected View clickView;
    private FrameLayout overlay;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** The content: the caller's layout (handed to its CustomListener) or a title bar with cancel and submit over the wheel row. */
    protected void initContent(ViewGroup wheelRow) {
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
        } else {
            LinearLayout column = new LinearLayout(options.context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(options.context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = button("取消");
            cancel.setOnClickListener(v -> dismiss());
            TextView title = new TextView(options.context);
            title.setText(options.titleText);
            title.setGravity(Gravity.CENTER);
            TextView submit = button("确定");
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit);
            column.addView(bar);
            column.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = column;
        }
    }

    private TextView button(String text) {
        TextView view = new TextView(options.context);
        view.setText(text);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xFF057DFF);
        return view;
    }

    /** A wheel of the content found by its id name, or a detached one when the layout has none. */
    protected WheelView wheel(String idName, ViewGroup defaultRow) {
        WheelView wheel = null;
        if (options.layoutRes != 0) {
            int id = options.context.getResources().getIdentifier(idName, "id", options.context.getPackageName());
            if (id != 0) wheel = contentView.findViewById(id);
        }
        // A custom layout without this id gets a detached wheel here that is never shown, whereas
        // the library looks its wheels up by fixed ids and makes no wheel when one is missing.
        if (wheel == null) {
            wheel = new WheelView(options.context);
            if (options.layoutRes == 0) defaultRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel.setTextSize(options.textSizeContent);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.isCenterLabel(options.isCenterLabel);
        if (options.dividerColor != null) wheel.setDividerColor(options.dividerColor);
        if (options.textColorCenter != null) wheel.setTextColorCenter(options.textColorCenter);
        return wheel;
    }

    protected void afterContent() {
        if (options.customListener != null && options.layoutRes != 0) options.customListener.customLayout(contentView);
    }

    public abstract void returnData();

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void show() {
        if (showing) return;
        showing = true;
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setCancelable(options.outSideCancelable);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            detach(contentView);
            dialog.setContentView(contentView);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
            return;
        }
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        overlay = new FrameLayout(options.context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        detach(contentView);
        contentView.setClickable(true);
        overlay.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (parent != null) parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * The overlay is removed at once here, while the library first plays an exit animation.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (overlay != null) {
            detach(overlay);
            overlay.removeAllViews();
            overlay = null;
        }
    }

    /**
     * In dialog mode this stub gives true while shown, unlike the library, which gives false for
     * dialogs.
     */
    public boolean isShowing() {
        return showing;
    }

    public boolean isDialog() {
        return options.isDialog;
    }
}
