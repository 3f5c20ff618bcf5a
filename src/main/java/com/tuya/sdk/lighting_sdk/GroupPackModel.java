/*
 * Wraps one lighting group pack, identified by groupPackId and homeId, and turns GroupPackageApi
 * listener replies into SDK callbacks. fetchGroupPack is the central path: it may first serve the
 * cached pack and then requests it from the network. It registers the pack's groups and master
 * devices with the group, home and cache plugins, fetches schemas for unknown products, stores the
 * result in groupPack and writes it back to the local cache. controlLocalGroups and
 * renameGroupPack rely on groupPack being filled first. Most other methods are thin network calls;
 * create, delete and name updates also notify the group pack listener.
 */
package com.tuya.sdk.lighting_sdk;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingLocalCachePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.interior.device.ITuyaGroupCache;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.lighting.sdk.api.ILightingGroupManager;
import com.tuya.smart.lighting.sdk.api.ILocalCache;
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupPackDevTypeBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupSortBean;
import com.tuya.smart.lighting.sdk.bean.group.LightingFeatureGroupBean;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.cache.ISmartCacheManager;
import com.tuya.smart.sdk.api.cache.ITuyaCachePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class GroupPackModel {
    public static final String TAG = "GroupPackModel";
    /**
     * Network API used by every request; the homeId constructors and Builder.build create a
     * default GroupPackageApi when none is given.
     */
    public final GroupPackageApi business;
    /**
     * Sent with most requests and used as the suffix of the local cache key; when null or empty,
     * fetchGroupPack returns without calling its callback.
     */
    public String groupPackId;
    /**
     * Home scope for device listing, filtering, group registration and dp publishing; stays 0 when
     * the API-only constructor or an unset Builder is used.
     */
    public long homeId;
    /**
     * Pack last loaded by fetchGroupPack or the cache, or given through the Builder;
     * controlLocalGroups reports an error while it is null.
     */
    public GroupPackBean groupPack;

    public GroupPackModel(Builder builder) {
        this.groupPackId = builder.groupPackId;
        this.business = builder.business;
        this.homeId = builder.homeId;
        this.groupPack = builder.groupPack;
    }

    public GroupPackModel(long homeId) {
        // Delegates with an empty groupPackId, so fetchGroupPack does nothing until the public
        // field is assigned.
        this(homeId, "");
    }

    public GroupPackModel(GroupPackageApi business) {
        // Leaves groupPackId null and homeId 0, so id-based requests pass a null groupPackId to
        // the API unless the fields are assigned afterwards.
        this.business = business;
    }

    public GroupPackModel(long homeId, String groupPackId) {
        this.groupPackId = groupPackId;
        this.homeId = homeId;
        this.business = new GroupPackageApi();
    }

    @SuppressWarnings("unused")
    public static class Builder {
        public String groupPackId;
        public long homeId;
        public GroupPackageApi business;
        public GroupPackBean groupPack;

        public Builder() {
        }

        public GroupPackModel build() {
            // Falls back to a new GroupPackageApi so a model built this way never holds a null
            // business.
            if (this.business == null) {
                this.business = new GroupPackageApi();
            }
            return new GroupPackModel(this);
        }

        public Builder setGroupPackId(String groupPackId) {
            this.groupPackId = groupPackId;
            return this;
        }

        public Builder setGroupPack(GroupPackBean groupPack) {
            this.groupPack = groupPack;
            return this;
        }

        public Builder setHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setBusiness(GroupPackageApi business) {
            this.business = business;
            return this;
        }
    }

    /**
     * Stores the pack under cache name group_pack with groupPackId as key suffix, the same key
     * loadGroupPackFromCache reads; a null id becomes the text null through string concatenation.
     * A missing plugin or cache instance skips saving without any report.
     */
    private void saveGroupPackToCache(GroupPackBean groupPack){
        if(null == groupPack){
            return;
        }
        ILightingLocalCachePlugin plugin = PluginManager.service(ILightingLocalCachePlugin.class);
        if (null != plugin) {
            ILocalCache localCache = plugin.getLocalCacheInstance("group_pack");
            if(null != localCache){
                localCache.setSuffixCacheKey(groupPackId + "");
                localCache.saveToLocalCache(groupPack, null);
            }
        }
    }

    /**
     * 如果存在本地分组,则控制本地分组
     *
     * @param dps      需要控制的dp数据
     * @param callback 回调
     */
    private void controlLocalGroups(String dps, IResultCallback callback) {
        // Without a loaded pack the caller gets an error at once; with a loaded pack but a null
        // group list, the method returns without calling the callback.
        if (groupPack == null) {
            callback.onError("", "control error,please invoke getGroupPackInfo method at first");
            return;
        }
        if (groupPack.getJoinedGroups() == null) {
            return;
        }
        for (GroupRespBean group : groupPack.getJoinedGroups()) {
            // Only groups of type 3 are controlled, the same type buildDeviceGroupMap registers
            // with home and mesh; each is looked up by id in the device plugin's cache.
            if (group == null || group.getGroupType() != 3) {
                continue;
            }
            GroupBean groupBean = PluginManager.service(ITuyaDevicePlugin.class).getSyteNoDeviceInstance().getGroupBean(group.getId());
            // Per-group outcomes are only logged and never reach the caller's callback, so a
            // failure on one group does not stop the loop over the rest.
            new LocalGroupController(groupBean).control(dps, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e(TAG,"local control error-->"+error);
                }

                @Override
                public void onSuccess() {
                    L.i(TAG,"local control success");
                }
            });
        }
    }

    /**
     * Collects product ids of joined groups that the device plugin holds no ProductBean for; an id
     * is added once per group, so two groups sharing an unknown product add it twice. Returns an
     * empty list when there are no groups or no device plugin, which lets fetchGroupPack skip the
     * schema request.
     */
    private List<String> findMissingProductIds(GroupPackBean groupPackBean){
        List<String> missingProductIds = new ArrayList<>();
        List<GroupRespBean> joinedGroups = groupPackBean.getJoinedGroups();
        if (joinedGroups == null || joinedGroups.isEmpty()) {
            return missingProductIds;
        }

        ITuyaDevicePlugin itdp = PluginManager.service(ITuyaDevicePlugin.class);
        if (null == itdp) {
            return  missingProductIds;
        }

        for (GroupRespBean groupBean : joinedGroups) {
            ProductBean productBean = itdp.getSyteNoDeviceInstance().getProductBean(groupBean.getProductId());
            if (null == productBean) {
                missingProductIds.add(groupBean.getProductId());
            }
        }
        return missingProductIds;
    }

    /**
     * 获取灯组套包信息
     *
     * @param callback 回调
     */
    public void fetchGroupPack(final ITuyaResultCallback<GroupPackBean> callback) {
        // TextUtils.isEmpty treats null as empty, so a null id also ends here with no callback at
        // all.
        if (TextUtils.isEmpty(groupPackId)) {
            return;
        }
        // With local-first loading the cached pack is delivered (or error 103 if the cache has
        // nothing) while the network request still runs, so the callback can fire twice: once from
        // cache and once from the network reply.
        if (LocalCacheConstant.LOAD_FROM_LOCAL_FIRST) {
            loadGroupPackFromCache("103", "No data from local cache", callback);
        }
        // On network failure the cache is tried as a fallback, and if it has nothing the caller
        // gets the network error code and message.
        business.getGroupPackage(groupPackId, new Business.ResultListener<GroupPackBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, GroupPackBean bean, String apiName) {
                loadGroupPackFromCache(bizResponse.getErrorCode(), bizResponse.getErrorMsg(), callback);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, GroupPackBean bean, String apiName) {
                // Feature group info and group registrations are done before the schema check; the
                // device-to-group binding started here finishes asynchronously.
                setFeatureGroups(bizResponse, bean.getGroupPackageId());
                bindDevicesToGroups(bean);
                List<String> missingProductIds = findMissingProductIds(bean);
                // When every product is already known, the pack is stored and returned at once;
                // otherwise the missing schemas are fetched first, so the caller only receives the
                // pack once its products resolve.
                if (null == missingProductIds || missingProductIds.isEmpty()) {
                    groupPack = bean;
                    if (null != callback) {
                        callback.onSuccess(bean);
                    }
                    //缓存本地.
                    saveGroupPackToCache(bean);
                    return;
                }

                fetchProductSchemas(missingProductIds, new ITuyaResultCallback<ArrayList<ProductBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ProductBean> result) {
                        //缓存产品信息
                        ITuyaDevicePlugin itdp = PluginManager.service(ITuyaDevicePlugin.class);
                        if (null != itdp) {
                            // Adds the fetched products to the device plugin so later
                            // findMissingProductIds calls no longer report them.
                            itdp.getSyteNoDeviceInstance().addProductList(result);
                        }
                        groupPack = bean;
                        if (null != callback) {
                            callback.onSuccess(bean);
                        }
                        //缓存本地.
                        saveGroupPackToCache(bean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // On schema failure groupPack keeps its previous value and nothing is
                        // written to the cache.
                        if (null != callback) {
                            callback.onError(errorCode, errorMessage);
                        }
                        L.e(TAG, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Links each type 3 group's master device to that group in the smart cache:
     * buildDeviceGroupMap supplies the device ids, DeviceDataCacheManager returns their
     * DeviceBeans, and only the devices it returns are added. Errors from the device lookup are
     * ignored.
     */
    private void bindDevicesToGroups(GroupPackBean bean) {
        HashMap<String, String> devGroupMap = buildDeviceGroupMap(bean);

        if (devGroupMap == null || devGroupMap.size() <= 0) {
            return;
        }
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        devicePlugin.newTuyaDeviceDataCacheManager();
        Set<String> deviceIds = devGroupMap.keySet();
        if (deviceIds.isEmpty()) {
            return;
        }
        ArrayList<String> devIdList = new ArrayList<>(deviceIds);
        new DeviceDataCacheManager().getDeviceListByDevIds(devIdList, new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> devices) {
                ITuyaCachePlugin cachePlugin = PluginManager.service(ITuyaCachePlugin.class);
                if (cachePlugin != null) {
                    ISmartCacheManager cacheManager = cachePlugin.getCacheManager();
                    for (DeviceBean deviceBean : devices) {
                        // Looks the group id back up by device id; for example the map {devA ->
                        // 101} adds devA into group 101.
                        cacheManager.addDeviceIntoGroup(devGroupMap.get(deviceBean.getDevId()), deviceBean.getDevId());
                    }
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Registers each joined group in the group cache and, for type 3 groups, with the home, the
     * mesh relation and the smart cache mesh list, while mapping each group's master device id to
     * its group id. Example: groups 101 (type 3, master devA) and 102 (type 1) give {devA -> 101}.
     * A master device shared by two groups keeps only the later id, since put overwrites. Returns
     * null for a null pack or an empty group list.
     */
    private HashMap<String, String> buildDeviceGroupMap(GroupPackBean bean) {
        if (null == bean || bean.getJoinedGroups() == null || bean.getJoinedGroups().size() <= 0) {
            return null;
        }
        HashMap<String, String> devGroupMap = new HashMap<>();
        ITuyaGroupPlugin plugin = PluginManager.service(ITuyaGroupPlugin.class);
        ITuyaGroupCache groupCache = plugin.getGroupCacheInstance();
        ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        ITuyaLightingGroupPackPlugin packPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        ILightingGroupManager groupManager = packPlugin.getGroupManager();
        for (GroupRespBean groupResp : bean.getJoinedGroups()) {
            if (null == groupResp) {
                continue;
            }
            if (null != groupCache) {
                plugin.getGroupCacheInstance().addGroup(groupResp);
            }

            if (groupResp.getGroupType() == 3) {
                // Uses the model's homeId field, so a model built without a home registers these
                // groups under 0.
                homePlugin.getRelationInstance().addGroupToHome(homeId, groupResp.getId());
                homePlugin.getRelationInstance().addGroupToMesh(groupResp.getMeshId(), groupResp.getId());
                ITuyaCachePlugin cachePlugin = PluginManager.service(ITuyaCachePlugin.class);
                if (null != cachePlugin) {
                    ISmartCacheManager cacheManager = cachePlugin.getCacheManager();
                    cacheManager.addGroupIntoMesh(groupResp.getMeshId(), String.valueOf(groupResp.getId()));
                }
                // Without a group manager the group is still registered but adds no map entry, so
                // the returned map can be empty.
                if (null != groupManager) {
                    String groupId = String.valueOf(groupResp.getId());
                    String devId = groupManager.getGroupMasterDevId(groupResp.getId());
                    devGroupMap.put(devId, groupId);
                }
            }
        }
        return devGroupMap;
    }

    /**
     * Reads the pack saved by saveGroupPackToCache; an empty result and a cache error both report
     * the supplied network code and message instead of the cache's own error. A hit rebinds
     * devices and replaces groupPack but is not written back to the cache.
     */
    private void loadGroupPackFromCache(final String loadFromNetCode, final String loadFromNetMessage, final ITuyaResultCallback<GroupPackBean> callback) {
        LocalCacheHelper.loadFromLocalCache("group_pack", groupPackId + "", loadFromNetCode, loadFromNetMessage, new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean groupPackBean) {
                if (null == groupPackBean) {
                    if (null != callback) {
                        callback.onError(loadFromNetCode, loadFromNetMessage);
                    }
                } else {
                    bindDevicesToGroups(groupPackBean);
                    groupPack = groupPackBean;
                    if (null != callback) {
                        callback.onSuccess(groupPackBean);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (null != callback) {
                    callback.onError(loadFromNetCode,loadFromNetMessage);
                }
            }
        });
    }

    private void setFeatureGroups(BusinessResponse bizResponse, String groupPackageId) {
        // Parses the raw response's joinedGroups array as LightingFeatureGroupBean and hands it to
        // the group manager keyed by pack id, next to the GroupPackBean parsed from the same
        // response.
        ArrayList<LightingFeatureGroupBean> joinedFeatureGroups = ParseHelper.parse2ArrayList(bizResponse, LightingFeatureGroupBean.class, "joinedGroups");
        PluginManager.service(ITuyaLightingGroupPackPlugin.class).getGroupManager().setLightingFeatureGroupInfo(groupPackageId, joinedFeatureGroups);
    }

    /**
     * Requests schemas for the given product ids through LightingDeviceManagerImpl and adapts its
     * listener to a result callback; failures are logged before being forwarded.
     */
    private void fetchProductSchemas(List<String> missingProductIds, final ITuyaResultCallback<ArrayList<ProductBean>> callback) {
        LightingDeviceManagerImpl.getInstance().getSchema(missingProductIds, new Business.ResultListener<ArrayList<ProductBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductBean> productBeans, String apiName) {
                L.e(TAG, bizResponse.errorMsg);
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductBean> productBeans, String apiName) {
                callback.onSuccess(productBeans);
            }
        });
    }

    /**
     * Creates a pack in the given home rather than the model's homeId, records its feature groups
     * and tells the pack listener before calling back; the new pack is not stored in groupPack or
     * in the cache.
     */
    public void createGroupPack(long homeId, String name, final String ruleJson,String iconUrl, final ITuyaResultCallback<GroupPackBean> callback) {
        business.addGroupPackage(homeId, name,ruleJson,iconUrl, new Business.ResultListener<GroupPackBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, GroupPackBean groupPackBean, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, GroupPackBean groupPackBean, String apiName) {
                setFeatureGroups(bizResponse, groupPackBean.getGroupPackageId());
                //通知生命周期更改
                ITuyaLightingGroupPackPlugin packPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
                if (packPlugin != null) {
                    packPlugin.getGroupPackManager().getGroupPackListener().onGroupPackAdded(groupPackBean);
                }
                callback.onSuccess(groupPackBean);
            }
        });
    }

    /**
     * Pages the pack's devices in the model's home; the response is returned only after
     * resolveGroupDevices has loaded device schemas, and a schema error fails the whole call.
     */
    public void getGroupDevices(int pageNo, String searchValue, final ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        business.listGroupPackageDevices(homeId, groupPackId, pageNo, searchValue, new Business.ResultListener<GroupDeviceListRespBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, GroupDeviceListRespBean bean, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final GroupDeviceListRespBean bean, String apiName) {
                resolveGroupDevices(homeId, bean, new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Same flow as getGroupDevices but for one group, with search, sort and page size, and with
     * the homeId argument instead of the field.
     */
    public void getGroupDevicesByPage(final long homeId, long groupId, String searchValue, String sort, int pageNo, String pageSize, final ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        business.listJoinOrNoDevices(homeId, groupId, groupPackId, searchValue, sort, pageNo, pageSize, new Business.ResultListener<GroupDeviceListRespBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, GroupDeviceListRespBean bean, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final GroupDeviceListRespBean bean, String apiName) {
                resolveGroupDevices(homeId, bean, new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Copies respBean.devices into an ArrayList for the device plugin's schema lookup, then
     * reports the original device list rather than the DeviceBeans from the lookup. A null
     * response or device list succeeds with null and no lookup.
     */
    public void resolveGroupDevices(long homeId, final GroupDeviceListRespBean respBean, final ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        if (respBean == null || respBean.devices == null) {
            callback.onSuccess(null);
            return;
        }
        ArrayList<DeviceRespBean> devices = new ArrayList<>();
        devices.addAll(respBean.devices);
        ITuyaDevicePlugin itdp = PluginManager.service(ITuyaDevicePlugin.class);
        itdp.getSyteNoDeviceInstance().getSchema(devices, new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> result) {
                callback.onSuccess(respBean.devices);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Passes the caller's listener straight through, so no pack listener is notified and no cache
     * is updated here.
     */
    public void saveDevicesToGroup(List<String> devIds, List<String> meshIds, Business.ResultListener<SaveDeviceToGroupResp> callback) {
        business.saveDevicesToGroupPackage(groupPackId, devIds, meshIds, callback);
    }

    /**
     * After the server deletes the pack, the listener is told about this groupPackId before the
     * caller's success; groupPack and the local cache entry are left unchanged.
     */
    public void deleteGroupPack(final IResultCallback callback) {
        business.deleteGroupPackage(groupPackId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                ITuyaLightingGroupPackPlugin packPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
                if (packPlugin != null) {
                    packPlugin.getGroupPackManager().getGroupPackListener().onGroupPackDeleted(groupPackId);
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Runs a full fetchGroupPack, so with local-first loading the callback may receive the joined
     * groups twice; a null pack becomes an error.
     */
    public void getJoinedGroups(final ITuyaResultCallback<List<GroupRespBean>> callback) {
        fetchGroupPack(new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean groupPackBean) {
                if (null == groupPackBean) {
                    callback.onError("", "internal error,GroupPackBean cannot be null");
                    return;
                }
                callback.onSuccess(groupPackBean.getJoinedGroups());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void getFilterGroups(List<String> groupCategories, boolean isOnlyUseExisting, final ITuyaResultCallback<ArrayList<FilterGroup>> callback) {
        // The flag is inverted into the request value: true sends 0 and false sends 1.
        int existing = isOnlyUseExisting ? 0 : 1;
        business.filterMeshDevices(homeId, groupPackId, groupCategories, existing, new Business.ResultListener<ArrayList<FilterGroup>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FilterGroup> result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FilterGroup> result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Loads the pack first so controlLocalGroups finds groupPack, commands local groups with
     * valueJson without waiting for their results, then publishes the same value to the pack
     * through publishGroupPackageDps; the caller's callback receives the publish outcome.
     */
    public void renameGroupPack(final String valueJson, final IResultCallback callback) {
        fetchGroupPack(new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean groupPackBean) {
                controlLocalGroups(valueJson, callback);
                business.publishGroupPackageDps(homeId, groupPackId, valueJson, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Lists top categories for a home and group, passing the server result through unchanged.
     */
    public void getGroupPackDevTypes(long homeId, long groupId, final ITuyaResultCallback<ArrayList<GroupPackDevTypeBean>> callback) {
        business.listTopCategories(homeId, groupId, new Business.ResultListener<ArrayList<GroupPackDevTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<GroupPackDevTypeBean> result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<GroupPackDevTypeBean> result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Reports the server's Boolean result through an untyped ITuyaResultCallback.
     */
    public void sortGroups(long homeId, long groupId, List<GroupSortBean> sortList, final ITuyaResultCallback callback) {
        business.moveGroupSorts(homeId, groupId, sortList, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Forwards the enabled flag and group ids to saveGroupDevices with the caller's listener
     * unchanged.
     */
    public void setGroupPackEnabled(long homeId, boolean isEnabled, List<String> groupIds, Business.ResultListener<Boolean> callback) {
        business.saveGroupDevices(homeId, isEnabled, groupIds, callback);
    }

    /**
     * On success the pack listener gets the new name before the caller's success; groupPack is not
     * updated here.
     */
    public void updateGroupPackInfo(final String newGroupPackName, final IResultCallback callback) {
        business.updateGroupPackage(groupPackId, newGroupPackName,new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                ITuyaLightingGroupPackPlugin packPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
                if (packPlugin != null) {
                    packPlugin.getGroupPackManager().getGroupPackListener().onGroupPackInfoChanged(groupPackId, newGroupPackName);
                }
                callback.onSuccess();
            }
        });
    }
}
