/*
 * Serializable record of one monitored device, holding its status, billing and grace flags and an
 * optional channelrow list.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * A null channelRows is distinct from an empty list.
 */
data class monitordata (
    var deviceSerial : String,
    var deviceId : String,
    var groupId : String,
    var deviceName : String,
    var deviceModel : String, // 设备型号
    var deviceStatus : Integer, // 设备状态，0：运行，其他值：下载故障
    val bill : Int?, //0 正常 1 欠费 2 到期
    val grace : Int, //0 过了宽恕期该删了 1 没过
    var channelRows : List<channelrow>? = null) :Serializable {
}
