/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): the context of a React instance; there is no JavaScript engine here, so no instance is ever active. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final List<LifecycleEventListener> listeners = new CopyOnWriteArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public boolean hasActiveCatalystInstance() {
        return false;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        listeners.add(listener);
    }

    /** Called by the host when its activity is destroyed. */
    public void onHostDestroy() {
        currentActivity = null;
        for (LifecycleEventListener listener : listeners) listener.onHostDestroy();
    }
}
