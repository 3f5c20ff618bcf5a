// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.ITyLightningSearchManager).
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;

import java.util.List;

public interface ITyLightningSearchManager {
    void startSearch(List<String> serverIds, long timeout, long interval, IDataResponse<SearchDeviceInfoBean> response);

    void stopSearch();
}
