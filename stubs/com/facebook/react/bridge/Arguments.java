/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): makes maps for JavaScript. */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
