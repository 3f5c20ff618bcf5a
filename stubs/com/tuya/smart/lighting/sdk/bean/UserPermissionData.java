// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.UserPermissionData).
package com.tuya.smart.lighting.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionData {
    private List<UserPermissionBean> resources = new ArrayList<>();
    private boolean mainAccount;

    public List<UserPermissionBean> getResources() {
        return resources;
    }

    public void setResources(List<UserPermissionBean> resources) {
        this.resources = resources;
    }

    public boolean isMainAccount() {
        return mainAccount;
    }

    public void setMainAccount(boolean mainAccount) {
        this.mainAccount = mainAccount;
    }
}
