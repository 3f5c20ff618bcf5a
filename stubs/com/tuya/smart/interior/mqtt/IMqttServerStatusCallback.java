// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.mqtt.IMqttServerStatusCallback).
package com.tuya.smart.interior.mqtt;

public interface IMqttServerStatusCallback {
    void onConnectSuccess();

    void onConnectError(String code, String msg);
}
