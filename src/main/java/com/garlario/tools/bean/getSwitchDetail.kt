/*
 * Serializable record of dpName, dpCode, dpId and type strings plus dpProperty, a Gson JsonObject
 * whose keys go unchecked and which toString prints as Gson renders it.
 */
package com.garlario.tools.bean

import com.google.gson.JsonObject

import java.io.Serializable

data class getSwitchDetail(
    var dpName: String,
    var dpCode: String,
    var dpId: String,
    var dpProperty: JsonObject,
    var type: String):Serializable {

    override fun toString(): String {
        return "getSwitchDetail(dpName=$dpName, dpCode=$dpCode, dpId=$dpId, dpProperty=$dpProperty, type=$type)"
    }
}
