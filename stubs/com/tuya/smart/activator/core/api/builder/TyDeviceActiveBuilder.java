// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder).
package com.tuya.smart.activator.core.api.builder;

import android.content.Context;

import com.tuya.smart.activator.core.api.constant.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.ble.api.ScanDeviceBean;

import java.util.ArrayList;
import java.util.List;

/** The settings of one pairing session. */
public class TyDeviceActiveBuilder {
    public TyDeviceActiveModeEnum activeModel;
    public long timeOut;
    public String gwId;
    public String token;
    public List<String> devList = new ArrayList<>();
    public String ssid;
    public String password;
    public Context context;
    public String uuid;
    public ScanDeviceBean scanDeviceBean;
    public ITyDeviceActiveListener listener;

    public TyDeviceActiveBuilder setActiveModel(TyDeviceActiveModeEnum activeModel) {
        this.activeModel = activeModel;
        return this;
    }

    public TyDeviceActiveBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TyDeviceActiveBuilder setGwId(String gwId) {
        this.gwId = gwId;
        return this;
    }

    public TyDeviceActiveBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TyDeviceActiveBuilder setDevList(List<String> devList) {
        this.devList = devList;
        return this;
    }

    public TyDeviceActiveBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public TyDeviceActiveBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public TyDeviceActiveBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public TyDeviceActiveBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public TyDeviceActiveBuilder setScanDeviceBean(ScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
        return this;
    }

    public TyDeviceActiveBuilder setListener(ITyDeviceActiveListener listener) {
        this.listener = listener;
        return this;
    }
}
