/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): host lifecycle listener. */
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
