// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.ITuyaDevConverterManager).
package com.tuya.smart.interior.device;

public interface ITuyaDevConverterManager {
}
