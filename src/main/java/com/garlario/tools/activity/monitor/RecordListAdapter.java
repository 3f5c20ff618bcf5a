/*
 * List adapter over ready-made strings, shown in the platform's one-line item layout. The list is
 * held by reference, so changes made by its owner appear after notifyDataSetChanged.
 */
package com.garlario.tools.activity.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the record list: one "begin ~ end" time text per recording.
 */
public class RecordListAdapter extends BaseAdapter {

    private final List<String> list;
    private final Context context;

    public RecordListAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout; only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position));
        return convertView;
    }
}
