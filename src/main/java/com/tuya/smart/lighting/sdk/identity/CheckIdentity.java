package com.tuya.smart.lighting.sdk.identity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a view field that needs the permission code key: tag finds the view, action says what to do without it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckIdentity {
    String tag() default "";

    String key();

    String action() default "";
}
