/*
 * A serializable news column entry with a visibility flag, sort order and image.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class newsPage  (var id: Int , var name : String, var isShow : Boolean, var  sort : Int, var img : String) : Serializable {
}
