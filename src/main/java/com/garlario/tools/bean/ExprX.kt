/*
 * Mirrors Expr's fields, with timeInterval in place of time and loopss, and a read-only
 * dateTriggers list.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class ExprX(var dateTriggers: List<ExprDate> = mutableListOf(),
                 var end: String = "",
                 var loops: String = "",
                 var start: String = "",
                 var timeInterval: String = "",
                 var timeZoneId: String = "") : Serializable
