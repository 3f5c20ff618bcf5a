// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.area.ITuyaAreaModule).
package com.tuya.smart.sdk.api.area;

public interface ITuyaAreaModule {
}
