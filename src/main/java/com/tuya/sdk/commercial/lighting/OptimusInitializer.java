/*
 * Registers a lighting-module service manager that reports a fixed identifier and version string
 * and does nothing when initialized.
 */
package com.tuya.sdk.commercial.lighting;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(OptimusInitializer.class)
public class OptimusInitializer extends AbstractOptimusManager {

    @Override
    public Object identifier() {
        return 90;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public String version() {
        return "1.12.5";
    }
}
