/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): window operation listener. */
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;

public interface IOperationListener {
    void onControlClick(int winIndex, ControlType type);

    void onPageChange(int newPage, int prePage, int type);

    void onSplitNumber(int nCurCellNumber, int nCurPage, int nPreCellNumber, int nPrePage);

    boolean onWindowDBClick(int winIndex, int type);

    void onWindowSelected(int winIndex);

    void onSelectWinIndexChange(int newWinIndex, int oldWinIndex);

    void onMoveWindowBegin(int winIndex);

    boolean onMoveWindowEnd(int winIndex, float x, float y);

    void onMovingWindow(int winIndex, float x, float y);
}
