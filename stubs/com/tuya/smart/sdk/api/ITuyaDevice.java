// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.ITuyaDevice).
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void renameDevice(String name, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void onDestroy();
}
