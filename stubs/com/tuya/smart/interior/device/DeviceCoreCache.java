// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.DeviceCoreCache).
package com.tuya.smart.interior.device;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.cache.TuyaHomeCache;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.bluet.api.BlueCommonService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.cache.ISmartCacheManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's device cache: device records from the cloud, the device beans made of them with their products,
 * groups, and the listeners that hear each device's reports.
 */
public class DeviceCoreCache implements ITuyaDeviceDataCacheManager, ITuyaGroupCache, ISmartCacheManager {
    private static final DeviceCoreCache INSTANCE = new DeviceCoreCache();
    private final Map<String, DeviceRespBean> respBeans = new HashMap<>();
    private final Map<String, DeviceBean> devices = new HashMap<>();
    private final Map<String, ProductBean> products = new HashMap<>();
    private final Map<Long, GroupBean> groups = new HashMap<>();
    private final Map<String, List<IDevListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DeviceCoreCache getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized DeviceBean getDev(String devId) {
        return devices.get(devId);
    }

    public DeviceBean getDeviceBean(String devId) {
        return getDev(devId);
    }

    public synchronized DeviceRespBean getDevRespBean(String devId) {
        return respBeans.get(devId);
    }

    public synchronized ProductBean getProductBean(String productId) {
        return products.get(productId);
    }

    public synchronized void addProductList(List<ProductBean> list) {
        for (ProductBean product : list) {
            products.put(product.getId(), product);
            for (DeviceBean device : devices.values()) {
                if (product.getId().equals(device.getProductId())) {
                    device.setProductBean(product);
                }
            }
        }
    }

    public synchronized GroupBean getGroupBean(long groupId) {
        return groups.get(groupId);
    }

    public synchronized void addGroup(GroupBean group) {
        groups.put(group.getId(), group);
    }

    /** Keeps a group record from the cloud as a group bean. */
    @Override
    public synchronized void addGroup(GroupRespBean record) {
        GroupBean group = groups.containsKey(record.getId()) ? groups.get(record.getId()) : new GroupBean();
        group.setId(record.getId());
        group.setName(record.getName());
        group.setMeshId(record.getMeshId());
        group.setProductId(record.getProductId());
        groups.put(record.getId(), group);
    }

    @Override
    public synchronized void addDeviceIntoGroup(String groupId, String devId) {
        GroupBean group = groups.get(Long.parseLong(groupId));
        if (group != null && !group.getDevIds().contains(devId)) {
            group.getDevIds().add(devId);
        }
    }

    @Override
    public synchronized void addGroupIntoMesh(String meshId, String groupId) {
        GroupBean group = groups.get(Long.parseLong(groupId));
        if (group != null) {
            group.setMeshId(meshId);
        }
    }

    public HomeBean getHomeBean(long homeId) {
        return TuyaHomeCache.getInstance().getHome(homeId);
    }

    /** The data points of the device's product by dp id. */
    public synchronized Map<String, SchemaBean> getSchema(String devId) {
        DeviceBean device = devices.get(devId);
        Map<String, SchemaBean> schema = new HashMap<>();
        if (device == null || device.getProductBean() == null || device.getProductBean().getSchemaInfo() == null) {
            return schema;
        }
        for (SchemaBean bean : JSON.parseArray(JSON.toJSONString(device.getProductBean().getSchemaInfo()), SchemaBean.class)) {
            schema.put(bean.getId(), bean);
        }
        return schema;
    }

    /** Keeps the device records and makes (or refreshes) their device beans. */
    public void addDevList(List<DeviceRespBean> list) {
        List<DeviceBean> added = new ArrayList<>();
        synchronized (this) {
            for (DeviceRespBean resp : list) {
                respBeans.put(resp.getDevId(), resp);
                DeviceBean bean = toDeviceBean(resp);
                devices.put(resp.getDevId(), bean);
                added.add(bean);
            }
        }
        tellAdded(added);
    }

    /** The BLE bundle hears of the devices that entered the cache, on the main thread. */
    private void tellAdded(List<DeviceBean> added) {
        BlueCommonService blue = MicroServiceManager.getInstance().findServiceByInterface(BlueCommonService.class.getName());
        if (blue != null && !added.isEmpty()) {
            mainHandler.post(() -> blue.onDevicesAdded(added));
        }
    }

