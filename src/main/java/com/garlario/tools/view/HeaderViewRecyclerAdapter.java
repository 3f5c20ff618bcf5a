/*
 * Presents caller-owned header views, then the wrapped adapter's rows, then caller-owned footer
 * views, as one list. getItemViewType turns a header or footer into a fixed base plus its index,
 * and onCreateViewHolder turns that back into the view. Every other type, and every bind of a row,
 * goes to the wrapped adapter with the header count taken off the position.
 */
package com.garlario.tools.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Wraps an adapter of XRecyclerView with its header views before the rows and its footer views after them. */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types below this one are headers, from it on footers (minus the offset); the wrapped adapter keeps its own. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Header types count up from the minimum int and footer types from half of it, so the two
     * ranges stay apart while the headers are fewer than that gap.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    /**
     * The lists are kept as given, so later changes to them change the counts and positions
     * reported here.
     */
    private final ArrayList<View> mHeadView;
    private final ArrayList<View> mFootView;
    private final RecyclerView.Adapter mAdapter;

    public HeaderViewRecyclerAdapter(ArrayList<View> headView, ArrayList<View> footView, RecyclerView.Adapter adapter) {
        mHeadView = headView;
        mFootView = footView;
        mAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        return mHeadView.size() + mAdapter.getItemCount() + mFootView.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 3 rows and 1 footer, position 1 is TYPE_HEADER + 1, position 3 is
        // wrapped row 1 and position 5 is TYPE_FOOTER + 0.
        if (position < mHeadView.size()) {
            return TYPE_HEADER + position;
        }
        int row = position - mHeadView.size();
        if (row < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(row);
        }
        return TYPE_FOOTER + row - mAdapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeadView.size()) {
            // ViewHolder is abstract, hence the empty subclass around the fixed view.
            return new RecyclerView.ViewHolder(mHeadView.get(viewType - TYPE_HEADER)) { };
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFootView.size()) {
            return new RecyclerView.ViewHolder(mFootView.get(viewType - TYPE_FOOTER)) { };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders carry ready-made views, so only rows are bound.
        int row = position - mHeadView.size();
        if (row >= 0 && row < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, row);
        }
    }
}
