// This file stands in for the vendor lighting SDK (com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver).
package com.tuya.smart.commonbiz.api.family;

public class OnFamilyDetailObserver {
}
