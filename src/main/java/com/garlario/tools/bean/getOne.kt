/*
 * Serializable record whose fields all have defaults, so it can be built with no arguments.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getOne(

    var createTime:Long = 0,
    var id:Long = 0,
    var name:String = "",
    var path:String = "",
    var singer:String = "",
    var sizeMb:String = "",
    var time:String = "",
    var checkFlag:Boolean = false,

): Serializable {

}
