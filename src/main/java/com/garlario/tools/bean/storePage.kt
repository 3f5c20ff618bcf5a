/*
 * Holds one store record as a Java Serializable data class, so instances can be written and read
 * back whole.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Every field is required and mutable; isDelete is typed Any, so serialization only succeeds if
 * the value it holds is itself serializable.
 */
data class storePage(
    var address: String,
    var city: String,
    var district: String,
    var id: Int,
    var isDelete: Any,
    var ledNum: Float,
    var lightNum: Float,
    var lname: String,
    var lprojectId: String,
    var musicNum: Float,
    var videoNum: Float,
    var name: String,
    var orgids: String,
    var homeId: String,
    var orgnames: String,
    var checkFlag: Boolean,
    var person: String,
    var hkGroupId: String,
    var phone: String,
    var province: String,
    var roomId: String,
    var lightingType: String,
    var ssq: String
) : Serializable
