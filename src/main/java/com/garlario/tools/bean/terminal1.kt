/*
 * Carries a terminal's id, productType, name, nwid and checkFlag as an Android Parcelable.
 * writeToParcel flattens the fields, and the nested Creator rebuilds an instance from them, so
 * both must keep the same field order.
 */
package com.garlario.tools.bean

import android.os.Parcel
import android.os.Parcelable

data class terminal1(
    var id: Int,
    var productType: Int,
    var name: String,
    var nwid: String = "",
    var checkFlag: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<terminal1> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(productType)
        parcel.writeString(name)
        parcel.writeString(nwid)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero value as true.
        parcel.writeInt(if (checkFlag) 1 else 0)
    }

    class Creator : Parcelable.Creator<terminal1> {
        override fun createFromParcel(parcel: Parcel): terminal1 {
            // Each string is read with !!, so reading throws if a null comes back.
            return terminal1(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<terminal1?> {
            return arrayOfNulls(size)
        }
    }
}
