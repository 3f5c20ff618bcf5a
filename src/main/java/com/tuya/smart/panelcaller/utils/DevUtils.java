/*
 * Converts a group bean into a device bean by copying the group's fields one by one. Product
 * details are attached only when the device core cache holds the group's product. The class only
 * holds this static helper and has a private constructor.
 */
package com.tuya.smart.panelcaller.utils;

import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

public final class DevUtils {
    private DevUtils() {

    }

    public static DeviceBean getDeviceBeanIntance(GroupBean groupBean) {
        DeviceBean deviceBean = new DeviceBean();
        // Product and panel config are attached only when the group has a product id and the cache
        // returns that product; otherwise they stay unset.
        if (groupBean.getProductId() != null) {
            ProductBean productBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getProductBean(groupBean.getProductId());
            if (productBean != null) {
                deviceBean.setProductBean(productBean);
                deviceBean.setPanelConfig(productBean.getPanelConfig());
            }
        }
        // The numeric group id becomes the device id as decimal text, e.g. 42 gives "42". The
        // group must be non-null, since its getters are called without a check.
        deviceBean.setDevId(groupBean.getId() + "");

        deviceBean.setDps(groupBean.getDps());
        deviceBean.setIsShare(groupBean.isShare());
        deviceBean.setLocalKey(groupBean.getLocalKey());
        deviceBean.setProductId(groupBean.getProductId());
        deviceBean.setTime(groupBean.getTime());
        deviceBean.setPv(groupBean.getPv());
        // Online is always set to true, whatever the group's state.
        deviceBean.setIsOnline(true);
        deviceBean.setName(groupBean.getName());
        deviceBean.setIconUrl(groupBean.getIconUrl());
        return deviceBean;
    }
}
