// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.ITuyaLightingRepairPlugin).
package com.tuya.smart.lighting.sdk.repair;

public interface ITuyaLightingRepairPlugin {
    ILightingRepairManager getRepairManager();

    ILightingRepair newRepairInstance(long projectId, String ticketNo);

    ILightingRepairUploader getRepairUploader();
}
