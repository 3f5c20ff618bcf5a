/*
 * Plain record of energy, sort and time values; unlike the other classes here, it is not
 * Serializable.
 */
package com.garlario.tools.bean

data class Data(
    var energy: Float,
    var sort: Long,
    var time: Long
)
