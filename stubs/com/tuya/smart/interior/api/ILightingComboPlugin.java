// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ILightingComboPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingCombo;

public interface ILightingComboPlugin {
    ILightingCombo getLightingComboInstance();
}
