/*
 * Keeps only a device id, name and checkFlag, made Parcelable through @Parcelize.
 */
package com.garlario.tools.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class getDeviceList1(
    var id: Int,
    var name: String,
    var checkFlag: Boolean = false //默认选中状态为false
) : Parcelable
