/*
 * Keeps an in-memory table from group id to lighting feature group data, plus a list of observers
 * for group changes. setLightingFeatureGroupInfo fills the table, and the master-device,
 * master-node and package lookups read from it. fireGroupInfoChanged sends a group id to every
 * registered observer. getGroupInfo makes its own network request through GroupApi and passes the
 * result to the callback without reading or changing the table. Lookups return an empty string
 * until setLightingFeatureGroupInfo has stored the group.
 */
package com.tuya.sdk.lighting_sdk;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.lighting.sdk.api.ILightingGroupManager;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.group.LightingFeatureGroupBean;
import com.tuya.smart.lighting.sdk.impl.DefaultGroupChangeObserver;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LightingGroupManager implements ILightingGroupManager {

    /**
     * Declared volatile so the double-checked locking in getInstance cannot give another thread a
     * reference to an object that is not yet fully built.
     */
    public static volatile LightingGroupManager instance;

    public final ITuyaHomePlugin homePlugin= PluginManager.service(ITuyaHomePlugin.class);

    /**
     * Created once for each manager, by the constructor, from the group plugin's factory.
     */
    public final ITuyaGroupModel groupModel;

    /**
     * Keyed by each bean's getId(). A later bean with the same id replaces the earlier one. The
     * concurrent map lets lookups run while another thread is filling it.
     */
    public final ConcurrentHashMap<Long, LightingFeatureGroupBean> groupCache = new ConcurrentHashMap<>();

    /**
     * A copy-on-write list lets fireGroupInfoChanged iterate over a snapshot while observers
     * register or unregister, with no ConcurrentModificationException.
     */
    public List<DefaultGroupChangeObserver> observers=new CopyOnWriteArrayList<>();

    public static LightingGroupManager getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LightingGroupManager.class) {
                if (instance == null) {
                    instance = new LightingGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate manager with its
     * own cache and observer list, not the shared instance.
     */
    public LightingGroupManager() {
        groupModel= PluginManager.service(ITuyaGroupPlugin.class).newGroupModelInstance();
    }

    private List<String> extractDevIds(List<ComplexDeviceBean> complexDeviceBeans) {
        List<String> devIds = new ArrayList<>();
        if (complexDeviceBeans != null && complexDeviceBeans.size() > 0) {
            for (ComplexDeviceBean bean : complexDeviceBeans) {
                if (bean != null && !TextUtils.isEmpty(bean.getDevId())) {
                    devIds.add(bean.getDevId());
                }
            }
        }
        return devIds;
    }

    @Override
    public void fireGroupInfoChanged(long groupId){
        // With no observers the call returns at once. Otherwise observers are told in registration
        // order, on the calling thread.
        if(observers.isEmpty()){
            return;
        }
        for(DefaultGroupChangeObserver groupChangeObserver:observers){
            groupChangeObserver.onGroupInfoChanged(groupId);
        }
    }

    @Override
    public void getGroupInfo(long homeId, long groupId, final ITuyaResultCallback<GroupBean> callback) {
        // A new GroupApi is created for each call. The callback is invoked without a null check,
        // so it must not be null. On failure it receives the response's error code and message.
        final  GroupApi groupApi=new GroupApi();
        groupApi.getGroupInfo(groupId, new Business.ResultListener<GroupBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GroupBean groupBean, String s) {
                callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, GroupBean groupBean, String s) {
                callback.onSuccess(groupBean);
            }
        });
    }

    @Override
    public String getGroupMasterDevId(long groupId) {
        // Returns "" only when no bean is cached for the id. A cached bean's value is returned as
        // it is.
        LightingFeatureGroupBean bean=groupCache.get(groupId);
        if(bean!=null){
            return bean.getMasterDevId();
        }
        return "";
    }

    @Override
    public String getGroupMasterNodeId(long groupId) {
        LightingFeatureGroupBean bean=groupCache.get(groupId);
        if(bean!=null){
            return bean.getMasterNodeId();
        }
        return "";
    }

    @Override
    public String getGroupPackageId(long groupId) {
        LightingFeatureGroupBean bean=groupCache.get(groupId);
        if(bean!=null){
            return bean.getGroupPackId();
        }
        return "";
    }

    @Override
    public void registerObserver(DefaultGroupChangeObserver observer) {
        // contains compares with equals, so an observer equal to one already registered is not
        // added twice.
        if(observers.contains(observer)){
            return;
        }
        observers.add(observer);
    }

    @Override
    public void setLightingFeatureGroupInfo(String packId, List<LightingFeatureGroupBean> groupBeans) {
        // A null packId, or a null or empty list, leaves the cache unchanged.
        if(packId==null||groupBeans==null||groupBeans.isEmpty()){
            return;
        }

        for(LightingFeatureGroupBean bean:groupBeans){
            // Each bean is stamped with packId before it is stored. For example, beans with ids 5
            // and 7 and packId "p" make getGroupPackageId(5) and getGroupPackageId(7) both return
            // "p".
            bean.setGroupPackId(packId);
            groupCache.put(bean.getId(),bean);
        }
    }

    @Override
    public void unregisterObserver(DefaultGroupChangeObserver observer) {
        // Removes by equals. Removing an observer that was never registered does nothing.
        observers.remove(observer);
    }
}
