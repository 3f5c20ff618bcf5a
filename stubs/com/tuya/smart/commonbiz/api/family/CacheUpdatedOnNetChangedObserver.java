// This file stands in for the vendor lighting SDK (com.tuya.smart.commonbiz.api.family.CacheUpdatedOnNetChangedObserver).
package com.tuya.smart.commonbiz.api.family;

public class CacheUpdatedOnNetChangedObserver {
}
