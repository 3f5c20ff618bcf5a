/*
 * Holds one element's position, size, text styling, image sources and entry and exit animation
 * settings as mutable fields; being a data class, its equality, hashing, toString and copy cover
 * every constructor property.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Java serialization of an instance fails unless the value stored in programContentId, typed Any,
 * is itself serializable.
 */
data class Children (
	var createTime: Long,
	var currentPage: Long,
	var dateStyle: String,
	var duration: String,
	var fileDuration: Long,
	var fontColor: String,
	var fontFamily: String,
	var fontSize: Long,
	var fontText: String,
	var fontWeight: String,
	var height: String,
	var id: Long,
	var ifDate: Long,
	var ifWeek: Long,
	var imgUrl: String,
	var inAnimationDuration: Long,
	var inAnimationType: String,
	var inDelay: Long,
	var inNumber: Long,
	var initUrl: String,
	var name: String,
	var oldImgUrl: String,
	var oldInitUrl: String,
	var opacity: Long,
	var outAnimationDuration: Long,
	var outAnimationType: String,
	var outDelay: Long,
	var outNumber: Long,
	var programContentId: Any,
	var rotateAngle: Long,
	var sourceType: String,
	var startX: Long,
	var startY: Long,
	var textAlign: String,
	var uuid: String,
	var width:Long,
	var zindex: Long
):Serializable
