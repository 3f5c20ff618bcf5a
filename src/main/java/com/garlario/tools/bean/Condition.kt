/*
 * Serializable record with a default on every field, so it can be built with no arguments; expr
 * starts as null.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class Condition(
    var entityId: String = "",
    var entitySubIds: String = "",
    var entityType: Int = 0,
    var expr: List<Expr>? = null,
    var iconUrl: String = "",
    var id: String = "",
    var orderNum: Int = 0
):Serializable
