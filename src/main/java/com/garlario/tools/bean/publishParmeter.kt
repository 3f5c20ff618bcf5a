/*
 * All four fields default to null or 0, giving a no-argument constructor.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class publishParmeter(
    var playStrategy: playStrategy? = null,
    var programId: Long = 0L,
    var publishBy: Long = 0L,
    var type: Long = 0L
):Serializable{
}
