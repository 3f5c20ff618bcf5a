// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean).
package com.tuya.smart.activator.core.api.bean;

/** A device that was found but may not be paired (e.g. bound to another account). */
public class TyDeviceActiveLimitBean {
    public String uuid;
    public String name;
    public String iconUrl;
}
