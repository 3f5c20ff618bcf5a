/*
 * Serializable record of four device and store counts, held as unchecked mutable Longs and printed
 * by toString in constructor order.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getStoreDevices(
    var ledNum: Long,
    var lightNum: Long,
    var musicNum: Long,
    var storeNum: Long
):Serializable {

    override fun toString(): String {
        return "getStoreDevices(ledNum=$ledNum, lightNum=$lightNum, musicNum=$musicNum, storeNum=$storeNum)"
    }
}
