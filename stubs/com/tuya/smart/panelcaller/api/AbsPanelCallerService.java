// This file stands in for the vendor lighting SDK (com.tuya.smart.panelcaller.api.AbsPanelCallerService).
package com.tuya.smart.panelcaller.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/** Opens a device's control panel. */
public abstract class AbsPanelCallerService extends MicroService {
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId);

    public abstract void goPanel(Activity activity, DeviceBean deviceBean);

    public abstract void goPanel(Activity activity, GroupBean groupBean, boolean isAdmin);
}
