// This file stands in for the vendor UI framework (com.syteno.listener.ILocationManager).
package com.syteno.listener;

import com.syteno.stencil.bean.location.LocationBean;

public interface ILocationManager {
    void onLocation(LocationBean location);
}
