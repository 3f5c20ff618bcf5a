/*
 * Component service registered under ITuyaLightingDevicePlugin. It returns the lighting converter
 * and device managers through their getInstance accessors, and builds a new device or gateway
 * object for a given device id on each call. Both init and dependencies are empty, so no setup
 * call has to come first.
 */
package com.tuya.smart.lighting.sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingDeviceManager;
import com.tuya.sdk.lighting_sdk.LightingDevice;
import com.tuya.sdk.lighting_sdk.LightingDevConverterManager;
import com.tuya.sdk.lighting_sdk.LightingGateway;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingDevicePlugin;
import com.tuya.smart.interior.device.ITuyaDevConverterManager;
import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingGateway;

@TuyaComponentsService(ITuyaLightingDevicePlugin.class)
public class TuyaLightingDevicePlugin extends AbstractComponentService implements ITuyaLightingDevicePlugin {

    @Override
    public ITuyaDevConverterManager getDevConverterManager() {
        // Obtained through getInstance rather than constructed, unlike the two factory methods
        // below.
        return LightingDevConverterManager.getInstance();
    }

    @Override
    public ILightingDeviceManager getDeviceManager() {
        return LightingDeviceManager.getInstance();
    }

    @Override
    public ILightingDevice newDeviceInstance(String deviceId) {
        // Builds a new LightingDevice on every call, so two calls with the same id give two
        // separate objects.
        return new LightingDevice(deviceId);
    }

    @Override
    public ILightingGateway newGatewayInstance(String deviceId) {
        // Same as newDeviceInstance, but builds a LightingGateway wrapper.
        return new LightingGateway(deviceId);
    }

    /**
     * Left empty; the service needs no setup from the Application.
     */
    @Override
    public void init(Application context) {
    }

    @Override
    public void dependencies() {

    }

}
