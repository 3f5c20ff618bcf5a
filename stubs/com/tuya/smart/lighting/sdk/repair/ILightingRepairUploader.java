// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.ILightingRepairUploader).
package com.tuya.smart.lighting.sdk.repair;

public interface ILightingRepairUploader {
}
