// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingPersonalPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ILightingSysAlarm;

public interface ITuyaLightingPersonalPlugin {
    ILightingSysAlarm getSysAlarmInstance();
}
