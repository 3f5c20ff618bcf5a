/*
 * Collects device ids from lists of ComplexDeviceBean.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceIdUtil {
    /** The ids of the devices, null entries skipped. */
    public static List<String> extractDeviceIds(List<ComplexDeviceBean> devices) {
        // Never returns null: a null list gives an empty one. Order and duplicates follow the
        // input.
        List<String> ids = new ArrayList<>();
        if (devices != null) {
            for (ComplexDeviceBean device : devices) {
                if (device != null) {
                    ids.add(device.getDevId());
                }
            }
        }
        return ids;
    }
}
