/*
 * Wraps one date string, empty by default, for Expr and ExprX lists.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class ExprDate(var date: String = "") : Serializable
