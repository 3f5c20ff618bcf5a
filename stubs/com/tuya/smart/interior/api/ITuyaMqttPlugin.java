// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaMqttPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.interior.mqtt.IMqttServer;

public interface ITuyaMqttPlugin {
    IMqttServer getMqttServerInstance();
}
