// This file stands in for the vendor lighting SDK (com.tuya.smart.android.mvp.presenter.BasePresenter).
package com.tuya.smart.android.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

/** Base presenter: its models post their results to mHandler, which hands them to handleMessage. */
public class BasePresenter implements Handler.Callback {
    protected SafeHandler mHandler = new SafeHandler(this);

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
