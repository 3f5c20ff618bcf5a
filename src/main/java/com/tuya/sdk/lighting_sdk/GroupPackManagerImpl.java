/*
 * Provides the pack-level entry points. Creating a packed group starts a creation deal chain.
 * Listing an area's packed groups goes through the cloud API with a local-cache fallback. Listener
 * management goes through the shared GroupPackListenerHub. A lazily created singleton holds a
 * GroupPackageApi delegate, which the Builder can replace. A successful listing also records each
 * pack's joined groups in the group-pack plugin, updates the area's group count and caches the
 * result under a key built from area, page and keyword.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingPlugin;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackListener;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.lighting.sdk.bean.group.LightingFeatureGroupPackBean;
import com.tuya.smart.lighting.sdk.bean.group.LightingFeatureGroupPackListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;

import java.util.List;

public class GroupPackManagerImpl implements ILightingGroupPackManager {

    public static volatile GroupPackManagerImpl instance;

    public GroupPackageApi delegate;

    /**
     * Leaves the static instance alone, so getInstance still creates its own manager.
     */
    public GroupPackManagerImpl(Builder builder) {
        this.delegate = builder.getDelegate();
    }

    public static GroupPackManagerImpl getInstance() {
        if (null == instance) {
            synchronized (GroupPackManagerImpl.class) {
                if (null == instance) {
                    instance = new GroupPackManagerImpl();
                }
            }
        }
        return instance;
    }

    public GroupPackManagerImpl() {
        this.delegate = new GroupPackageApi();
    }

    @Override
    public void createPackedGroup(long homeId,
                                  long groupId,
                                  String groupName,
                                  List<ComplexDeviceBean> members,
                                  String iconUrl,
                                  String theme,
                                  final DefaultDeviceTransferListener listener) {

        // homeId fills the factory's groupPackId parameter. Members are reduced to ids twice, once
        // for the chain and once as the start argument.
        GroupPackDealFactory.createGroupPackDeal(homeId, groupId, groupName,
                DeviceIdUtil.extractDeviceIds(members), iconUrl, theme, listener)
                .start(DeviceIdUtil.extractDeviceIds(members));

    }

    @Override
    public void getPackedGroupList(long areaId, int pageNum, String keyword, ITuyaResultCallback<GroupPackListBean> resultCallback) {
        // With local-first on, cached data is delivered before the network call, so resultCallback
        // can be answered twice. A cache miss here first reports onError with code "103".
        if (LocalCacheConstant.LOAD_FROM_LOCAL_FIRST) {
            loadCachedGroupPackList("103", "No data from local cache", areaId, pageNum, keyword, resultCallback);
        }
        delegate.listGroupPackages(areaId, pageNum, keyword, new Business.ResultListener<GroupPackListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GroupPackListBean groupPackListBean, String s) {
                // On network failure this falls back to the cache and uses the server's code and
                // message if the cache has nothing.
                loadCachedGroupPackList(businessResponse.getErrorCode(), businessResponse.getErrorMsg(), areaId, pageNum, keyword, resultCallback);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, GroupPackListBean bizResult, String apiName) {
                // Parses the raw response a second time, as the feature bean list, to record each
                // pack's joined groups before answering.
                updateJoinedGroups(bizResponse);
                ILightingPlugin plugin = PluginManager.service(ILightingPlugin.class);
                // Copies the result's total onto the area info, so a total of 12 sets the area's
                // group size to 12. This is skipped when the plugin, the result or the area info
                // is missing.
                if (null != plugin && null != bizResult) {
                    SimpleAreaBean simpleAreaBean = plugin
                            .getAreaDisposeInstance()
                            .getCurrentAreaInfo(areaId);
                    if (null != simpleAreaBean) {
                        simpleAreaBean.setGroupSize(bizResult.getTotal());
                    }
                }
                resultCallback.onSuccess(bizResult);
                // Written after answering, under the same key format the loader reads.
                cacheGroupPackList(areaId, pageNum, keyword, bizResult);
            }
        });
    }

    /**
     * Does nothing when parsing yields no list or an empty one. The plugin is used without a null
     * check, so the group-pack plugin has to be registered whenever a non-empty list arrives.
     */
    private void updateJoinedGroups(BusinessResponse response) {
        LightingFeatureGroupPackListBean cacheData = ParseHelper.parser(response, LightingFeatureGroupPackListBean.class, null);
        ITuyaLightingGroupPackPlugin plugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        if (null != cacheData && null != cacheData.getList() && !cacheData.getList().isEmpty()) {
            for (LightingFeatureGroupPackBean bean : cacheData.getList()) {
                plugin.getGroupManager().setLightingFeatureGroupInfo(bean.getGroupPackageId(), bean.getJoinedGroups());
            }
        }
    }

    @Override
    public ILightingGroupPackListener getGroupPackListener() {
        // Returns the same hub that register and unregister change.
        return GroupPackListenerHub.getInstance();
    }

    @Override
    public void registerGroupPackListener(ILightingGroupPackListener listener) {
        GroupPackListenerHub.getInstance().addListener(listener);
    }

    @Override
    public void unRegisterGroupPackListener(ILightingGroupPackListener listener) {
        GroupPackListenerHub.getInstance().removeListener(listener);
    }

    @Override
    public void clearGroupPackListener() {
        GroupPackListenerHub.getInstance().clearListeners();
    }

    public static class Builder {
        public GroupPackageApi delegate;

        public GroupPackageApi getDelegate() {
            return delegate;
        }

        public Builder setDelegate(GroupPackageApi delegate) {
            this.delegate = delegate;
            return this;
        }

        public GroupPackManagerImpl build() {
            // Falls back to a fresh GroupPackageApi so the built manager always has a delegate.
            if (null == delegate) {
                delegate = new GroupPackageApi();
            }
            return new GroupPackManagerImpl(this);
        }
    }

    /**
     * The key joins area id, page and keyword with no separator: area 5, page 2 and keyword "lamp"
     * give "52lamp", and a null keyword gives "52null".
     */
    public void loadCachedGroupPackList(String defaultCode, String defaultMsg, long areaId, int pageNum, String keyword, ITuyaResultCallback<GroupPackListBean> resultCallback) {
        LocalCacheHelper.loadFromLocalCache(
                "group_pack_list_in_area",
                areaId + "" + pageNum + keyword,
                defaultCode,
                defaultMsg,
                new ITuyaResultCallback<GroupPackListBean>() {
                    @Override
                    public void onSuccess(GroupPackListBean groupPackListBean) {
                        // A cache hit with null data is turned into an error that carries the
                        // default code and message.
                        if (null == groupPackListBean) {
                            resultCallback.onError(defaultCode, defaultMsg);
                        } else {
                            resultCallback.onSuccess(groupPackListBean);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        resultCallback.onError(errorCode, errorMessage);
                    }
                }
        );
    }

    /**
     * Uses the same namespace and key format as loadCachedGroupPackList, so a later load for the
     * same area, page and keyword finds this entry.
     */
    public void cacheGroupPackList(long areaId, int pageNum, String keyword, GroupPackListBean result) {
        LocalCacheHelper.putToLocalCache(
                "group_pack_list_in_area",
                areaId + "" + pageNum + keyword,
                result,
                null
        );
    }
}
