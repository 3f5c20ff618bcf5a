/*
 * Holds one terminal's record as a mutable, serializable value: identity, department and store,
 * network, storage, program and on-line timing fields, plus a local check flag.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * checkFlag included. Only checkFlag has a default, so callers must pass all the others. Only bill
 * accepts null.
 */
data class terminal(
    var apkVersion: String,
    var sn: String,
    var autoOnOff: Any,
    var availableSize: Double,
    var beginTime: Long,
    var brand: Any,
    var brightness: Any,
    var countDown: Any,
    var createTime: Long,
    var departmentId: Int,
    var departmentName: String,
    var diskFullSize: Double,
    var downloadVersionTime: Any,
    var dpi: String,
    var firmware: String,
    var hardware: String,
    var id: Int,
    var grace: Int,
    var productType: Int,
    var ip: String,
    var isOnLine: Int,
    var bill: Int?,
    var isSyn: Int,
    var lastOffLine: Long,
    var lastOnLine: Long,
    var macAddress: String,
    var name: String,
    var note: String,
    var onLineDuration: Int,
    var osType: Any,
    var programDownTime: Long,
    var programId: Int,
    var programName: String,
    var status: Int,
    var storeId: Int,
    var storeName: String,
    var nwid: String,
    var timeOfDay: Any,
    var timingSwitch: Any,
    var updateTime: Any,
    var volume: Int,
    var checkFlag: Boolean = false
) : Serializable
