// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.TuyaSdk).
package com.tuya.smart.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the SDK: holds the application and the SDK's event bus. The bus hands a posted event, on the
 * main thread, to each registered subscriber that has a public onEvent method taking that event's type.
 */
public class TuyaSdk {
    private static Application application;
    private static final EventBus EVENT_BUS = new EventBus();

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }

    /** Starts the SDK: keeps the application and registers the plugins and services of the SDK. */
    public static void init(Application app) {
        application = app;
        com.tuya.smart.utils.ActivityStackUtil.register(app);
        com.tuya.smart.home.sdk.TuyaHomeSdk.init(app);
    }

    public static class EventBus {
        private final List<Object> subscribers = new ArrayList<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public synchronized void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }

        public synchronized void unregister(Object subscriber) {
            subscribers.remove(subscriber);
        }

        public synchronized boolean isRegistered(Object subscriber) {
            return subscribers.contains(subscriber);
        }

        public void post(final Object event) {
            final List<Object> targets;
            synchronized (this) {
                targets = new ArrayList<>(subscribers);
            }
            mainHandler.post(() -> {
                for (Object subscriber : targets) {
                    for (Method method : subscriber.getClass().getMethods()) {
                        if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                                && method.getParameterTypes()[0].isInstance(event)) {
                            try {
                                method.invoke(subscriber, event);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
            });
        }
    }
}
