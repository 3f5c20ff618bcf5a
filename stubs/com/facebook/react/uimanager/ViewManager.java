/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): a native view type that JavaScript lays out; no JavaScript engine runs here, so none is made. */
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
