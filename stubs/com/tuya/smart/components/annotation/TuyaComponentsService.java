// This file stands in for the vendor lighting SDK (com.tuya.smart.components.annotation.TuyaComponentsService).
package com.tuya.smart.components.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a plugin class with the interface it serves; PluginManager reads it when the plugin is registered. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TuyaComponentsService {
    Class<?> value();
}
