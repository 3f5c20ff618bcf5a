/*
 * Holds one warning record's device, store and time fields as a mutable, Java-serializable data
 * class, with equals and copy generated over every field.
 */
package com.garlario.tools.bean

import java.io.Serializable

data  class getwarninglist1(
    var deviceName: String,
    var deviceId: String,
    var content: String,
    var warnHours: String,
    var storeName: String,
    var isRead: String,
    var id: Long,
    var warnTime: Long,
    var createTime: Long,
    var storeId: Long,
    var deviceType: Int
):Serializable
