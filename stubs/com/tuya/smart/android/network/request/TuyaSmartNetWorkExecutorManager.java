// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.request.TuyaSmartNetWorkExecutorManager).
package com.tuya.smart.android.network.request;

import java.util.concurrent.ExecutorService;

public class TuyaSmartNetWorkExecutorManager {
    /** The SDK's own network executor; none, so OkHttp keeps its dispatcher's. */
    public static ExecutorService getNetWorkExcuter() {
        return null;
    }
}
