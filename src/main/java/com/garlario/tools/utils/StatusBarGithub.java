package com.garlario.tools.utils;

import android.app.Activity;
import android.view.View;

/** Lets the title bar's own background show through the status bar. */
public class StatusBarGithub {

    public static void setGradientColor(Activity activity, View titleView) {
        StatusBarUtil.setTranslucentForImageView(activity, titleView);
    }
}
