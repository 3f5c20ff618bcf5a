/*
 * Moves seven values through an Android Parcel: writeToParcel writes them in declaration order,
 * and the nested Creator reads them back in that same order, reached through the static CREATOR
 * field.
 */
package com.garlario.tools.bean

import android.os.Parcel
import android.os.Parcelable

data class source_adapter(var sourceName: String,
                          var pathStr: String,
                          var index: Long,
                          var thumbnail: String,
                          var videoInitUrl: String,
                          var dialogType: Int,
                          var duration: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceName)
        parcel.writeString(pathStr)
        parcel.writeLong(index)
        parcel.writeString(thumbnail)
        parcel.writeString(videoInitUrl)
        parcel.writeInt(dialogType)
        parcel.writeDouble(duration)
    }

    class Creator : Parcelable.Creator<source_adapter> {
        override fun createFromParcel(`in`: Parcel): source_adapter {
            // Reads must follow the exact order and types written by writeToParcel; each string is
            // forced non-null, so a null string in the parcel throws here.
            return source_adapter(`in`.readString()!!, `in`.readString()!!, `in`.readLong(), `in`.readString()!!, `in`.readString()!!, `in`.readInt(), `in`.readDouble())
        }

        override fun newArray(size: Int): Array<source_adapter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<source_adapter> = Creator()
    }
}
