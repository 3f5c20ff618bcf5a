// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.mqtt.IMqttServer).
package com.tuya.smart.interior.mqtt;

public interface IMqttServer {
    void registerMqttCallback(IMqttServerStatusCallback callback);

    boolean isRealConnect();
}
