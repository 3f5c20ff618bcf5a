/*
 * Looks up a device by its string id in the device core cache and, once it is found, opens that
 * device's panel through the panel caller service.
 */
package com.tuya.smart.panelcaller.manager;

import android.app.Activity;

import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;

public class WaitForDevDataManager extends AbsWaitForDataManager<String, DeviceBean> {
    private AbsPanelCallerService mService;

    public WaitForDevDataManager(String id, AbsPanelCallerService service) {
        super(id);
        mService = service;
    }

    @Override
    public boolean isDataExist() {
        // The lookup result is stored in mDesData, so goPanel uses whatever the last call here
        // found; call this first and go on only when it returns true.
        mDesData = BusinessInjectManager.getInstance().getDeviceCoreCache().getDeviceBean(mId);
        return mDesData != null;
    }

    @Override
    public void goPanel(Activity activity) {
        mService.goPanel(activity, mDesData);
    }
}
