// This file stands in for the vendor UI framework (com.syteno.listener.LocationImmediateListener).
package com.syteno.listener;

public interface LocationImmediateListener {
    void getLocationResult(double lon, double lat);
}
