/*
 * Keeps three text fields in step with a colour picker: each update stores the colour in value and
 * writes rgb[0..2] from CommonUtil.convertToRGBint into edt1, edt2 and edt3.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.TextView

import com.garlario.tools.utils.CommonUtil

import kotlin.jvm.internal.Ref

import top.defaults.colorpicker.ColorObserver

internal class ShowRgbColorObserver(
    private val value: Ref.IntRef,
    private val edt1: TextView,
    private val edt2: TextView,
    private val edt3: TextView
) : ColorObserver {

    override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {
        val rgb = CommonUtil.convertToRGBint(color)
        value.element = color
        // The fields are rewritten only when one of them differs, because setText fires any
        // TextWatcher attached to them.
        if (rgb[0] == edt1.text.toString().toIntOrNull() && rgb[1] == edt2.text.toString().toIntOrNull() && rgb[2] == (
                edt3.text.toString().toIntOrNull()
            )
        ) {
        } else {
            edt1.text = "" + rgb[0]
            edt2.text = "" + rgb[1]
            edt3.text = "" + rgb[2]
        }
    }

}
