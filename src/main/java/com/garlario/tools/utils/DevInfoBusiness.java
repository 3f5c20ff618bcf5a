package com.garlario.tools.utils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.panel.usecase.panelmore.bean.DevInfoBean;

/**
 * Reads a device's details (its meta, such as "lan_ip") from the vendor cloud; a mesh member that has no
 * connection of its own is asked for through its gateway.
 */
public class DevInfoBusiness extends Business {
    private static final String API = "tuya.m.device.get";

    public void queryDevInfo(String devId, ResultListener<DevInfoBean> listener) {
        ApiParams params = new ApiParams(API, "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        asyncRequest(params, DevInfoBean.class, listener);
    }

    public void queryMeshSubDevInfo(String parentId, String devId, ResultListener<DevInfoBean> listener) {
        ApiParams params = new ApiParams(API, "1.0");
        params.setSessionRequire(true);
        params.putPostData("gwId", parentId);
        params.putPostData("devId", devId);
        asyncRequest(params, DevInfoBean.class, listener);
    }
}
