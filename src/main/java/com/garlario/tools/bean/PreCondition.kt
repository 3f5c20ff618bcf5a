/*
 * Serializable condition record; expr may stay null, and both strings default to empty.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class PreCondition(
    var condType: String = "",
    var expr: ExprX? = null,
    var id: String = ""
) : Serializable
