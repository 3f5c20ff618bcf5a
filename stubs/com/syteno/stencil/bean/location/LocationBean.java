// This file stands in for the vendor UI framework (com.syteno.stencil.bean.location.LocationBean).
package com.syteno.stencil.bean.location;

/** A position with the country it lies in and the language it was resolved under. */
public class LocationBean {
    private double lat;
    private double lon;
    private String lang;
    private String countryCode;
    private String phoneCode;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
