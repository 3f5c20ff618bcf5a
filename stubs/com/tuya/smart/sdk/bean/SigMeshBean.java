// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.SigMeshBean).
package com.tuya.smart.sdk.bean;

public class SigMeshBean extends BlueMeshBean {
}
