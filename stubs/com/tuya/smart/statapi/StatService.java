// This file stands in for the vendor analytics service (com.tuya.smart.statapi.StatService).
package com.tuya.smart.statapi;

import android.util.Log;

import com.tuya.smart.api.service.MicroService;

import java.util.Map;

/** Usage statistics. No analytics backend here: each event goes to the log. */
public class StatService extends MicroService {
    public void event(String eventId) {
        Log.d("StatService", eventId);
    }

    public void event(String eventId, Map<String, String> values) {
        Log.d("StatService", eventId + " " + values);
    }

    public void eventObjectMap(String eventId, Map<String, Object> values) {
        Log.d("StatService", eventId + " " + values);
    }
}
