/* Stand-in for the NiceSpinner module (com.example.gyj.nicespinnerlibrary, not part of the sources): a TextView that drops down its items and shows the chosen one. */
package com.example.gyj.nicespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        selectedIndex = 0;
        setTextInternal(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setTextInternal(String text) {
        setText(text);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setTextInternal(String.valueOf(items.get(position)));
        }
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Shows the items under the spinner; choosing one selects it and tells the listener. */
    public void showDropDown() {
        if (items.isEmpty()) return;
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
        }
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(items)));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(parent, view, position, id);
        });
        popup.show();
    }

    public void dismissDropDown() {
        if (popup != null) popup.dismiss();
    }
}
