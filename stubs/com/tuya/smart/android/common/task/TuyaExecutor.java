// This file stands in for the vendor lighting SDK (com.tuya.smart.android.common.task.TuyaExecutor).
package com.tuya.smart.android.common.task;

/** The SDK's task runner; the stand-in runs each task on the calling thread. */
public class TuyaExecutor {
    private static final TuyaExecutor INSTANCE = new TuyaExecutor();

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    public void executeSingleThread(Runnable task) {
        task.run();
    }

    public void excutorCallerRunsPolicy(Runnable task) {
        task.run();
    }
}
