// This file stands in for the vendor lighting SDK (com.tuya.smart.utils.ActivityStackUtil).
package com.tuya.smart.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Tracks the activity in front. */
public class ActivityStackUtil {
    private static WeakReference<Activity> fore = new WeakReference<>(null);

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                fore = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                fore = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (fore.get() == activity) {
                    fore = new WeakReference<>(null);
                }
            }
        });
    }

    public static Activity getForeActivity() {
        return fore.get();
    }
}
