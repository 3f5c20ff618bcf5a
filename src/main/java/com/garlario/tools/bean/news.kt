/*
 * A serializable news item with column details, media links, a timestamp, a sort order and a read
 * count.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * All fields are non-null.
 */
data class news( var id : Int,
var columnId : Int,
var type : Int,
var title : String,
var appimg : String,
var video : String,
var url : String,
var columnName : String,
var remark : String,
var time : Long,
var sort : Int,
var readNum : Int,
var img : String,
var columnImg : String
) : Serializable {
}
