// This file stands in for the vendor UI framework (com.syteno.stencil.location.SystemLocationService): location by the phone's own providers.
package com.syteno.stencil.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.syteno.listener.ILocation;
import com.syteno.listener.ILocationManager;
import com.syteno.stencil.bean.location.LocationBean;
import com.tuya.smart.api.service.MicroService;

/** Locates with Android's LocationManager (GPS, then network) and hands each fix to the manager. */
public class SystemLocationService extends MicroService {
    public ILocation getLocationMap(Context context, final ILocationManager manager) {
        final LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new ILocation() {
            private final LocationListener listener = location -> manager.onLocation(toBean(location));

            @Override
            public void start() {
                try {
                    for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                        Location last = system.getLastKnownLocation(provider);
                        if (last != null) {
                            manager.onLocation(toBean(last));
                            return;
                        }
                    }
                    system.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    android.util.Log.w("SystemLocationService", "no location: " + e.getMessage());
                }
            }

            @Override
            public void stop() {
                system.removeUpdates(listener);
            }
        };
    }

    private static LocationBean toBean(Location location) {
        LocationBean bean = new LocationBean();
        bean.setLat(location.getLatitude());
        bean.setLon(location.getLongitude());
        return bean;
    }
}
