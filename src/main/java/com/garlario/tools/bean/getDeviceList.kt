/*
 * Carries one device record, with its store, plan, network and online-status fields, as a
 * Serializable data class.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Callers must pass every field except checkFlag; only bill may be null, and the Any fields accept
 * any non-null value.
 */
data class getDeviceList(
    var apkVersion: String,
    var brand: String,
    var createTime: Long,
    var disk: String,
    var downloadPlanTime: Long,
    var downloadVersionTime: Any,
    var firmware: String,
    var heartTime: Long,
    var id: Int,
    var bill: Int?,
    var grace: Int,
    var ip: String,
    var isOnLine: Int,
    var lastOffLine: Long,
    var lastOnLine: Long,
    var macAddress: String,
    var name: String,
    var onLineDuration: Int,
    var planId: Int,
    var planTId: Int,
    var planName: String,
    var remark: Any,
    var sn: String,
    var status: Int,
    var storeId: Int,
    var storeName: String,
    var volume: Any,
    var checkFlag: Boolean = false,
     //默认选中状态为false
):Serializable
