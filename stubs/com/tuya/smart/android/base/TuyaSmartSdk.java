// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.TuyaSmartSdk).
package com.tuya.smart.android.base;

import com.tuya.smart.sdk.TuyaSdk;

public class TuyaSmartSdk {
    public static TuyaSdk.EventBus getEventBus() {
        return TuyaSdk.getEventBus();
    }
}
