/*
 * Holds one device's state and settings and lets it pass through an Android Parcel. writeToParcel
 * flattens every property in constructor order, and CREATOR.createFromParcel reads them back in
 * that same order through the positional constructor. The two sequences must stay aligned: if one
 * property is added, removed or reordered on only one side, every later value is read into the
 * wrong property or with the wrong type. Booleans travel as ints.
 */
package com.garlario.tools.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The five Long properties, the two Booleans without defaults and the five IntArray properties
 * have no default value, so callers must always pass them. Only the String properties and
 * checkFlag can be left out.
 */
data class deviceItemNew(
    var activeTime: Long,
    var capability: String? = "",
    var deviceId: String? = "",
    var deviceMac: String? = "",
    var deviceName: String? = "",
    var deviceSaasId: String? = "",
    var deviceStatus: String? = "",
    var deviceType: String? = "",
    var deviceTypeValue: Long,
    var firmwareVersion: String? = "",
    var installTime: Long,
    var pid: String? = "",
    var iconUrl: String? = "",
    var productId: String? = "",
    var workMode: String? = "",
    var temperatureSetting: String? = "",
    var windSpeed: String? = "",
    var bright_value:Long,//亮度
    var switchDpCode: String? = "",//DP点
    var colourData: String? = "",
    var buttonTypes: IntArray?,
    var relays: IntArray?,
    var relaysButtons: IntArray?,
    var specsType: IntArray?,
    var specs: IntArray?,
    var switchStatus: Boolean,
    var temp_value: Long,
    var do_not_disturb: Boolean,
    var areaName: String? = "",
    var checkFlag: Boolean = false,
) : Parcelable {
    /**
     * The write order here is the record layout. createFromParcel must read the same sequence: a
     * Long, seven Strings, a Long, a String, a Long, eight Strings, a Long, two Strings, five int
     * arrays, then the trailing Boolean, Long and String values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activeTime)
        parcel.writeString(capability)
        parcel.writeString(deviceId)
        parcel.writeString(deviceMac)
        parcel.writeString(deviceName)
        parcel.writeString(deviceSaasId)
        parcel.writeString(deviceStatus)
        parcel.writeString(deviceType)
        parcel.writeLong(deviceTypeValue)
        parcel.writeString(firmwareVersion)
        parcel.writeLong(installTime)
        parcel.writeString(pid)
        parcel.writeString(iconUrl)
        parcel.writeString(productId)
        parcel.writeString(workMode)
        parcel.writeString(temperatureSetting)
        parcel.writeString(windSpeed)
        parcel.writeLong(bright_value)
        parcel.writeString(switchDpCode)
        parcel.writeString(colourData)
        parcel.writeIntArray(buttonTypes)
        parcel.writeIntArray(relays)
        parcel.writeIntArray(relaysButtons)
        parcel.writeIntArray(specsType)
        parcel.writeIntArray(specs)
        // A Boolean is written as 1 for true and 0 for false. The reader tests for != 0, so true
        // writes 1 and reads back as true, and any nonzero value would also read as true.
        parcel.writeInt(if (switchStatus) 1 else 0)
        parcel.writeLong(temp_value)
        parcel.writeInt(if (do_not_disturb) 1 else 0)
        parcel.writeString(areaName)
        parcel.writeInt(if (checkFlag) 1 else 0)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<deviceItemNew> {
        override fun createFromParcel(parcel: Parcel): com.garlario.tools.bean.deviceItemNew {
            // Arguments are passed positionally, so the "" defaults never apply here. A String or
            // int array that was written as null comes back as null.
            return com.garlario.tools.bean.deviceItemNew(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.createIntArray(),
                parcel.createIntArray(),
                parcel.createIntArray(),
                parcel.createIntArray(),
                parcel.createIntArray(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Builds the empty array the Parcelable contract asks for when a whole array of these
         * items is unparcelled. Every slot starts null until it is filled.
         */
        override fun newArray(size: Int): Array<deviceItemNew?> {
            return arrayOfNulls(size)
        }
    }
}
