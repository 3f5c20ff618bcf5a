/*
 * Mutable schedule record that can be sent through Java serialization, pairing its actions with
 * conditions and preconditions.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * checkflag defaults to false, so constructors may leave it out.
 */
data class scheduleItem (
    var actions: List<ActionSchedule>,
    var conditions: List<Condition>,
    var enabled: String,
    var name: String,
    var preConditions: List<PreCondition>,
    var ruleId: String,
    var content:String,
    var sync: Int,
    var sceneType:Int,
    var checkflag:Boolean=false
) : Serializable
