// This file stands in for the vendor UI framework (com.syteno.stencil.event.type.LocationEventModel).
package com.syteno.stencil.event.type;

import com.syteno.stencil.bean.location.LocationBean;

/** Event: a new location fix. */
public class LocationEventModel {
    private final LocationBean location;

    public LocationEventModel(LocationBean location) {
        this.location = location;
    }

    public LocationBean getLocation() {
        return location;
    }
}
