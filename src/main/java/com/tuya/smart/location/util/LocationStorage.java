package com.tuya.smart.location.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syteno.stencil.bean.location.LocationBean;

/**
 * The last resolved location, kept in the app's preferences so that it survives a restart.
 */
public class LocationStorage {
    private static final String PREFS = "tuya_location";
    private static final String KEY = "location";
    private static volatile LocationStorage instance;
    private final SharedPreferences preferences;

    private LocationStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static LocationStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationStorage.class) {
                if (instance == null) {
                    instance = new LocationStorage(context);
                }
            }
        }
        return instance;
    }

    /** The stored location, or an empty one (0, 0, no country) before the first fix. */
    public LocationBean getLocation() {
        String json = preferences.getString(KEY, null);
        LocationBean bean = json == null ? null : JSON.parseObject(json, LocationBean.class);
        return bean == null ? new LocationBean() : bean;
    }

    public void setLocation(LocationBean location) {
        preferences.edit().putString(KEY, JSON.toJSONString(location)).apply();
    }
}
