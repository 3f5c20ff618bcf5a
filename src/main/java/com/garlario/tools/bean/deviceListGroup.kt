/*
 * Holds one device's identifiers, status, type and location as a record that can be serialized.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class deviceListGroup(
    var deviceId: String,
    var deviceName: String,
    var deviceSaasId: String,
    var deviceStatus: String,
    var groupId: String,
    var deviceType: String,
    var storeId: Long,
    var roomId: String,
    var deviceTypeValue: Long,
    var checkFlag: Boolean = false,
): Serializable
