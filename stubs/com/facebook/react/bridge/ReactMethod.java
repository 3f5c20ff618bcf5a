/* Stand-in for React Native 0.20 bridge classes (the served one needs the old support library and native JNI libraries): marks a method callable from JavaScript. */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
