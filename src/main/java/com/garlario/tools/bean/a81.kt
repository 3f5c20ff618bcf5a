package com.garlario.tools.bean

import java.io.Serializable

/**
 * Both fields are non-null Ints; Serializable, so instances can go through Java serialization.
 */
data class a81(
    var id: Int,
    var a: Int,
) : Serializable
