/*
 * Exposes one lighting project, identified by a home id, by handing each call to home, user and
 * lighting plugins, an area data model, config loaders and local caches, and reporting results
 * through callbacks. Area lists come from the network, fall back to a local cache on failure, and
 * once obtained are written to an in-memory cache, the area cache manager, the home relation links
 * and the local cache. Area and validation configs are read from a local store first, and the
 * loader is only called when the store has nothing. Instances are built either from a home id,
 * which resolves every dependency through PluginManager, or from a Builder that supplies each one.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaLightingUserPlugin;
import com.tuya.smart.lighting.sdk.api.IAreaRequestListener;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.LimitInfoBean;
import com.tuya.smart.lighting.sdk.bean.ValidationConfig;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every id-scoped call uses the homeId fixed at construction, so one instance serves exactly one
 * project.
 */
public class LightingProjectImpl implements ILightingProject {

    private final long homeId;
    private final AreaConfigLoader areaConfigLoader;

    private final ITuyaHomePlugin homePlugin;
    private final ITuyaHome home;
    private final ILightingPlugin lightingPlugin;
    private final ITuyaLightingUserPlugin userPlugin;

    private final LightingProjectModel areaDataSource;
    private final ITuyaLightingAreaCacheDisposeManager areaCacheManager;
    private final HomeInfoLoader homeInfoLoader;
    private final LocalConfigStore localConfigStore;

    /**
     * Copies the builder's fields as they are, without checks; any dependency the builder never
     * set stays null, and homeId stays 0 if setHomeId was not called.
     */
    public LightingProjectImpl(Builder builder) {
        this.homeId = builder.homeId;

        this.areaConfigLoader = builder.areaConfigLoader;

        this.areaDataSource = builder.areaDataSource;
        this.homePlugin = builder.homePlugin;
        this.home = builder.home;
        this.lightingPlugin = builder.lightingPlugin;
        this.userPlugin = builder.userPlugin;
        this.areaCacheManager = builder.areaCacheManager;
        this.homeInfoLoader = builder.homeInfoLoader;
        this.localConfigStore = builder.localConfigStore;
    }

    /**
     * Resolves the home, lighting and user plugins from PluginManager; the ITuyaHome and the area
     * cache manager are then derived from those plugins, so this order of assignments is needed.
     */
    public LightingProjectImpl(long homeId) {
        this.homeId = homeId;
        this.areaConfigLoader = new AreaConfigLoader(homeId);
        this.areaDataSource = new LightingProjectModel(homeId);
        this.areaConfigLoader.setListener(null);

        this.homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        this.home = homePlugin.newHomeInstance(homeId);
        this.lightingPlugin = PluginManager.service(ILightingPlugin.class);
        this.userPlugin = PluginManager.service(ITuyaLightingUserPlugin.class);
        this.areaCacheManager = lightingPlugin.getAreaDisposeInstance();
        this.homeInfoLoader = new HomeInfoLoader();
        this.localConfigStore = new LocalConfigStore();
    }

    @Override
    public void delete(String knxID, IResultCallback callback) {
        // The given id goes straight to dismissHome, unlike deleteProjectWithPassword, which first
        // derives it from a password.
        home.dismissHome(knxID, callback);
    }

