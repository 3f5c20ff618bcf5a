/*
 * Handles the picker's time-change callback with an empty body, so live wheel movement is ignored.
 */
package com.garlario.tools.activity.areamanagement

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener

import java.util.Date

class DateChangeListener : OnTimeSelectChangeListener{
    override fun onTimeSelectChanged(date: Date?) {

    }
}
