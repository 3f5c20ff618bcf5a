package com.garlario.tools.bean

import java.io.Serializable

/**
 * 图片像素点的RGB
 */
data class rbgdata(
    var R:Int= 0,
    var G:Int= 0,
    var B:Int= 0
):Serializable
