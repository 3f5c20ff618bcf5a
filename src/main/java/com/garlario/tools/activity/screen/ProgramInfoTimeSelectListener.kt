/*
 * Shared listener that ignores every time-change callback from a picker.
 */
package com.garlario.tools.activity.screen

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

object ProgramInfoTimeSelectListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date?) {

    }
}
