/*
 * Lists three system package names. containsKey returns true only for an exact packageName match,
 * never for the enum names themselves.
 */
package com.tuya.smart.messagepush.impl

enum class SystemPackage constructor(var packageName: String) {
    OrderSetting("com.android.settings"),
    OrderPhone("com.android.incallui"),
    OrderBrowser("com.android.browser");

    companion object {

        fun containsKey(packageName: String): Boolean {
            for (value in values()) {
                if (value.packageName == packageName) {
                    return true
                }
            }
            return false
        }
    }
}
