/*
 * Serializable record with a selection flag defaulting to false.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getMyPL(var id:Long,var mr:Long,var name:String,var type:Long,var userId:Long,var checkFlag:Boolean = false ): Serializable {
}
