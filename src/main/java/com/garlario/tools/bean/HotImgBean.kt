package com.garlario.tools.bean

/**
 * Heat-map images of a store for a time range: list holds the image URLs, one per page.
 */
data class HotImgBean(var list: List<String>)
