package com.tuya.smart.messagepush.service;

import android.content.Context;

import com.tuya.smart.messagepush.listener.ResultListener;

/**
 * One of the phone's event sources (calls, SMS, notifications) that reports to a ResultListener.
 */
public interface IService {
    void startService(Context context);

    void stopService(Context context);

    void setResultListener(ResultListener listener);

    /** The services keep their listener to themselves. */
    default ResultListener getResultListener() {
        return null;
    }
}
