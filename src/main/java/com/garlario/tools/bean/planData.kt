/*
 * Serializable, mutable record whose equality and hash use all five properties.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class planData(
    var mid: Long,
    var time: String,
    var name: String,
    var pname: String,
    var pid:Long
) : Serializable
