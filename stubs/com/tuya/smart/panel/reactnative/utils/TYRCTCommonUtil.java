// This file stands in for the vendor React Native panel kit (com.tuya.smart.panel.reactnative.utils.TYRCTCommonUtil).
package com.tuya.smart.panel.reactnative.utils;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Events to the JavaScript side. No JavaScript runs here: the events sent are kept, oldest first. */
public class TYRCTCommonUtil {
    private static final List<Object[]> SENT = new ArrayList<>();

    public static synchronized void sendEvent(ReactApplicationContext context, String eventName, WritableMap params) {
        Map<String, Object> values = params instanceof JavaOnlyMap ? ((JavaOnlyMap) params).toHashMap() : new HashMap<>();
        SENT.add(new Object[]{eventName, values});
    }

    /** The events sent: {String name, Map params}. */
    public static synchronized List<Object[]> getSentEvents() {
        return new ArrayList<>(SENT);
    }
}
