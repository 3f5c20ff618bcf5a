/*
 * Looks up a group by its long id in the device core cache and, once it is found, opens the group
 * panel through the panel caller service together with the admin flag given at construction.
 */
package com.tuya.smart.panelcaller.manager;

import android.app.Activity;

import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.GroupBean;

public class WaitForGroupDataManager extends AbsWaitForDataManager<Long, GroupBean> {
    private AbsPanelCallerService mService;

    /**
     * Set once in the constructor and passed unchanged to the service's group panel call.
     */
    private boolean mIsAdmin;

    public WaitForGroupDataManager(long id, AbsPanelCallerService service, boolean isAdmin) {
        super(id);
        mService = service;
        mIsAdmin = isAdmin;
    }

    @Override
    public boolean isDataExist() {
        mDesData = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(mId);
        return mDesData != null;
    }

    @Override
    public void goPanel(Activity activity) {
        mService.goPanel(activity, mDesData, mIsAdmin);
    }
}
