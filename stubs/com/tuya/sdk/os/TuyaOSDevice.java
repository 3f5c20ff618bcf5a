// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.TuyaOSDevice).
package com.tuya.sdk.os;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

public class TuyaOSDevice {
    public static ITuyaDevice newDeviceInstance(String devId) {
        return TuyaHomeSdk.newDeviceInstance(devId);
    }
}
