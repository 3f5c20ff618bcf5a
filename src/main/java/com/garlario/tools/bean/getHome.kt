/*
 * Holds device counts by status, store totals and a store list, plus a success flag and error
 * details.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Only store has a default, an empty list.
 */
data class getHome(
    var alarmDeviceCount: Long,
    var offlineDeviceCount: Long,
    var onlineDeviceCount: Long,
    var returnErrCode: String,
    var returnErrMsg: String,
    var returnSuccess: Boolean,
    var store: List<Store> = ArrayList(),
    var storeCount: Long,
    var total: Long
) : Serializable
