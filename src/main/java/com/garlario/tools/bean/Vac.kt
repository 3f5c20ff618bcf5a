/*
 * Serializable record that requires both a String vacId and an Int id.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class Vac(
    var vacId: String,
    var name: String,
    var sn: String,
    var id: Int
) : Serializable
