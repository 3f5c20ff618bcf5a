/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): a native module bound to a React context. */
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
