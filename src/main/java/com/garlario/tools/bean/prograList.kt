/*
 * Groups timestamps, ids, department and user names, display dimensions, music settings and a
 * DataProgra list in one Serializable data class.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * None of the twenty parameters has a default, so every one must be supplied.
 */
data class prograList(
    var createTime: Long,
    var data: List<DataProgra>,
    var departmentId: Long,
    var departmentName: String,
    var dpiHeight: Long,
    var dpiWidth: Long,
    var duration: String,
    var editUserName: String,
    var fileLength: Long,
    var id: Long,
    var modifyTime: Long,
    var musicName: String,
    var musicPlay: Boolean,
    var musicUrl: String,
    var name: String,
    var path: String,
    var size: String,
    var type: Long,
    var userId: Long,
    var userName: String
): Serializable
