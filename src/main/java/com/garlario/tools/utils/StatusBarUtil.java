package com.garlario.tools.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colouring for the screens, which draw their own title bars. */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Transparent status bar with the content drawn below it; the view (if any) is pushed below the bar. */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + DimenUtil.getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    /** The same for an activity whose fragments draw under the status bar. */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }
}