    /** The cached devices whose parent (gateway) is the given device. */
    public synchronized List<DeviceBean> getSubDeviceBean(String devId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean device : devices.values()) {
            if (devId != null && devId.equals(device.getParentId())) {
                list.add(device);
            }
        }
        return list;
    }

    /** The cached devices of a mesh. */
    public synchronized List<DeviceBean> getMeshDeviceList(String meshId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean device : devices.values()) {
            if (meshId != null && meshId.equals(device.getMeshId())) {
                list.add(device);
            }
        }
        return list;
    }

    public void addDevice(DeviceBean device) {
        synchronized (this) {
            devices.put(device.getDevId(), device);
        }
        tellAdded(java.util.Collections.singletonList(device));
    }

    /** Device beans for the records, with their products (fetched from the cloud when not cached), answered on the main thread. */
    public void getSchema(final List<DeviceRespBean> list, final ITuyaDataCallback<List<DeviceBean>> callback) {
        List<String> missing = new ArrayList<>();
        synchronized (this) {
            for (DeviceRespBean resp : list) {
                if (resp.getProductId() != null && !products.containsKey(resp.getProductId()) && !missing.contains(resp.getProductId())) {
                    missing.add(resp.getProductId());
                }
            }
        }
        if (missing.isEmpty()) {
            mainHandler.post(() -> callback.onSuccess(cache(list)));
            return;
        }
        ApiParams params = new ApiParams("tuya.m.device.ref.info.list", "5.4");
        params.putPostData("productIds", missing);
        new Business().asyncArrayList(params, ProductBean.class, new Business.ResultListener<ArrayList<ProductBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<ProductBean> bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<ProductBean> found, String apiName) {
                addProductList(found);
                callback.onSuccess(cache(list));
            }
        });
    }

    private List<DeviceBean> cache(List<DeviceRespBean> list) {
        addDevList(list);
        List<DeviceBean> result = new ArrayList<>();
        synchronized (this) {
            for (DeviceRespBean resp : list) {
                result.add(devices.get(resp.getDevId()));
            }
        }
        return result;
    }

    /** The device bean from the cache, else from the cloud (then cached). */
    public void queryDev(final String devId, final ITuyaDataCallback<DeviceBean> callback) {
        DeviceBean cached = getDev(devId);
        if (cached != null) {
            mainHandler.post(() -> callback.onSuccess(cached));
            return;
        }
        ApiParams params = new ApiParams("tuya.m.device.get", "1.0");
        params.putPostData("devId", devId);
        new Business().asyncRequest(params, DeviceRespBean.class, new Business.ResultListener<DeviceRespBean>() {
            @Override
            public void onFailure(BusinessResponse response, DeviceRespBean bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, DeviceRespBean bean, String apiName) {
                List<DeviceRespBean> one = new ArrayList<>();
                one.add(bean);
                addDevList(one);
                callback.onSuccess(getDev(devId));
            }
        });
    }

    public synchronized Object getDp(String devId, String dpId) {
        DeviceBean device = devices.get(devId);
        return device == null ? null : device.getDps().get(dpId);
    }

    public synchronized Map<String, Object> getDps(String devId) {
        DeviceBean device = devices.get(devId);
        return device == null ? null : device.getDps();
    }

    public synchronized void registerDevListener(String devId, IDevListener listener) {
        List<IDevListener> list = listeners.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(devId, list);
        }
        list.add(listener);
    }

    public synchronized void unRegisterDevListener(String devId) {
        listeners.remove(devId);
    }

    /** A device reported: the bean changes and the device's listeners are told on the main thread. */
    public void onReport(final String devId, final Boolean online, final Map<String, Object> dps) {
        final List<IDevListener> targets;
        synchronized (this) {
            DeviceBean device = devices.get(devId);
            if (device != null) {
                if (online != null) {
                    device.setIsOnline(online);
                }
                if (dps != null) {
                    device.getDps().putAll(dps);
                }
            }
            targets = listeners.containsKey(devId) ? new ArrayList<>(listeners.get(devId)) : new ArrayList<>();
        }
        mainHandler.post(() -> {
            for (IDevListener listener : targets) {
                if (online != null) {
                    listener.onStatusChanged(devId, online);
                }
                if (dps != null) {
                    listener.onDpUpdate(devId, JSON.toJSONString(dps));
                }
            }
        });
    }

    public synchronized void onRenamed(String devId, String name) {
        DeviceBean device = devices.get(devId);
        if (device != null) {
            device.setName(name);
        }
        DeviceRespBean resp = respBeans.get(devId);
        if (resp != null) {
            resp.setName(name);
        }
    }

    private DeviceBean toDeviceBean(DeviceRespBean resp) {
        DeviceBean bean = devices.containsKey(resp.getDevId()) ? devices.get(resp.getDevId()) : new DeviceBean();
        bean.setDevId(resp.getDevId());
        bean.setName(resp.getName());
        bean.setUiName(resp.getUiName());
        bean.setIconUrl(resp.getIconUrl());
        bean.setProductId(resp.getProductId());
        bean.setMeshId(resp.getMeshId());
        bean.setNodeId(resp.getNodeId());
        bean.setMac(resp.getMac());
        bean.setIp(resp.getIp());
        bean.setVerSw(resp.getVerSw());
        bean.setCategory(resp.getCategory());
        bean.setDeviceCategory(resp.getCategory());
        bean.setBlueMesh(resp.getMeshId() != null && !resp.getMeshId().isEmpty());
        bean.setIsOnline(resp.getIsOnline());
        bean.setDps(new HashMap<>(resp.getDps()));
        bean.setProductBean(products.get(resp.getProductId()));
        return bean;
    }
}
