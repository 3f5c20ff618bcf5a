/*
 * Holds one device record as a data class of mutable properties, with generated equality and
 * copying, and makes it writable through Java object serialization.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * No property is nullable, so Kotlin callers must supply a non-null value for each one; any value
 * in an Any field must itself be serializable or writing the object fails.
 */
data class deviceList(
    var apkVersion: Any,
    var createTime: Long,
    var disk: String,
    var downloadPlanTime: Long,
    var downloadVersionTime: Long,
    var firmware: Any,
    var heartTime: Long,
    var id: Int,
    var ip: Any,
    var isOnLine: Int,
    var lastOffLine: Any,
    var lastOnLine: Any,
    var macAddress: String,
    var name: String,
    var onLineDuration: Any,
    var planId: Int,
    var planName: Any,
    var remark: Any,
    var sn: String,
    var status: Int,
    var storeId: Int,
    var storeName: Any,
    var volume: Any
) : Serializable
