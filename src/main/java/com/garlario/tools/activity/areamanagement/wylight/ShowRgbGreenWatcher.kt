/*
 * Text watcher over three numeric fields that, after any edit, builds a color from them as red,
 * green and blue and sets it as the color picker's initial color. It stops early while any field
 * is empty, and it range-checks only the second field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import top.defaults.colorpicker.ColorPickerView

class ShowRgbGreenWatcher(
    private val edt1: TextView,
    private val edt2: TextView,
    private val edt3: TextView,
    private val tv_rgb: ColorPickerView
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Any empty field cancels the update, so a cleared box leaves the picker's color as it
        // was.
        if (edt1.text.toString() == "") {
            return
        }
        if (edt2.text.toString() == "") {
            return
        }
        if (edt3.text.toString() == "") {
            return
        }
        // Integer.parseInt throws NumberFormatException for text that is not an integer. Only the
        // second value must be 0 to 255: inputs 10, 256, 30 make no update, while 10, 255, 30 set
        // Color.rgb(10, 255, 30).
        if (Integer.parseInt(edt2.text.toString()) >= 0)
            if (Integer.parseInt(edt2.text.toString()) < 256) {
                tv_rgb.setInitialColor(
                    (Color.rgb(
                        Integer.parseInt(
                            edt1.text.toString()
                        ), Integer.parseInt(
                            edt2.text.toString()
                        ), Integer.parseInt(
                            edt3.text.toString()
                        )
                    ))
                )

            }
    }
}
