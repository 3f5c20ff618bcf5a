// This file stands in for the vendor UI framework (com.syteno.stencil.location.GoogleLocationService): a map vendor's location kit.
package com.syteno.stencil.location;

import android.content.Context;

import com.syteno.listener.ILocation;
import com.syteno.listener.ILocationManager;
import com.tuya.smart.api.service.MicroService;

/** The map vendor's kit is not part of this app: the service is never registered. */
public abstract class GoogleLocationService extends MicroService {
    public abstract ILocation getGoogleMap(Context context, ILocationManager manager);
}
