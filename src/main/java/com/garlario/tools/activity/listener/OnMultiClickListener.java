/*
 * Click listener that forwards a click to onMultiClick only when at least 3000 ms have passed
 * since the last forwarded click; lastClickTime is static, so all instances share one window and a
 * click on one view blocks the others.
 */
package com.garlario.tools.activity.listener;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔不能少于3000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static long lastClickTime;


    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
