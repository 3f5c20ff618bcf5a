/*
 * Serializable store summary with no defaults, so every field, including the Long device counts,
 * must be supplied.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class Store(
    var address: String,
    var alarmDeviceCount: Long,
    var name: String,
    var offlineDeviceCount: Long,
    var onlineDeviceCount: Long,
    var storeId: Long,
    var total: Long
) : Serializable {}
