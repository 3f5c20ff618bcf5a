/*
 * Bundles one Boolean and two Int values into a mutable, Java-serializable data class.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class DeviceData(
    var a115: Boolean,
    var a116: Int,
    var a117: Int
): Serializable
