// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.ITyActiveManager).
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;

public interface ITyActiveManager {
    void startActive(TyDeviceActiveBuilder builder);

    void stopActive();
}
