/*
 * Serializable picture record; every field is required, with no defaults.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getPicture(
    var createTime:Long,
    var id:Int,
    var macAddress:String,
    var name:String,
    var path:String,
    var terminalId:Int,
) : Serializable {
}
