// This file stands in for the vendor lighting SDK (com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener).
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public interface ITuyaBlueMeshSearchListener {
    void onSearched(SearchDeviceBean searchDeviceBean);

    void onSearchFinish();
}
