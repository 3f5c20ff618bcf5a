// This file stands in for the vendor lighting SDK (com.tuya.sdk.core.AbstractComponentService).
package com.tuya.sdk.core;

import android.app.Application;

/** Base of the SDK's plugins: created once, then init and dependencies are called. */
public abstract class AbstractComponentService {
    public abstract void init(Application application);

    public abstract void dependencies();
}
