// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean).
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.List;

/** One page of the devices of (or available to) a group pack. */
public class GroupDeviceListRespBean {
    public List<GroupDeviceBean> devices = new ArrayList<>();
    public String offsetKey;
}
