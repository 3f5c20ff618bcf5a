/*
 * Holds one program record as a mutable, serializable data class whose equals, hashCode and copy
 * cover all twenty constructor properties.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * No property is nullable or defaulted, so every value must be supplied at construction.
 */
data class getTProgram(
    var button: Boolean,
    var createTime: Long,
    var departmentId: Long,
    var duration: String,
    var id: Long,
    var isDelete: Long,
    var macAddress: String,
    var name: String,
    var playStrategy: String,
    var programDpi: String,
    var programId: Long,
    var programName: String,
    var programPath: String,
    var publishId: Long,
    var size: String,
    var startPlayTime: String,
    var status: Long,
    var terminalId: Long,
    var type: Long,
    var thumbnail: String
) : Serializable
