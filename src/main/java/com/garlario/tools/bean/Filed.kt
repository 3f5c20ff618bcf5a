/*
 * Mutable serializable holder; because every parameter has a default, the JVM also gets a
 * no-argument constructor.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Not a data class, so equality compares identity, not fields.
 */
class Filed(
    var edtStr: String = "",
    var type: Long = -1,
    var flags: Boolean = false
) : Serializable
