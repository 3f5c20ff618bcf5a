/*
 * Serializable, mutable record pairing an id and a name with a count.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class plCount(
    var id: Long,
    var name: String,
    var count: Long,
) : Serializable
