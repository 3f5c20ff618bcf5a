// This file stands in for the vendor lighting SDK (com.tuya.smart.optimus.annotation.TuyaOptimusService).
package com.tuya.smart.optimus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TuyaOptimusService {
    Class<?> value();
}
