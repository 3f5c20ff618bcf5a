/*
 * Holds six state values and implements Parcelable manually, writing the fields in an order that
 * the nested Creator reads back.
 */
package com.garlario.tools.bean

import android.os.Parcel
import android.os.Parcelable

data class Dps(
    var bright_value: Long,
    var colour_data: String,
    var scene_data: String,
    var switch_led: Boolean=false, //狀態
    var temp_value: Long,
    var work_mode: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(bright_value)
            writeString(colour_data)
            writeString(scene_data)
            // The Boolean travels as 1 or 0, and reading treats any nonzero int as true.
            writeInt(if (switch_led) 1 else 0)
            writeLong(temp_value)
            writeString(work_mode)
        }
    }

    class Creator : Parcelable.Creator<Dps> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads must mirror writeToParcel's order, and each !! throws if a string reads back
            // null.
            Dps(
                readLong(),readString()!!,  readString()!!,  readInt() != 0, readLong(),  readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<Dps>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dps> = Creator()
        }
}
