/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): a module of native code that JavaScript calls by its name. */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
