/*
 * Serializable record of a store count plus per-kind device counts, with each kind split into
 * total, online and offline Longs; nothing here checks that online plus offline equals the total.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getStoreDevicesNew(
    var ledNum: Long,
    var ledOffLine: Long,
    var ledOnLine: Long,
    var lightNum: Long,
    var lightOffLine: Long,
    var lightOnLine: Long,
    var musicNum: Long,
    var musicOffLine: Long,
    var musicOnLine: Long,
    var storeNum: Long,
    var videoNum: Long,
    var videoOnLine: Long,
    var videoOffLine: Long
):Serializable {

    /**
     * Lists all thirteen properties in declaration order, video fields included.
     */
    override fun toString(): String {
        return "getStoreDevicesNew(ledNum=$ledNum, ledOffLine=$ledOffLine, ledOnLine=$ledOnLine, lightNum=$lightNum, lightOffLine=$lightOffLine, lightOnLine=$lightOnLine, musicNum=$musicNum, musicOffLine=$musicOffLine, musicOnLine=$musicOnLine, storeNum=$storeNum, videoNum=$videoNum, videoOnLine=$videoOnLine, videoOffLine=$videoOffLine)"
    }
}
