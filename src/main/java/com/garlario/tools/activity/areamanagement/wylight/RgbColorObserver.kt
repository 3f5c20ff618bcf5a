/*
 * Mirrors the color picker into three text fields. Each color change is stored whole in the Ref
 * and split into red, green and blue by CommonUtil. The fields are rewritten only when a component
 * differs from the number they show.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.TextView

import com.garlario.tools.utils.CommonUtil

import kotlin.jvm.internal.Ref

import top.defaults.colorpicker.ColorObserver

internal class RgbColorObserver(private val value: Ref.IntRef, private val edt1: TextView, private val edt2: TextView, private val edt3: TextView) : ColorObserver {
    override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {
        val rgb = CommonUtil.convertToRGBint(color)
        value.element = color
        // A field holding non-numeric text parses to null, never equals a component and so forces
        // the rewrite.
        if (rgb[0] != edt1.text.toString().toIntOrNull() || rgb[1] != edt2.text.toString().toIntOrNull() || rgb[2] != edt3.text.toString().toIntOrNull()) {
            edt1.text = rgb[0].toString() + ""
            edt2.text = rgb[1].toString() + ""
            edt3.text = rgb[2].toString() + ""
        }
    }
}
