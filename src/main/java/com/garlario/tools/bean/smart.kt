/*
 * Serializable mutable record; every field defaults to zero or empty, so it can be built with no
 * arguments.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class smart(
        var iv: Int = 0,
        var tv: String = "",
        var desc: String = "",
        var value: String = "",
        var songNum: Long = 0,
        var pid: Long = 0L
) : Serializable
