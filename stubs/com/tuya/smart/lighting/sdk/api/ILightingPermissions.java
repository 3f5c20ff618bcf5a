// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingPermissions).
package com.tuya.smart.lighting.sdk.api;

import java.util.HashSet;

public interface ILightingPermissions {
    void setCacheError();

    void registerProjectPermissions(long projectId, IPermissionsLoadOver listener);

    void unRegisterProjectPermissions(long projectId, IPermissionsLoadOver listener);

    void setCache(HashSet<String> target);

    void setUserAccount(boolean isMain);

    void onDestroy();
}
