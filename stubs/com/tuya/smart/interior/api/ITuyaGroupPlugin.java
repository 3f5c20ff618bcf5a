// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaGroupPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.interior.device.ITuyaGroupCache;

public interface ITuyaGroupPlugin {
    ITuyaGroupCache getGroupCacheInstance();

    ITuyaGroupModel newGroupModelInstance();
}
