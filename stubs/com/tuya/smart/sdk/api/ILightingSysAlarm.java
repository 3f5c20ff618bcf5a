// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.ILightingSysAlarm).
package com.tuya.smart.sdk.api;

public interface ILightingSysAlarm {
}
