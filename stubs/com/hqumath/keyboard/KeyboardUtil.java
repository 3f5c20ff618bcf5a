/* Stand-in for the hqumath custom keyboard (com.hqumath.keyboard, not served): an on-screen key panel at the bottom of the given root that types into registered EditTexts. */
package com.hqumath.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtil {
    /** States handed to OnClickListeners.StateChange: hidden, shown, and 2 + the index of a touched EditText. */
    public static final int STATE_HIDE = 0;
    public static final int STATE_SHOW = 1;
    public static final int STATE_EDIT_BASE = 2;

    public interface OnClickListeners {
        void StateChange(int state);
    }

    private static final String DIGITS = "1234567890";
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Activity activity;
    private final View root;
    private final List<EditText> edits = new ArrayList<>();
    private OnClickListeners listener;
    private GridLayout panel;
    private int shownType = -1;
    private EditText target;

    public KeyboardUtil(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    public void setOnChangeListener(OnClickListeners listener) {
        this.listener = listener;
    }

    public void initKeyboard(int keyboardType, EditText[] editTexts) {
        for (EditText edit : editTexts) initKeyboard(keyboardType, edit);
    }

    /** Registers the EditText: the system keyboard stays away and touching it opens this keyboard. */
    public void initKeyboard(final int keyboardType, final EditText editText) {
        if (editText == null) return;
        if (!edits.contains(editText)) edits.add(editText);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && v.isFocusable()) {
                show(keyboardType, editText);
                if (listener != null) listener.StateChange(STATE_EDIT_BASE + edits.indexOf(editText));
            }
            return false;
        });
    }

    /** Opens the keyboard of this type (0: digits, else digits and letters) typing into the EditText. */
    public void show(int keyboardType, EditText editText) {
        target = editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (panel != null && shownType == keyboardType && panel.getParent() != null) return;
        hide(false);
        shownType = keyboardType;
        panel = buildPanel(keyboardType == 0 ? DIGITS : DIGITS + LETTERS);
        ViewGroup parent = root instanceof FrameLayout ? (ViewGroup) root
                : (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(panel, lp);
        if (listener != null) listener.StateChange(STATE_SHOW);
    }

    public void hide() {
        hide(true);
    }

    private void hide(boolean notify) {
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
            if (notify && listener != null) listener.StateChange(STATE_HIDE);
        }
        panel = null;
        shownType = -1;
    }

    public boolean isShow() {
        return panel != null && panel.getParent() != null;
    }

    private GridLayout buildPanel(String keys) {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(10);
        grid.setBackgroundColor(Color.LTGRAY);
        grid.setClickable(true);
        for (int i = 0; i < keys.length(); i++) {
            final String key = String.valueOf(keys.charAt(i));
            grid.addView(key(key, v -> type(key)));
        }
        grid.addView(key("⌫", v -> delete()));
        grid.addView(key("✓", v -> hide()));
        return grid;
    }

    private Button key(String label, View.OnClickListener onClick) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(onClick);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = 0;
        lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        button.setLayoutParams(lp);
        return button;
    }

    private void type(String key) {
        if (target == null) return;
        Editable text = target.getText();
        int start = Math.max(0, target.getSelectionStart());
        int end = Math.max(0, target.getSelectionEnd());
        text.replace(Math.min(start, end), Math.max(start, end), key);
    }

    private void delete() {
        if (target == null) return;
        Editable text = target.getText();
        int start = target.getSelectionStart();
        int end = target.getSelectionEnd();
        if (start != end && start >= 0) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }
}
