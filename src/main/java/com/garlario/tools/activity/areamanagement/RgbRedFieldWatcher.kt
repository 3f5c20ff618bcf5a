/*
 * Shows the RGB color from three text fields in a ColorPickerView. The preview is applied only
 * when every field is filled and lies in 0..255. The work is done in afterTextChanged, which
 * ignores s and rereads all three fields.
 */
package com.garlario.tools.activity.areamanagement

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import top.defaults.colorpicker.ColorPickerView

class RgbRedFieldWatcher(
    private val edt1: TextView,
    private val edt2: TextView,
    private val edt3: TextView,
    private val tv_rgb: ColorPickerView,
) :
    TextWatcher {
    /**
     * Empty because TextWatcher requires it; the preview waits for afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Stops while any of the three fields is still empty, so no empty string is parsed.
        if (edt1.text.toString() == "") {
            return
        }
        if (edt2.text.toString() == "") {
            return
        }
        if (edt3.text.toString() == "") {
            return
        }
        // Each of the three values is checked against 0..255 here. Color.rgb(255,128,0) gives
        // 0xFFFF8000.
        if (edt1.text.toString().toInt() in 0..255 && edt2.text.toString().toInt() in 0..255 && edt3.text.toString().toInt() in 0..255) {
            tv_rgb.setInitialColor(
                Color.rgb(
                    edt1.text.toString().toInt(),
                    edt2.text.toString().toInt(),
                    edt3.text.toString().toInt()
                )
            )
        }
    }

}
