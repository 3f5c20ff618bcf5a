/*
 * Serializable role record; the audit fields are typed Any and need a cast before use, and both
 * permission sets are kept as plain strings.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class Role(
    var createdBy: Any,
    var createdDate: Any,
    var deleted: Boolean,
    var elementPermissions: String,
    var id: Int,
    var lastModifiedBy: Any,
    var lastModifiedDate: Any,
    var name: String,
    var pagePermissions: String,
    var version: Int
) : Serializable
