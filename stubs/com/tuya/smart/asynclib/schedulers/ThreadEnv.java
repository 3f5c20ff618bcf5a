// This file stands in for the vendor app framework (com.tuya.smart.asynclib.schedulers.ThreadEnv): shared threads.
package com.tuya.smart.asynclib.schedulers;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadEnv {
    private static HandlerThread globalThread;
    private static final ExecutorService COMPUTATION = Executors.newFixedThreadPool(2);

    public static synchronized Looper getGlobalThreadLooper() {
        if (globalThread == null) {
            globalThread = new HandlerThread("tuya-global");
            globalThread.start();
        }
        return globalThread.getLooper();
    }

    public static ExecutorService computation() {
        return COMPUTATION;
    }
}
