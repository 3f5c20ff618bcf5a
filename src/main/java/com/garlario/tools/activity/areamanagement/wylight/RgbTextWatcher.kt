/*
 * Pushes the typed red, green and blue values back into the color picker once all three fields
 * hold numbers from 0 to 255. An empty or out-of-range field leaves the picker unchanged.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import top.defaults.colorpicker.ColorPickerView

class RgbTextWatcher(private val edt1: TextView, private val edt2: TextView, private val edt3: TextView, private val tv_rgb: ColorPickerView) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (edt1.text.toString() == "") {
            return
        }
        if (edt2.text.toString() == "") {
            return
        }
        if (edt3.text.toString() == "") {
            return
        }
        if (Integer.parseInt(edt1.text.toString()) < 0 || Integer.parseInt(edt1.text.toString()) >= 256) {
            return
        }
        val r = Integer.parseInt(edt1.text.toString())
        val g = Integer.parseInt(edt2.text.toString())
        val b = Integer.parseInt(edt3.text.toString())
        // For example, 255, 128, 0 passes and sets the picker, while 256 in any field returns
        // early.
        if (g < 0 || g >= 256 || b < 0 || b >= 256) {
            return
        }
        tv_rgb.setInitialColor(Color.rgb(r, g, b))
    }

    /**
     * Only the final text matters, so this callback and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
