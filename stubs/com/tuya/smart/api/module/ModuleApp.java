// This file stands in for the vendor lighting SDK (com.tuya.smart.api.module.ModuleApp).
package com.tuya.smart.api.module;

import android.content.Context;
import android.os.Bundle;

/** A module of the vendor app: opens its pages for the router names it knows. */
public abstract class ModuleApp {
    public abstract void route(Context context, String router, Bundle bundle, int requestCode);
}
