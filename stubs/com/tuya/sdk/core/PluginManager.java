// This file stands in for the vendor lighting SDK (com.tuya.sdk.core.PluginManager).
package com.tuya.sdk.core;

import android.app.Application;

import com.tuya.smart.components.annotation.TuyaComponentsService;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's plugin registry: interface -> the one registered instance. A plugin class is registered by
 * name; the interface it serves is read from its @TuyaComponentsService annotation.
 */
public class PluginManager {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T service(Class<T> serviceClass) {
        return (T) SERVICES.get(serviceClass);
    }

    public static synchronized void registerService(Class<?> serviceClass, Object impl) {
        SERVICES.put(serviceClass, impl);
    }

    /** Creates each named plugin class, registers it under its annotated interface and initialises it. */
    public static void register(Application application, String... pluginClassNames) {
        for (String name : pluginClassNames) {
            try {
                Class<?> pluginClass = Class.forName(name);
                TuyaComponentsService annotation = pluginClass.getAnnotation(TuyaComponentsService.class);
                Object plugin = pluginClass.getDeclaredConstructor().newInstance();
                registerService(annotation != null ? annotation.value() : pluginClass, plugin);
                if (plugin instanceof AbstractComponentService) {
                    ((AbstractComponentService) plugin).init(application);
                    ((AbstractComponentService) plugin).dependencies();
                }
            } catch (ReflectiveOperationException e) {
                android.util.Log.w("PluginManager", "plugin not available: " + name);
            }
        }
    }
}
