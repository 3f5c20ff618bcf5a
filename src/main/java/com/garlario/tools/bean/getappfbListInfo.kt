/*
 * Serializable data class grouping six mutable, non-null properties, none defaulted.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getappfbListInfo (
   var deviceName: String,
   var planName: String,
   var remark: String,
   var status: Long,
   var storeName: String,
   var type: Long
) :Serializable
