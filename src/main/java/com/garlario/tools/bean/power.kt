/*
 * Holds twelve mutable Double values in a Serializable data class, which generates equals,
 * hashCode, copy and component functions.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class power(
    var a155:Double,
    var a156:Double,
    var a157:Double,
    var a158:Double,
    var a159:Double,
    var a160:Double,
    var a172:Double,
    var a173:Double,
    var a174:Double,
    var a175:Double,
    var a176:Double,
    var a164:Double
):Serializable{
}
