// This file stands in for the vendor UI framework (com.syteno.stencil.location.LocationService).
package com.syteno.stencil.location;

import com.syteno.stencil.bean.location.LocationBean;
import com.tuya.smart.api.service.MicroService;

/** The app's location service: the last resolved location. */
public abstract class LocationService extends MicroService {
    public abstract LocationBean getLocation();
}
