// This file stands in for the vendor UI framework (com.syteno.stencil.app.GlobalConfig).
package com.syteno.stencil.app;

public class GlobalConfig {
    /** Debug build: off in this app. */
    public static boolean DEBUG = false;
}
