// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.TuyaHomeSdk).
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.cache.TuyaHomeCache;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.interior.device.ITuyaGroupCache;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;
import com.tuya.smart.sdk.api.cache.ITuyaCachePlugin;
import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;

/** The home SDK: devices, the user, the mesh client, and the registration of the SDK's plugins and services. */
public class TuyaHomeSdk {
    /** The plugin classes of the SDK (what the real SDK generates from the @TuyaComponentsService classes). */
    static final String[] PLUGINS = {
            "com.tuya.lighting.sdk.local.cache.LightingLocalCachePlugin",
            "com.tuya.sdk.building.energylib.TuyaLightingEnergyPlugin",
            "com.tuya.sdk.lighting_device.TuyaLightingDevicePlugin",
            "com.tuya.smart.lighting.sdk.TuyaLightingDevicePlugin",
            "com.tuya.smart.lighting.sdk.TuyaLightingPowerPlugin",
            "com.tuya.smart.lighting.sdk.combo.TuyaLightingComboPlugin",
            "com.tuya.smart.lighting.sdk.config.TuyaLightingConfigPlugin",
            "com.tuya.smart.lighting.sdk.group.pack.TuyaLightingGroupPackPlugin",
            "com.tuya.smart.lighting.user.TuyaLightingUserPlugin",
            "com.tuya.sdk.lighting_sdk.LightingProjectPlugin",
            "com.tuya.sdk.lighting_sdk.LightingAreaPlugin",
            "com.tuya.sdk.lighting_sdk.LightingScenePlugin",
            "com.tuya.sdk.lighting_sdk.LightingPlugin",
            "com.tuya.smart.lighting.sdk.identity.LightingPermissionsPlugin",
    };
    /** The SDK's modules (@TuyaOptimusService classes), each started with the application. */
    static final String[] MODULES = {"com.tuya.sdk.commercial.lighting.OptimusInitializer"};
    /** Micro services: interface name, implementing class. */
    static final String[][] SERVICES = {
            {"com.tuya.smart.commonbiz.api.family.AbsFamilyService", "com.tuya.commerciallighting.commonbiz.bizbundle.project.ProjectService"},
            {"com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService", "com.tuya.commerciallighting.commonbiz.bizbundle.project.BizBundleProjectService"},
            {"com.tuya.smart.panelcaller.api.AbsPanelCallerService", "com.tuya.smart.panelcaller.PanelCallerService"},
            {"com.syteno.stencil.location.SystemLocationService", "com.syteno.stencil.location.SystemLocationService"},
            {"com.syteno.stencil.location.LocationService", "com.tuya.smart.location.TuyaLocationService"},
            {"com.tuya.smart.statapi.StatService", "com.tuya.smart.statapi.StatService"},
            {"com.tuya.smart.bluet.api.BlueCommonService", "com.tuya.smart.bluet.api.BlueCommonService"},
    };

    private static final ITuyaDevicePlugin DEVICE_PLUGIN = new ITuyaDevicePlugin() {
        @Override
        public DeviceCoreCache getDevListCacheManager() {
            return DeviceCoreCache.getInstance();
        }

        @Override
        public DeviceCoreCache getSyteNoDeviceInstance() {
            return DeviceCoreCache.getInstance();
        }

        @Override
        public ITuyaDeviceDataCacheManager newTuyaDeviceDataCacheManager() {
            return DeviceCoreCache.getInstance();
        }
    };

    private static final ITuyaHomePlugin HOME_PLUGIN = new ITuyaHomePlugin() {
        @Override
        public TuyaHomeCache getHomeCache() {
            return TuyaHomeCache.getInstance();
        }

        @Override
        public IHomeCacheManager getRelationInstance() {
            return TuyaHomeRelationCacheManager.getInstance();
        }

        @Override
        public DeviceCoreCache getDataInstance() {
            return DeviceCoreCache.getInstance();
        }

        @Override
        public ITuyaHome newHomeInstance(long homeId) {
            return TuyaHomeSdk.newHomeInstance(homeId);
        }
    };

    private static final ITuyaGroupPlugin GROUP_PLUGIN = new ITuyaGroupPlugin() {
        @Override
        public ITuyaGroupCache getGroupCacheInstance() {
            return DeviceCoreCache.getInstance();
        }

        @Override
        public ITuyaGroupModel newGroupModelInstance() {
            return new ITuyaGroupModel() {
            };
        }
    };

    private static final ITuyaCachePlugin CACHE_PLUGIN = () -> DeviceCoreCache.getInstance();

    private static final ITuyaUserPlugin USER_PLUGIN = TuyaHomeSdk::getUserInstance;

    public static void init(Application application) {
        PluginManager.registerService(ITuyaDevicePlugin.class, DEVICE_PLUGIN);
        PluginManager.registerService(ITuyaHomePlugin.class, HOME_PLUGIN);
        PluginManager.registerService(ITuyaGroupPlugin.class, GROUP_PLUGIN);
        PluginManager.registerService(ITuyaCachePlugin.class, CACHE_PLUGIN);
        PluginManager.registerService(ITuyaUserPlugin.class, USER_PLUGIN);
        PluginManager.registerService(com.tuya.smart.interior.api.ITuyaBlueMeshPlugin.class, (com.tuya.smart.interior.api.ITuyaBlueMeshPlugin) SigMeshDevice::new);
        MicroServiceManager.getInstance().registerService(AbsRelationService.class.getName(), new TuyaRelationService());
        for (String[] service : SERVICES) {
            try {
                MicroService instance = (MicroService) Class.forName(service[1]).getDeclaredConstructor().newInstance();
                MicroServiceManager.getInstance().registerService(service[0], instance);
            } catch (ReflectiveOperationException e) {
                android.util.Log.w("TuyaHomeSdk", "service not available: " + service[1]);
            }
        }
        PluginManager.register(application, PLUGINS);
        for (String module : MODULES) {
            try {
                ((AbstractOptimusManager) Class.forName(module).getDeclaredConstructor().newInstance()).init(application);
            } catch (ReflectiveOperationException e) {
                android.util.Log.w("TuyaHomeSdk", "module not available: " + module);
            }
        }
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new TuyaDevice(devId);
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return new TuyaHome(homeId);
    }

    public static ITuyaHomeMember getMemberInstance() {
        return TuyaHomeMember.INSTANCE;
    }

    public static DeviceCoreCache getDataInstance() {
        return DeviceCoreCache.getInstance();
    }

    public static ITuyaUser getUserInstance() {
        return TuyaUser.INSTANCE;
    }

    public static com.tuya.smart.android.ble.api.ITuyaBleManager getBleManager() {
        return com.tuya.smart.android.ble.api.BleTransferChannel.INSTANCE;
    }

    public static com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return new SigMeshDevice(meshId);
    }

    public static BlueMeshLocalGroup newBlueMeshLocalGroupInstance(String meshId, String localId, String pcc) {
        return new BlueMeshLocalGroup(meshId, localId);
    }

    public static ITuyaSigMeshClient getTuyaSigMeshClient() {
        return SigMeshClient.INSTANCE;
    }
}
