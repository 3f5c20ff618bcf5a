// This file stands in for the vendor device activator kit (com.tuya.smart.activator.ui.kit.eventbus.event.ConfigProcessEventModel).
package com.tuya.smart.activator.ui.kit.eventbus.event;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Posted on the SDK event bus when a Bluetooth/Wi-Fi pairing ends. */
public class ConfigProcessEventModel {
    public enum CONFIG_STATUS { SUCCESS, FAILURE }

    public String uuid;
    public String devId;
    public String deviceName;
    public CONFIG_STATUS configStatus;
    public DeviceScanConfigBean scanConfigBean;
    public DeviceBean deviceBean;
    public TyDeviceActiveErrorBean errorBean;
}
