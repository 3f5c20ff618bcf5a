/*
 * Horizontal layout manager that multiplies each requested scroll distance by speedRatio before
 * LinearLayoutManager applies it.
 */
package com.garlario.tools.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ConlayoutManager extends LinearLayoutManager {

    /**
     * Fixed at 1 and never changed here, so scrolling matches the plain LinearLayoutManager.
     */
    private double speedRatio = 1;

    public ConlayoutManager(Context context) {
        super(context);
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int result = super.scrollHorizontallyBy((int)(speedRatio*dx), recycler, state);

        // A fully consumed scaled amount reports the original dx as used; a shorter result means
        // an edge was reached.
        if((int)(speedRatio*dx) == result){
            return dx;
        }
        else return result;

    }
}
