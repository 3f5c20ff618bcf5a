// This file stands in for the vendor lighting SDK (com.tuya.smart.api.MicroContext).
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.sdk.TuyaSdk;

public class MicroContext {
    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static Application getApplication() {
        return TuyaSdk.getApplication();
    }

    public static <T extends MicroService> T findServiceByInterface(String interfaceName) {
        return MicroServiceManager.getInstance().findServiceByInterface(interfaceName);
    }
}
