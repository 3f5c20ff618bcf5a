// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.DeviceLocalMeshTotalBean).
package com.tuya.smart.sdk.bean;

import java.util.List;

/** One page of the devices related to a mesh switch, with the total count. */
public class DeviceLocalMeshTotalBean {
    public int totalCount;
    public List<DeviceBean> list;
}
