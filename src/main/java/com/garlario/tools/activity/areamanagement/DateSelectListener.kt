/*
 * Formats the picked date as a four-digit year, two-digit month and two-digit day with no
 * separators, and stores it in the shared Ref, where its holder reads it after a pick.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.internal.Ref

class DateSelectListener(val dateStr: Ref.ObjectRef<String>) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View) {
        val sdf = SimpleDateFormat("yyyyMMdd")
        var dateString = sdf.format(date)
        dateStr.element = dateString
    }
}
