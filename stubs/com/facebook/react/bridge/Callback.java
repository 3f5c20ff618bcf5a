/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): a JavaScript callback. */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
