/*
 * Deprecated facade that hands out lighting project, area, user, repair, device, group pack,
 * region, power and scene objects. Most accessors first look up the matching plugin with
 * PluginManager.service and store it in a static field. They then return the plugin's object, or
 * null when no plugin is registered for that interface, so callers must check for null. Every
 * accessor does a fresh lookup before it reads its field, so a plugin stored by an earlier call is
 * never relied on.
 */
package com.tuya.smart.lighting.sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.api.ITuyaLightingScene;
import com.tuya.smart.home.sdk.api.ITuyaLightingSceneManager;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaLightingConfigPlugin;
import com.tuya.smart.interior.api.ITuyaLightingDevicePlugin;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.interior.api.ITuyaLightingPersonalPlugin;
import com.tuya.smart.interior.api.ITuyaLightingProjectPlugin;
import com.tuya.smart.interior.api.ITuyaLightingUserPlugin;
import com.tuya.smart.interior.api.ITuyaScenePlugin;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingAreaManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaObserverManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingGateway;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.api.ILightingPower;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;
import com.tuya.smart.lighting.sdk.api.ILightingRegionManager;
import com.tuya.smart.lighting.sdk.api.ILightingUser;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.power.ILightingEnergy;
import com.tuya.smart.lighting.sdk.power.ITuyaLightingPowerPlugin;
import com.tuya.smart.lighting.sdk.repair.ILightingRepair;
import com.tuya.smart.lighting.sdk.repair.ILightingRepairManager;
import com.tuya.smart.lighting.sdk.repair.ILightingRepairUploader;
import com.tuya.smart.lighting.sdk.repair.ITuyaLightingRepairPlugin;
import com.tuya.smart.sdk.api.ILightingSysAlarm;

@Deprecated
public final class TuyaLightingKitSDK {

    /**
     * Marked volatile so that a thread which sees a non-null value in the unlocked first check
     * also sees a fully constructed object.
     */
    private static volatile TuyaLightingKitSDK sTuyaLightingKitSDK;

    public static TuyaLightingKitSDK getInstance() {
        // Double-checked locking. Once the instance exists, the outer check skips the lock. The
        // inner check stops two threads that both saw null from each creating an instance.
        if (sTuyaLightingKitSDK == null) {
            synchronized (TuyaLightingKitSDK.class) {
                if (sTuyaLightingKitSDK == null) {
                    sTuyaLightingKitSDK = new TuyaLightingKitSDK();
                }
            }
        }
        return sTuyaLightingKitSDK;
    }

    /**
     * These fields are static and are shared by several accessors. For example, mRepairPlugin is
     * written by three methods, so a concurrent lookup can overwrite it between another call's
     * assignment and its read.
     */
    private static ITuyaLightingProjectPlugin mLightingProjectPlugin;
    private static ITuyaLightingPersonalPlugin mPersonalPlugin;
    private static ITuyaLightingUserPlugin mLightingUserPlugin;
    private static ILightingAreaPlugin mLightingAreaPlugin;
    private static ITuyaLightingRepairPlugin mRepairPlugin;
    private static ITuyaLightingDevicePlugin mLightingDevicePlugin;
    private static ITuyaLightingGroupPackPlugin mLightingGroupPackPlugin;
    private static ITuyaLightingConfigPlugin mConfigPlugin;
    private static ITuyaLightingPowerPlugin mPowerPlugin;
    private static ITuyaScenePlugin mScenePlugin;
    private static ITuyaBlePlugin mTuyaBlePlugin;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private TuyaLightingKitSDK() {

    }

    @Deprecated
    public ILightingSysAlarm getSysAlarmInstance(){
        // Returns null instead of throwing when no personal plugin is registered.
        mPersonalPlugin = PluginManager.service(ITuyaLightingPersonalPlugin.class);
        return mPersonalPlugin != null ? mPersonalPlugin.getSysAlarmInstance() : null;
    }

    @Deprecated
    public ILightingRepairManager getRepairManager() {
        // Written as an if statement, but follows the same rule as the other accessors: this
        // plugin's manager is returned only when a repair plugin is found, otherwise null.
        mRepairPlugin = PluginManager.service(ITuyaLightingRepairPlugin.class);
        if (mRepairPlugin != null) {
            return mRepairPlugin.getRepairManager();
        }
        return null;
    }

    @Deprecated
    public ILightingRepair newRepairInstance(long projectId, String ticketNo){
        // projectId and the second string argument are passed to the repair plugin unchanged.
        mRepairPlugin = PluginManager.service(ITuyaLightingRepairPlugin.class);
        return mRepairPlugin != null ? mRepairPlugin.newRepairInstance(projectId, ticketNo) : null;
    }

    @Deprecated
    public ILightingRepairUploader getRepairUploader() {
        mRepairPlugin = PluginManager.service(ITuyaLightingRepairPlugin.class);
        return mRepairPlugin != null ? mRepairPlugin.getRepairUploader() : null;
    }

    @Deprecated
    public ILightingProject newProjectInstance(long projectId) {
        // mLightingProjectPlugin is shared by this method, getLightingProjectManager and
        // getProjectConfig, and each of them refreshes it first.
        mLightingProjectPlugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        return mLightingProjectPlugin != null ? mLightingProjectPlugin.newProjectInstance(projectId) : null;
    }

    @Deprecated
    public ILightingProjectManager getLightingProjectManager() {
        mLightingProjectPlugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        return mLightingProjectPlugin != null ? mLightingProjectPlugin.getProjectManager() : null;
    }

