/*
 * Serializable record pairing a dpi string with an unbounded integer count.
 */
package com.garlario.tools.bean

import java.io.Serializable
import java.math.BigInteger

data class dpiNum(
    var dpi: String,
    var num: BigInteger
): Serializable
