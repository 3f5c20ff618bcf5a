/*
 * Drives a ColorPickerView from three text fields. After any edit it waits until all three are
 * non-empty and the first parses to 0–255. It then sets the picker's initial colour from the three
 * parsed values through Color.rgb.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import top.defaults.colorpicker.ColorPickerView

internal class ShowRgbTextWatcher(private val edt1: TextView, private val edt2: TextView, private val edt3: TextView, private val tv_rgb: ColorPickerView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

        // Any empty field stops the update, so a half-filled triple never reaches the picker.
        if (edt1.text.toString().equals("")) {
            return
        }

        if (edt2.text.toString().equals("")) {
            return
        }

        if (edt3.text.toString().equals("")) {
            return
        }
        // A first value outside 0–255, such as 300, returns without touching the picker.
        if (Integer.parseInt(edt1.text.toString()) >= 0
            && Integer.parseInt(edt1.text.toString()) < 256
        ) {
        } else {
            return
        }
        // Every field is parsed again here rather than reusing the parses above.
        tv_rgb.setInitialColor(
            Color.rgb(
                Integer.parseInt(edt1.text.toString()),
                Integer.parseInt(edt2.text.toString()),
                Integer.parseInt(edt3.text.toString())
            )
        )
    }
}