    @Deprecated
    public ILightingArea newAreaInstance(long projectId, long areaId) {
        // mLightingAreaPlugin is shared by this method, getLightingAreaManager and
        // getAreaObserverManager.
        mLightingAreaPlugin = PluginManager.service(ILightingAreaPlugin.class);
        return mLightingAreaPlugin != null ? mLightingAreaPlugin.newAreaInstance(projectId, areaId) : null;
    }

    @Deprecated
    public ILightingAreaManager getLightingAreaManager() {
        mLightingAreaPlugin = PluginManager.service(ILightingAreaPlugin.class);
        return mLightingAreaPlugin != null ? mLightingAreaPlugin.getAreaManager() : null;
    }

    @Deprecated
    public ILightingUser getLightingUserManager() {
        // Despite the method name, the result comes from the user plugin's getUserInstance.
        mLightingUserPlugin = PluginManager.service(ITuyaLightingUserPlugin.class);
        return mLightingUserPlugin != null ? mLightingUserPlugin.getUserInstance() : null;
    }

    @Deprecated
    public ILightingGroupPackManager getGroupPackManager() {
        // mLightingGroupPackPlugin is shared by this method, newGroupPackInstance and
        // newGroupPackDpsManager.
        mLightingGroupPackPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        return mLightingGroupPackPlugin != null ? mLightingGroupPackPlugin.getGroupPackManager() : null;
    }

    @Deprecated
    public ILightingGroupPack newGroupPackInstance(long projectId, String groupPackId) {
        mLightingGroupPackPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        return mLightingGroupPackPlugin != null ? mLightingGroupPackPlugin.newGroupPackInstance(projectId, groupPackId) : null;
    }

    @Deprecated
    public ILightingProjectConfig getProjectConfig() {
        mLightingProjectPlugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        return mLightingProjectPlugin != null ? mLightingProjectPlugin.getProjectConfig() : null;
    }

    @Deprecated
    public ILightingAreaObserverManager getAreaObserverManager() {
        mLightingAreaPlugin = PluginManager.service(ILightingAreaPlugin.class);
        return mLightingAreaPlugin != null ? mLightingAreaPlugin.getAreaObserverManager() : null;
    }

    @Deprecated
    public ILightingDevice newDeviceInstance(String deviceId) {
        // mLightingDevicePlugin is shared by this method, newGatewayInstance and getDeviceManager.
        // When the lookup resolves to TuyaLightingDevicePlugin, each call returns a new
        // LightingDevice.
        mLightingDevicePlugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        return mLightingDevicePlugin != null ? mLightingDevicePlugin.newDeviceInstance(deviceId) : null;
    }

    @Deprecated
    public ILightingGateway newGatewayInstance(String devId) {
        mLightingDevicePlugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        return mLightingDevicePlugin != null ? mLightingDevicePlugin.newGatewayInstance(devId) : null;
    }

    @Deprecated
    public ILightingDeviceManager getDeviceManager() {
        mLightingDevicePlugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        return mLightingDevicePlugin != null ? mLightingDevicePlugin.getDeviceManager() : null;
    }

    @Deprecated
    public ILightingRegionManager getRegionManager() {
        // The region manager comes from the config plugin, not the project plugin.
        mConfigPlugin = PluginManager.service(ITuyaLightingConfigPlugin.class);
        return mConfigPlugin != null ? mConfigPlugin.getRegionManager() : null;
    }

    @Deprecated
    public ILightingPower newPowerBusinessInstance() {
        // Unlike the other accessors, this one keeps the plugin in a local variable, so
        // mPowerPlugin is written only by getLightingEnergy.
        ITuyaLightingPowerPlugin powerPlugin = PluginManager.service(ITuyaLightingPowerPlugin.class);
        return powerPlugin != null ? powerPlugin.newPowerBusinessInstance() : null;
    }

    @Deprecated
    public ILightingEnergy getLightingEnergy() {
        mPowerPlugin = PluginManager.service(ITuyaLightingPowerPlugin.class);
        // Despite the getter name, this calls newEnergyInstance. With TuyaLightingPowerPlugin
        // registered, every call returns a new LightingEnergy.
        return mPowerPlugin != null ? mPowerPlugin.newEnergyInstance() : null;
    }

    @Deprecated
    public void InitTuyaBleConnector() {
    }

    @Deprecated
    public ILightingGroupPackDpsManager newGroupPackDpsManager(long projectId, GroupPackBean groupPackBean) {
        mLightingGroupPackPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        // projectId and groupPackBean are passed to the plugin unchanged. A null groupPackBean is
        // not checked here.
        return mLightingGroupPackPlugin != null ? mLightingGroupPackPlugin.newGroupPackDpsManager(projectId, groupPackBean) : null;
    }

    @Deprecated
    public ITuyaLightingScene newScene(String ruleId) {
        // mScenePlugin is shared by this method and getSceneManager.
        mScenePlugin = PluginManager.service(ITuyaScenePlugin.class);
        return mScenePlugin != null ? mScenePlugin.newLightingScene(ruleId) : null;
    }

    @Deprecated
    public ITuyaLightingSceneManager getSceneManager() {
        mScenePlugin = PluginManager.service(ITuyaScenePlugin.class);
        return mScenePlugin != null ? mScenePlugin.getLightingSceneManager() : null;
    }
}
