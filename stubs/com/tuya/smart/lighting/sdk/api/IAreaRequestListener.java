// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.IAreaRequestListener).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

public interface IAreaRequestListener {
    void onError(String errorCode, String errorMsg);

    void onSuccess(List<AreaBean> areas);
}
