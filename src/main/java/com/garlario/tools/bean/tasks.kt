/*
 * Pairs a code string with an untyped value, serializably.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class tasks (var code: String, var value: Any) : Serializable
