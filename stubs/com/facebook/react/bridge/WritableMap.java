/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): a map handed to JavaScript. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
    void putString(String key, String value);

    HashMap<String, Object> toHashMap();
}
