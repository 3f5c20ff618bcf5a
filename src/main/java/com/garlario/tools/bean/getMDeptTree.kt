/*
 * Serializable department record that nests copies of itself to form a tree.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Children default to null; storeNum accepts any type.
 */
data class getMDeptTree(
    var children: List<getMDeptTree>? = null,
    var departmentFullName: String,
    var departmentId: Int,
    var departmentName: String,
    var level: Int,
    var number: String,
    var parentId: Int,
    var storeNum: Any,
    var terminalNum: Int
): Serializable {
}
