// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.power.ILightingEnergy).
package com.tuya.smart.lighting.sdk.power;

public interface ILightingEnergy {
}
