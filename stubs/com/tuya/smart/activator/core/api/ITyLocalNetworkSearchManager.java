// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.ITyLocalNetworkSearchManager).
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;

public interface ITyLocalNetworkSearchManager {
    void startSearch(IDataResponse<SearchDeviceInfoBean> response);

    void stopSearch();
}
