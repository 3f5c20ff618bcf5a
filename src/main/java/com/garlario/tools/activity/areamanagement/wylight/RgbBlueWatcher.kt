/*
 * Keeps a ColorPickerView in step with three typed red, green and blue fields. Only
 * afterTextChanged acts. It reads all three fields again after each edit and sets the picker once
 * every value parses and lies in 0 to 255.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import top.defaults.colorpicker.ColorPickerView

/**
 * Same as RgbGreenWatcher, for the blue field instead of green.
 */
class RgbBlueWatcher : TextWatcher {
    /**
     * edt1, edt2 and edt3 hold red, green and blue, in that order, matching the constructor
     * arguments.
     */
    private val tv_rgb: ColorPickerView
    private val edt1: TextView
    private val edt2: TextView
    private val edt3: TextView


    constructor(
        tv_edr: TextView,
        tv_edg: TextView,
        tv_edb: TextView,
        cp_picker: ColorPickerView
    ) {
        this.edt1 = tv_edr
        this.edt2 = tv_edg
        this.edt3 = tv_edb
        this.tv_rgb = cp_picker

    }

    /**
     * Nothing happens while any field is empty. The picker is set only when blue lies in 0 to 255,
     * so "10", "20", "300" is ignored.
     */
    override fun afterTextChanged(s: Editable?) {
        if (edt1.text.toString() == "")
            return
        if (edt2.text.toString() == "")
            return
        if (edt3.text.toString() == "")
            return
        // Red and green are range-checked here, and blue by the nested ifs below, so all three
        // must pass. toInt throws on text that is not a whole number, such as a lone "-".
        if (edt1.text.toString().toInt() !in 0..255 || edt2.text.toString().toInt() !in 0..255)
            return
        if (edt3.text.toString().toInt() >= 0) {
            if (edt3.text.toString().toInt() < 256) {
                // Color.rgb sets alpha to 255. For example 10, 20, 30 gives 0xFF0A141E.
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

    /**
     * The hooks that run before and during the change are left empty, so the picker reads only the
     * final text.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }


    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }
}
