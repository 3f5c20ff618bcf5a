package com.tuya.smart.panelcaller.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Opens a panel once its data (a device or a group, found by id) is in the cache: checks at once, then
 * every half second for a few seconds; when it never comes, the timeout runs instead.
 */
public abstract class AbsWaitForDataManager<K, V> {
    private static final long CHECK_INTERVAL = 500;
    private static final int MAX_CHECKS = 10;

    protected K mId;
    protected V mDesData;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AbsWaitForDataManager(K id) {
        mId = id;
    }

    public abstract boolean isDataExist();

    public abstract void goPanel(Activity activity);

    public void waitAndGoPanel(final Activity activity, final Runnable onTimeout) {
        check(activity, onTimeout, 0);
    }

    private void check(final Activity activity, final Runnable onTimeout, final int count) {
        if (activity.isFinishing()) {
            return;
        }
        if (isDataExist()) {
            goPanel(activity);
        } else if (count >= MAX_CHECKS) {
            onTimeout.run();
        } else {
            mHandler.postDelayed(() -> check(activity, onTimeout, count + 1), CHECK_INTERVAL);
        }
    }
}
