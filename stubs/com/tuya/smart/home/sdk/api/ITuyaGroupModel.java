// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.api.ITuyaGroupModel).
package com.tuya.smart.home.sdk.api;

public interface ITuyaGroupModel {
}
