/*
 * Holds one group record and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order, so the two must change together. CREATOR hands the constructor to the
 * framework.
 */
package com.garlario.tools.bean

import android.os.Parcel
import android.os.Parcelable

data class group(
        var deviceNum: String? = "",
        var dps: Dps?,
        var groupPackageId: String? = "",
        var hasChildren: Boolean?,
        var id: String? = "",
        var name: String? = "",
        var storeId: Long? = 0L,
        var roomId: String? = "",
        var type: Long? = 0L,
        var uuid: String? = "",
        var checkFlag: Boolean = false
) : Parcelable {
    /**
     * Reads fields strictly in write order, consuming each presence int before its value; for
     * example, a storeId flag of 0 yields null and no long is read.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() != 0) Dps.CREATOR.createFromParcel(source) else null,
            source.readString(),
            if (source.readInt() != 0) (source.readInt() != 0) else null,
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readLong() else null,
            source.readString(),
            if (source.readInt() != 0) source.readLong() else null,
            source.readString(),
            source.readInt() != 0
    )

    override fun describeContents() = 0

    // Nullable non-string fields are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceNum)
        dps?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
        writeString(groupPackageId)
        // Boolean? takes two ints, presence then value, so null, false and true stay distinct.
        hasChildren?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        writeString(id)
        writeString(name)
        storeId?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        writeString(roomId)
        type?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        writeString(uuid)
        // checkFlag is non-null, so it gets no presence flag, only 1 or 0.
        writeInt((if (checkFlag) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<group> = object : Parcelable.Creator<group> {
            override fun createFromParcel(source: Parcel): group =
                    group(source)
            override fun newArray(size: Int): Array<group?> = arrayOfNulls(size)
        }
    }
}
