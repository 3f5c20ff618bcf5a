/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): the application-wide React context. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
