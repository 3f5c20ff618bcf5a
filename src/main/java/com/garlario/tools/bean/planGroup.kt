/*
 * Serializable, mutable record holding an id, a name, time text and a count.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class planGroup(
    var id: Long,
    var name: String,
    var time: String,
    var count: Long
) : Serializable
