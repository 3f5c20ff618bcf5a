// This file stands in for the vendor lighting SDK (com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum).
package com.tuya.smart.android.blemesh.bean;

public enum MeshClientStatusEnum {
    CONNECTED, DISCONNECTED
}
