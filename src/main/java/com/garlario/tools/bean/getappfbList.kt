/*
 * Serializable data class of mutable, non-null properties.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Only rejectPassFlag has a default (false); jstype accepts any value.
 */
data class getappfbList (var depid: Long,
    var depname: String,
    var id: Long,
    var jstype: Any,
    var name: String,
    var planid: Long,
    var status: Long,
    var time: String,
    var type: Long,
    var rejectPassFlag:Boolean = false) :Serializable
