// This file stands in for the vendor UI framework (com.syteno.stencil.location.business.LocationBusiness).
package com.syteno.stencil.location.business;

import com.syteno.stencil.bean.location.LocationBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/** Asks the cloud which country a position lies in. */
public class LocationBusiness extends Business {
    public void getCountry(double lat, double lon, String provider, ResultListener<LocationBean> listener) {
        ApiParams params = new ApiParams("tuya.m.country.get", "1.0");
        params.putPostData("lat", lat);
        params.putPostData("lon", lon);
        params.putPostData("provider", provider);
        asyncRequest(params, LocationBean.class, listener);
    }
}
