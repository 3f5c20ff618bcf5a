/*
 * All five string properties default to empty, so it can be built without arguments.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class playStrategy(
    var startDate: String = "",
    var endDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var week: String = ""
) : Serializable
