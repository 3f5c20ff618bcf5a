/*
 * Pairs a name with a check flag that starts false, as a serializable value.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class monitorType(var name:String,var checkFlag:Boolean =false):Serializable
