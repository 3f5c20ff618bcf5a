/*
 * Serializable, mutable record of eleven properties; isDelete is typed Any, so it accepts any
 * non-null value.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class planInfo(
    var createTime: Long,
    var id: Long,
    var isDelete: Any,
    var mids: String,
    var name: String,
    var repeatType: String,
    var time: String,
    var type: String,
    var userId: Long,
    var vaildTime: String,
    var week: String
) : Serializable
