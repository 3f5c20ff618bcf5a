/*
 * Pairs two Long type codes, both zero by default, in one serializable object.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class ExtraProperty(var executorType: Long = 0, var ruleType: Long = 0) : Serializable
