package com.tuya.smart.lighting.baselib.bean

/** State of a lighting screen's request; a failure carries the message to show. */
enum class NetworkStatus(var msg: String = "") {
    LOADING, SUCCESS, FAIL
}
