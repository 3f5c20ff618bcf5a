/*
 * Holds one alarm record as a mutable, Java-serializable data class whose generated equals and
 * copy cover all nine fields.
 */
package com.garlario.tools.bean

import java.io.Serializable

data  class getwarninglist(
    var alarmTime: Long,
    var alarmTypeName: String,
    var channelName: String,
    var storeName: String,
    var dev_serial: String,
    var pictureList: String,
    var ready: String,
    var id: Long,
    var status: Long
):Serializable
