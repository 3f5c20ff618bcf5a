// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.ITuyaGroupCache).
package com.tuya.smart.interior.device;

import com.tuya.smart.interior.device.bean.GroupRespBean;

public interface ITuyaGroupCache {
    void addGroup(GroupRespBean group);
}
