package com.garlario.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Handler on the main thread that passes each message to handleBusiness. */
public abstract class BaseHandler extends Handler {

    public BaseHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void handleBusiness(Message message);

    @Override
    public void handleMessage(Message msg) {
        handleBusiness(msg);
    }
}
