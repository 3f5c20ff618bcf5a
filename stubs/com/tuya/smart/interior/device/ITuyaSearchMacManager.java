// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.ITuyaSearchMacManager).
package com.tuya.smart.interior.device;

import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public interface ITuyaSearchMacManager {
    void getDeviceListByMac(long homeId, String macAddress, ITuyaDataCallback<ProjectDeviceMacBean> callback);
}
