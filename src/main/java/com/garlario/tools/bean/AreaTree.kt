/*
 * Defines a Serializable record whose rooms list holds more records of the same type, so instances
 * form a tree.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * A null rooms list, the default, marks a node with no children.
 */
data class AreaTree(
    var areaMap: Any,
    var name: String,
    var lname: String,
    var homeId: Long,
    var projectType: Long,
    var areaId: Long,
    var intentType: Long = 0,
    var roomDeviceCount: Long,
    var pid: String,
    var roomId: String,
    var roomNum: Any,
    var roomSource: Long,
    var roomType: Long,
    var storeId: Long,
    var rooms: List<AreaTree>? = null,
    var select:Boolean=false,
    var model: Int = 0
) : Serializable
