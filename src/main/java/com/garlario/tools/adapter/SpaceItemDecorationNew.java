/*
 * Spacing applied to every item alike, the last included, with no offset at the top or sides.
 */
package com.garlario.tools.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Vertical lists: the given space (px) below each item. */
public class SpaceItemDecorationNew extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecorationNew(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