    @Override
    public void deleteProjectWithPassword(String password, final IResultCallback callback) {
        // The password is turned into a key by the user plugin, and only on success is the home
        // dismissed with that key; a failed lookup never reaches dismissHome.
        userPlugin.getUserInstance().getKeyFromPassword(password, new ITuyaResultCallback<String>() {
            @Override
            public void onSuccess(String knxId) {
                home.dismissHome(knxId, callback);
            }

            @Override
            public void onError(String code, String error) {
                // Only the error path checks callback for null; the success path hands it to
                // dismissHome unchanged.
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    @Override
    public void findValidationConfigByTag(String tag, ITuyaResultCallback<ValidationConfig> callback) {
        // getValidationConfig is used only to make sure the config has been loaded; the map it
        // returns is not used, and the answer is looked up by tag in localConfigStore.
        getValidationConfig(new ITuyaResultCallback<HashMap<String, ValidationConfig>>() {
            @Override
            public void onSuccess(HashMap<String, ValidationConfig> validationConfigHashMap) {
                // May be null when no validation config carries this tag; that null is passed to
                // onSuccess rather than reported as an error.
                ValidationConfig validationConfig = localConfigStore.findValidationConfigByTag(homeId, tag);
                callback.onSuccess(validationConfig);
            }

            @Override
            public void onError(String s, String s1) {
                callback.onError(s, s1);
            }
        });
    }

    /**
     * Returns the sub-areas stored under this home's id, or null when there is no cache manager.
     */
    @Override
    public List<AreaBean> getAreaBeanList() {
        if (areaCacheManager != null) {
            return areaCacheManager.getSubAreaBeans(homeId);
        }
        return null;
    }

    @Override
    public void getAreaConfig(ITuyaResultCallback<List<AreaConfig>> callback) {
        // A null entry means nothing is stored; a stored empty list counts as a hit and is
        // returned without calling the loader.
        List<AreaConfig> localCache = localConfigStore.getAreaConfig(homeId);
        if (localCache == null) {
            areaConfigLoader.loadAreaConfig(callback);
            return;
        }
        callback.onSuccess(localCache);
    }

    @Override
    public void getAreaLevels(boolean queryRooms, boolean auditAreaInfo, ITuyaResultCallback<AreaListInProjectResponse> callback) {
        // Both flags go to the data model unchanged, and it reports results straight to the
        // caller.
        this.areaDataSource.getAreaListInProject(queryRooms, auditAreaInfo, callback);
    }

    @Override
    public void getAreaList(final ITuyaResultCallback<List<AreaBean>> callback) {
        // Optionally deliver the locally cached list first; the network request below always runs.
        if (LocalCacheConstant.LOAD_FROM_LOCAL_FIRST) {
            // Code "103" is what the caller's onError gets when the local cache holds no list; the
            // network request below still runs, so the callback can fire once for the cache and
            // again for the network.
            loadAreaListFromLocalCache("103", "No data from local cache", callback);
        }

        areaDataSource.fetchAreaList(new Business.ResultListener<ArrayList<AreaBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<AreaBean> arrayList, String s) {
                String code = businessResponse.getErrorCode();
                String error = businessResponse.getErrorMsg();
                // On a network failure the local cache is tried as a fallback, carrying the
                // server's code and message so that an empty cache reports the network error
                // instead.
                forwardLoadAreaList(LightingProjectImpl.this, code, error, callback);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<AreaBean> areaBeans, String s) {
                // saveAreaList reaches the caller's onSuccess before the list is written to the
                // local cache on the next line.
                forwardSaveAreaList(LightingProjectImpl.this, areaBeans, callback);
                forwardCacheAreaList(LightingProjectImpl.this, areaBeans);
            }
        });
    }

    @Override
    public AreaListInProjectResponse getAreaListInProjectResponse() {
        if (lightingPlugin != null) {
            // The check is on lightingPlugin, but the value comes from areaCacheManager under this
            // home's id; null is returned when there is no lighting plugin.
            return areaCacheManager.getAreaListInProjectResponse(homeId);
        }
        return null;
    }

    @Override
    public void getCollectionAreaList(boolean getFromCache, final ITuyaResultCallback<List<AreaBean>> callback) {
        // With getFromCache true no request is made; a missing cached HomeBean is reported with an
        // empty error code.
        if (getFromCache) {
            HomeBean home = homePlugin.getHomeCache().getHome(homeId);
            if (home == null) {
                callback.onError("", "Cached homeBean is not exist");
            } else {
                callback.onSuccess(home.getCollectionList());
            }
        } else {
            areaDataSource.requestAreaList(new IAreaRequestListener() {
                @Override
                public void onError(String errCode, String errMsg) {
                    callback.onError(errCode, errMsg);
                }

                @Override
                public void onSuccess(List<AreaBean> areas) {
                    // A fresh list replaces the cached HomeBean's collection list when that bean
                    // exists; the caller is told of success either way.
                    HomeBean bean = homePlugin.getHomeCache().getHome(homeId);
                    if (bean != null) {
                        bean.setCollectionList(areas);
                    }
                    callback.onSuccess(areas);
                }
            });
        }
    }

    @Override
    public void getLimitInfo(ITuyaResultCallback<LimitInfoBean> callback) {
        // The limit info request is handed straight to the data model.
        areaDataSource.getLimitInfo(callback);
    }

    @Override
    public void getProjectDetail(ITuyaHomeResultCallback callback) {
        // The home-detail request and the DP transfer data load are both started here; the second
        // does not wait for the first to complete.
        home.getHomeDetail(callback);

        areaDataSource.loadDpTransferData();
    }

    @Override
    public void getProjectInfo(ITuyaHomeResultCallback callback) {
        // Unlike getProjectDetail, this goes through homeInfoLoader and converts its
        // BusinessResponse results into ITuyaHomeResultCallback calls.
        homeInfoLoader.loadHomeInfo(homeId, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, HomeBean homeBean, String s) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, HomeBean homeBean, String s) {
                callback.onSuccess(homeBean);
            }
        });
    }

    @Override
    public List<SimpleAreaBean> getProjectTotalAreaCache() {
        // Returns all areas cached for this project from areaCacheManager, or null when
        // lightingPlugin is null.
        if (lightingPlugin != null) {
            return areaCacheManager.getProjectAllAreas(homeId);
        }
        return null;
    }

    @Override
    public void getValidationConfig(ITuyaResultCallback<HashMap<String, ValidationConfig>> callback) {
        // When the store already has a map it is returned at once; otherwise the area config is
        // loaded and the store is read again.
        HashMap<String, ValidationConfig> validationConfig = localConfigStore.getValidationConfig(homeId);
        if (validationConfig == null) {
            areaConfigLoader.loadAreaConfig(new ITuyaResultCallback<List<AreaConfig>>() {
                @Override
                public void onSuccess(List<AreaConfig> areaConfigs) {
                    // The loaded List<AreaConfig> is not used; the map is read again from
                    // localConfigStore, and a null there still goes to onSuccess.
                    HashMap<String, ValidationConfig> validationConfig = localConfigStore.getValidationConfig(homeId);
                    callback.onSuccess(validationConfig);
                }

                @Override
                public void onError(String s, String s1) {
                    callback.onError(s, s1);
                }
            });
            return;
        }

        callback.onSuccess(validationConfig);
    }

    @Override
    public void updateProjectInfo(String equipmentId, String updateName, String iconUrl, String updateDesc, IResultCallback callback) {
        // This overload passes its five values on in a different order from the six-value overload
        // below.
        home.updateHome(equipmentId, updateDesc, updateName, iconUrl, callback);
    }

    @Override
    public void updateProjectInfo(String equipmentId, String updateName, String iconUrl, String wifiCountry, String updateDesc, IResultCallback callback) {
        // Adds wifiCountry to the update; the remaining values are passed in the order given.
        home.updateHome(equipmentId, updateName, iconUrl, wifiCountry, updateDesc, callback);
    }

    /**
     * This and the other static forward helpers only pass work to the matching instance method on
     * the given sender.
     */
    private static void forwardLoadAreaList(LightingProjectImpl sender, String errorCode, String errorMessage, ITuyaResultCallback<List<AreaBean>> callback) {
        sender.loadAreaListFromLocalCache(errorCode, errorMessage, callback);
    }

    private static void forwardSaveAreaList(LightingProjectImpl sender, List<AreaBean> areaBeen, ITuyaResultCallback<List<AreaBean>> callback) {
        sender.saveAreaList(areaBeen, callback);
    }

    private void loadAreaListFromLocalCache(final String errorCode, final String errorMessage, final ITuyaResultCallback<List<AreaBean>> callback) {
        // The list is stored under the "sub_area_list" group keyed by this home's id as a string,
        // the same key saveAreaListToLocalCache writes to.
        LocalCacheHelper.loadFromLocalCache("sub_area_list",
                String.valueOf(homeId),
                errorCode, errorMessage,
                new ITuyaResultCallback<List<AreaBean>>() {
                    @Override
                    public void onSuccess(List<AreaBean> areaBeanList) {
                        // A null list means the cache had no entry, so the caller gets the error
                        // code and message passed in, such as "103" or the server's error.
                        if (areaBeanList == null) {
                            callback.onError(errorCode, errorMessage);
                            return;
                        }
                        // A cached list goes through the same save path as a network result, so
                        // the in-memory cache, cache manager and home links are filled from it
                        // too.
                        forwardSaveAreaList(LightingProjectImpl.this, areaBeanList, callback);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // Errors from the cache helper itself are passed on with their own code
                        // and message instead of the ones given to this method.
                        callback.onError(errorCode, errorMessage);
                    }
                });
    }

    private static void forwardCacheAreaList(LightingProjectImpl sender, List<AreaBean> areaBeen) {
        sender.saveAreaListToLocalCache(areaBeen);
    }

    private void saveAreaListToLocalCache(List<AreaBean> list) {
        // With a null callback, the outcome of the write is not reported to anyone.
        LocalCacheHelper.putToLocalCache("sub_area_list", String.valueOf(homeId), list, null);
    }

    /**
     * Plain holder for every dependency of LightingProjectImpl; each setter returns this so calls
     * can be chained, and build performs no checks.
     */
    public static class Builder {
        private long homeId;
        private AreaConfigLoader areaConfigLoader;
        private ITuyaHomePlugin homePlugin;
        private ITuyaHome home;
        private ILightingPlugin lightingPlugin;
        private LightingProjectModel areaDataSource;
        private ITuyaLightingAreaCacheDisposeManager areaCacheManager;
        private ITuyaLightingUserPlugin userPlugin;
        private HomeInfoLoader homeInfoLoader;
        private LocalConfigStore localConfigStore;

        /**
         * Any field left unset reaches the instance as null, or 0 for homeId.
         */
        public LightingProjectImpl build() {
            return new LightingProjectImpl(this);
        }

        public Builder setAreaConfigLoader(AreaConfigLoader areaConfigLoader) {
            this.areaConfigLoader = areaConfigLoader;
            return this;
        }

        public Builder setHomePlugin(ITuyaHomePlugin homePlugin) {
            this.homePlugin = homePlugin;
            return this;
        }

        public Builder setHome(ITuyaHome home) {
            this.home = home;
            return this;
        }

        public Builder setLightingPlugin(ILightingPlugin lightingPlugin) {
            this.lightingPlugin = lightingPlugin;
            return this;
        }

        public Builder setAreaDataSource(LightingProjectModel areaDataSource) {
            this.areaDataSource = areaDataSource;
            return this;
        }

        public Builder setAreaCacheManager(ITuyaLightingAreaCacheDisposeManager areaCacheManager) {
            this.areaCacheManager = areaCacheManager;
            return this;
        }

        public Builder setUserPlugin(ITuyaLightingUserPlugin userPlugin) {
            this.userPlugin = userPlugin;
            return this;
        }

        public Builder setHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setHomeInfoLoader(HomeInfoLoader homeInfoLoader) {
            this.homeInfoLoader = homeInfoLoader;
            return this;
        }

        public Builder setLocalConfigStore(LocalConfigStore localConfigStore) {
            this.localConfigStore = localConfigStore;
            return this;
        }
    }

    /**
     * Requires a non-null list. Steps run in order: the in-memory AreaCache, the cache manager
     * under this home's id, linking each area id to this home, and only then the caller's onSuccess.
     */
    private void saveAreaList(List<AreaBean> areaBeanList, ITuyaResultCallback<List<AreaBean>> callback) {
        AreaCache.getInstance().put(areaBeanList);
        if (areaCacheManager != null) {
            areaCacheManager.setSubAreaBean(homeId, areaBeanList);
        }
        for (AreaBean areaBean : areaBeanList) {
            // Links each area's id to this home in the relation instance, one call per area, so an
            // empty list adds no links.
            homePlugin.getRelationInstance().addAreaBeanToHome(homeId, areaBean.getAreaId());
        }
        callback.onSuccess(areaBeanList);
    }

}
