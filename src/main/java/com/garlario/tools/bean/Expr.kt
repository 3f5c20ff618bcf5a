/*
 * Holds a serializable, mutable set of schedule strings and a list of ExprDate entries, all empty
 * by default.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * dateTriggers is a MutableList, so entries can be added in place.
 */
data class Expr(var loopss: List<String> = mutableListOf(),
                var loops: String = "",
                var end: String = "",
                var start: String = "",
                var time: String = "",
                var timeZoneId: String = "",
                var dateTriggers: MutableList<ExprDate> = mutableListOf()) : Serializable
