/*
 * Mutable scene record that can be sent through Java serialization, holding its actions, device
 * ids, and its project, room and rule ids.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * checkFlag defaults to false, so callers may omit it; it still counts in equals and hashCode.
 */
data class sceneItem(
    var actions: List<Action>,
    var deviceIds: List<Any>,
    var deviceIdsInGroup: List<String>,
    var id: String,
    var name: String,
    var projectId: String,
    var roomId: String,
    var ruleId: String,
    var content:String,
    var type:Long,
    var sync:Int,
    var sceneType:Int,
    var checkFlag: Boolean=false) : Serializable
