/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): a WritableMap kept in Java. */
package com.facebook.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap implements WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
