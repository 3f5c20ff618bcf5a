/*
 * Mutable Serializable record of a plan; every numeric field, flags included, is an unchecked
 * Long, and toString lists all seven properties in declaration order.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getPlanList(
    var createTime: Long,
    var id: Long,
    var isDelete: Long,
    var name: String,
    var status: Long,
    var type: Long,
    var userId: Long
): Serializable {
    override fun toString(): String {
        return "getPlanList(createTime=$createTime, id=$id, isDelete=$isDelete, name=$name, status=$status, type=$type, userId=$userId)"
    }
}
