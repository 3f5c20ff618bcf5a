// This file stands in for the vendor lighting SDK (com.tuya.smart.api.service.MicroService).
package com.tuya.smart.api.service;

/** A service of the app's micro-service registry. */
public abstract class MicroService {
    public void onDestroy() {
    }
}
