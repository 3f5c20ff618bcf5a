// This file stands in for the vendor lighting SDK (com.tuya.smart.commonbiz.api.family.AbsFamilyService).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import java.util.List;
import java.util.Map;

public abstract class AbsFamilyService extends com.tuya.smart.api.service.MicroService {
    public abstract void shiftCurrentFamily(long homeId, String name);

    public abstract void initialize();

    public abstract long getCurrentHomeId();

    public abstract String getCurrentHomeName();

    public abstract List<HomeBean> getCurrentHomeBeanList();

    public abstract void onLogin();

    public abstract void onLogout();

    public abstract Map<Long, FamilyExtraInfoBean> getHomeExtraCache();

    public abstract void requestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter, boolean forceReload);

    public abstract void requestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter);

    public abstract void requestHomeExtraInfo(IResultCallback resultCallback);

    public abstract void cancelRequestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter);

    public abstract void updateToolbar(boolean b);

    public abstract void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver onFamilyUpdateToolBarObserver);

    public abstract void unRegisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver onFamilyUpdateToolBarObserver);

    public abstract void registerFamilyShiftObserver(OnFamilyChangeObserver onFamilyChangeObserver);

    public abstract void unRegisterFamilyShiftObserver(OnFamilyChangeObserver onFamilyChangeObserver);

    public abstract void registerOnNetChangedObserver(CacheUpdatedOnNetChangedObserver onNetChangedObserver);

    public abstract void unregisterOnNetChangedObserver(CacheUpdatedOnNetChangedObserver onNetChangedObserver);

    public abstract void dismissHome(long familyId, IResultCallback resultCallback);

    public abstract void getHomeDetail(ITuyaHomeResultCallback resultCallback, boolean forceRequest);

    public abstract void removeMember(long familyId, long memberId, IResultCallback resultCallback);

    public abstract void leaveHome(long familyId, long memberId, IResultCallback resultCallback);

    public abstract void processInvitation(long meesageId, boolean isAgree, IResultCallback resultCallback);

    public abstract RoomBean getRoomBeanByDevIdFromCurrentFamily(String devId);

    public abstract RoomBean getRoomBeanByGroupIdFromCurrentFamily(long groupId);

    public abstract ITuyaHome getTuyaHome();

    public abstract void onDestroy();

    public abstract void registerFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer);
}
