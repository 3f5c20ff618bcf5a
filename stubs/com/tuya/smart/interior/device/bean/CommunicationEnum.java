// This file stands in for the vendor device activator kit (com.tuya.smart.interior.device.bean.CommunicationEnum).
package com.tuya.smart.interior.device.bean;

public enum CommunicationEnum {
    WIFI, BLE, MESH
}
