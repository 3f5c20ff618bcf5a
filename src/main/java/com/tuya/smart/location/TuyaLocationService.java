package com.tuya.smart.location;

import com.syteno.stencil.bean.location.LocationBean;
import com.syteno.stencil.location.LocationService;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.location.util.TuyaLocationManager;

/**
 * The app's location service: the location TuyaLocationManager resolved; asking for it starts an update.
 */
public class TuyaLocationService extends LocationService {
    @Override
    public LocationBean getLocation() {
        TuyaLocationManager manager = TuyaLocationManager.getInstance(MicroContext.getApplication());
        manager.updateLocation();
        return manager.getLocation();
    }
}
