/*
 * Bundles an account record's fields into one serializable data class, whose equality, hashCode
 * and copy cover every constructor property, including the mutable lists.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Since admin defaults to false but later parameters have no defaults, a caller can leave it out
 * only by passing the later ones by name; fields typed Any reject null.
 */
data class login(var createTime: Long,
                 var createUserID: Any,
                 var editTime: Any,
                 var email: Any,
                 var expiredDate: Any,
                 var id: Int,
                 var lastLoginTime: Long,
                 var lastLogoutTime: Long,
                 var loginCount: Int,
                 var name: String,
                 var note: Any,
                 var organizationId: Int,
                 var organizationName: String,
                 var password: Any,
                 var roleIds: String,
                 var roles: MutableList<Role>,
                 var serverType: String,
                 var admin: Boolean = false,
                 var state: Int,
                 var warn: Int,
                 var telephone: String,
                 var userName: String ,
                 var userRoleDtoList: Any): Serializable
