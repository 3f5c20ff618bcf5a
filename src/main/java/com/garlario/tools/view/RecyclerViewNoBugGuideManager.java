/*
 * Grid layout manager whose layout pass stops, printing the stack trace instead of crashing, when
 * the base pass throws IndexOutOfBoundsException.
 */
package com.garlario.tools.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** GridLayoutManager that swallows the IndexOutOfBounds thrown when the list changes while laid out. */
public class RecyclerViewNoBugGuideManager extends GridLayoutManager {

    public RecyclerViewNoBugGuideManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
