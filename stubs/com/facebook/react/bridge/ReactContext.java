/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): the context of a React instance; there is no JavaScript engine here, so no instance is ever active. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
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
}
