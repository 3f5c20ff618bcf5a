// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.IPermissionsLoadOver).
package com.tuya.smart.lighting.sdk.api;

public interface IPermissionsLoadOver {
    void onPermissionsSuccess();

    void onPermissionsFailed();
}
