/*
 * Serializable data class holding one source file record: timestamps, sizes, paths, format and
 * owner ids. Fields typed Any accept any non-null object, since Kotlin's Any excludes null.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class chunkData(
    var createTime: Long,
    var deleted: Boolean,
    var dpi: Any,
    var duration: Long,
    var format: String,
    var id: Any,
    var modifyTime: Any,
    var organizationInfoId: Long,
    var pdfPath: Any,
    var playTime: String,
    var size: Long,
    var sizeMb: Double,
    var sourceName: String,
    var sourcePath: String,
    var sourceSize: String,
    var sourceType: Long,
    var thumbnailPath: Any,
    var userId: Long
) : Serializable
