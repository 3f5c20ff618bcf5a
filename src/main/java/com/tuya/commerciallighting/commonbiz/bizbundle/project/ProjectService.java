/*
 * Implements the family service by handing current-home questions to a project service found
 * through MicroServiceManager, while most observer, cache and toolbar hooks are left empty or
 * return null. Dismissing and leaving a home share one flow: take the device list from the cached
 * HomeBean, or fetch home detail first if nothing is cached, then run the SDK call, and on success
 * unsubscribe those devices' topics before reporting back. Room lookups read the current home from
 * the SDK data cache and scan its rooms. Errors from each SDK call go to the caller's callback
 * only when that callback is non-null.
 */
package com.tuya.commerciallighting.commonbiz.bizbundle.project;

import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.CacheUpdatedOnNetChangedObserver;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectService extends AbsFamilyService {
    private static final String TAG = "ProjectService";
    @Override
    public void shiftCurrentFamily(long homeId, String name) {
        // The project service is looked up again on every call; if none is registered, the switch
        // is skipped without any error reaching the caller.
        AbsBizBundleProjectService bizBundleProjectService =
                MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleProjectService.class.getName());
        if(bizBundleProjectService != null){
            bizBundleProjectService.shiftCurrentProject(homeId,name);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public long getCurrentHomeId() {
        AbsBizBundleProjectService bizBundleProjectService =
                MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleProjectService.class.getName());
        if(bizBundleProjectService!=null){
            return bizBundleProjectService.getCurrentProjectId();
        }
        // 0 means no current home; getCurrentHomeBean relies on this to return null without
        // reading the data cache.
        return 0;
    }

    @Override
    public String getCurrentHomeName() {
        return null;
    }

    @Override
    public List<HomeBean> getCurrentHomeBeanList() {
        return null;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public Map<Long, FamilyExtraInfoBean> getHomeExtraCache() {
        return null;
    }

    @Override
    public void requestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter, boolean forceReload) {

    }

    @Override
    public void requestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter) {
    }

    @Override
    public void requestHomeExtraInfo(IResultCallback resultCallback) {
        // Reports success at once without any request, so callers that wait for extra info
        // continue straight away.
        if (resultCallback != null) resultCallback.onSuccess();
    }

    @Override
    public void cancelRequestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter) {

    }

    @Override
    public void updateToolbar(boolean b) {

    }

    @Override
    public void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver onFamilyUpdateToolBarObserver) {

    }

    @Override
    public void unRegisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver onFamilyUpdateToolBarObserver) {

    }

    @Override
    public void registerFamilyShiftObserver(OnFamilyChangeObserver onFamilyChangeObserver) {

    }

    @Override
    public void unRegisterFamilyShiftObserver(OnFamilyChangeObserver onFamilyChangeObserver) {

    }

    @Override
    public void registerOnNetChangedObserver(CacheUpdatedOnNetChangedObserver onNetChangedObserver) {

    }

    @Override
    public void unregisterOnNetChangedObserver(CacheUpdatedOnNetChangedObserver onNetChangedObserver) {

    }

    @Override
    public void dismissHome(final long familyId, final IResultCallback resultCallback) {
        // getHomeBean gives the SDK's already loaded copy of the home; null means it is not
        // loaded, so the detail is requested before dismissing.
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyId).getHomeBean();
        if (homeBean != null) {
            dismissHome(familyId, homeBean.getDeviceList(), resultCallback);
        } else {
            TuyaHomeSdk.newHomeInstance(familyId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    // The fetched device list is passed on so the success path of the private
                    // overload can unsubscribe exactly these devices.
                    List<DeviceBean> deviceBeans = bean.getDeviceList();
                    dismissHome(familyId, deviceBeans, resultCallback);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (resultCallback != null) {
                        resultCallback.onError(errorCode, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Dismisses the home, and only after the SDK reports success builds the device id list and
     * unsubscribes it; on error nothing is unsubscribed. deviceBeans must be non-null because its
     * size is read on success.
     */
    private void dismissHome(final long familyId, final List<DeviceBean> deviceBeans, final IResultCallback resultCallback) {
        TuyaHomeSdk.newHomeInstance(familyId).dismissHome(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                // The ids keep the device order, e.g. devices with ids A and B give the list [A,
                // B], which is logged and then unsubscribed.
                List<String> devIds = new ArrayList<String>(deviceBeans.size());
                int deviceBeansSize = deviceBeans.size();
                for (int i = 0; i < deviceBeansSize; i++) {
                    devIds.add(deviceBeans.get(i).getDevId());
                }
                L.d(TAG, "dismiss home : " + devIds);

                // Topics are unsubscribed before the caller's onSuccess, so by the time the caller
                // hears of success the devices are already unsubscribed.
                TuyaHomeSdk.newHomeInstance(familyId).unSubscribeTopics(devIds);

                if (resultCallback != null) resultCallback.onSuccess();
            }
        });
    }


    @Override
    public void getHomeDetail(ITuyaHomeResultCallback resultCallback, boolean forceRequest) {
    }

    /**
     * familyId is not used here; the member is removed by memberId alone, and both outcomes are
     * forwarded unchanged.
     */
    @Override
    public void removeMember(long familyId, long memberId, final IResultCallback resultCallback) {
        TuyaHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                if (resultCallback != null) resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void leaveHome(final long familyId, final long memberId, final IResultCallback resultCallback) {
        // Same cache-or-fetch path as dismissHome, with memberId carried through to the private
        // overload.
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyId).getHomeBean();
        if (homeBean != null) {
            leaveHome(familyId, memberId, homeBean.getDeviceList(), resultCallback);
        } else {
            TuyaHomeSdk.newHomeInstance(familyId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    List<DeviceBean> deviceBeans = bean.getDeviceList();
                    leaveHome(familyId, memberId, deviceBeans, resultCallback);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (resultCallback != null) {
                        resultCallback.onError(errorCode, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Leaving is done by removing the given member; only on success are the home's device topics
     * unsubscribed, as in dismissHome.
     */
    private void leaveHome(final long familyId, final long memberId, final List<DeviceBean> deviceBeans, final IResultCallback resultCallback) {
        TuyaHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                List<String> devIds = new ArrayList<String>(deviceBeans.size());
                int deviceBeansSize = deviceBeans.size();
                for (int i = 0; i < deviceBeansSize; i++) {
                    devIds.add(deviceBeans.get(i).getDevId());
                }
                L.d(TAG,"leave home : " + devIds);

                TuyaHomeSdk.newHomeInstance(familyId).unSubscribeTopics(devIds);

                if (resultCallback != null) resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void processInvitation(long meesageId, boolean isAgree, final IResultCallback resultCallback) {
        // Accepts or rejects an invitation by message id and forwards the SDK's result to the
        // caller's callback.
        TuyaHomeSdk.getMemberInstance().processInvitation(meesageId, isAgree, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                if (resultCallback != null) resultCallback.onSuccess();
            }
        });
    }

    /**
     * Returns null both when there is no current home and when no room in it holds the device.
     */
    @Override
    public RoomBean getRoomBeanByDevIdFromCurrentFamily(String devId) {
        HomeBean homeBean = getCurrentHomeBean();
        if (homeBean != null) {
            return getDeviceInRoomBean(devId, homeBean);
        }
        return null;
    }

    @Override
    public RoomBean getRoomBeanByGroupIdFromCurrentFamily(long groupId) {
        HomeBean homeBean = getCurrentHomeBean();
        if (homeBean != null) {
            return getGroupInRoomBean(groupId, homeBean);
        }
        return null;
    }

    /**
     * getCurrentHomeId runs twice here, so the project service is looked up twice; an id of 0
     * returns null without reading the data cache.
     */
    private HomeBean getCurrentHomeBean() {
        return getCurrentHomeId() != 0 ? TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId()) : null;
    }

    /**
     * Rooms with a null or empty device list are skipped. The break leaves only the inner loop, so
     * if a device id appears in several rooms, the last matching room in getRooms order is
     * returned.
     */
    private RoomBean getDeviceInRoomBean(String devId, HomeBean homeBean) {
        RoomBean rst = null;
        List<RoomBean> roomBeans = homeBean.getRooms();
        for (RoomBean roomBean : roomBeans) {
            List<DeviceBean> deviceBeans = roomBean.getDeviceList();
            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                for (DeviceBean deviceBean : deviceBeans) {
                    if (deviceBean.getDevId().equals(devId)) {
                        rst = roomBean;
                        break;
                    }
                }
            }
        }
        return rst;
    }

    /**
     * Same scan for groups, matching the numeric id with ==; for example, if group 7 is listed in
     * rooms R1 and R2, R2 is returned.
     */
    private RoomBean getGroupInRoomBean(long groupId, HomeBean homeBean) {
        RoomBean rst = null;
        List<RoomBean> roomBeans = homeBean.getRooms();
        for (RoomBean roomBean : roomBeans) {
            List<GroupBean> groupBeans = roomBean.getGroupList();
            if (groupBeans != null && !groupBeans.isEmpty()) {
                for (GroupBean groupBean : groupBeans) {
                    if (groupBean.getId() == groupId) {
                        rst = roomBean;
                        break;
                    }
                }
            }
        }
        return rst;
    }

    @Override
    public ITuyaHome getTuyaHome() {
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {

    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {

    }
}
