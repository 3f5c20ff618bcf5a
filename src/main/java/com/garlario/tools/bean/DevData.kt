/*
 * Wraps a single device status string in a mutable, Java-serializable data class.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class DevData(
    var deviceStatus: String
):
    Serializable
