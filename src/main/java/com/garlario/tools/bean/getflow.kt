/*
 * Mutable, Java-serializable data class pairing an Int count with a Float value.
 */
package com.garlario.tools.bean

import java.io.Serializable

data  class getflow(
    var allNum: Int,
    var jdl: Float
):Serializable
