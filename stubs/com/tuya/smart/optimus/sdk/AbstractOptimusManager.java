// This file stands in for the vendor lighting SDK (com.tuya.smart.optimus.sdk.AbstractOptimusManager).
package com.tuya.smart.optimus.sdk;

import android.content.Context;

/** A module of the SDK: its identifier, version and start-up. */
public abstract class AbstractOptimusManager {
    public abstract Object identifier();

    public abstract void init(Context context);

    public abstract String version();
}
