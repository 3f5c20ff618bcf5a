// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ILightingPermissionsPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingPermissions;

public interface ILightingPermissionsPlugin {
    ILightingPermissions getUserPermissions();
}
