package com.garlario.tools.activity.areamanagement

import android.widget.TextView
import com.garlario.tools.utils.CommonUtil
import top.defaults.colorpicker.ColorObserver

/**
 * Keeps three text fields in step with the colour picker, one channel per field.
 */
internal class RgbFieldsColorObserver(
    private val edt1: TextView,
    private val edt2: TextView,
    private val edt3: TextView
) : ColorObserver {
    /**
     * The three fields are parsed for the comparison; a field that holds no integer counts as changed.
     */
    override fun onColor(i: Int, b: Boolean, b1: Boolean) {
        val rgb = CommonUtil.convertToRGBint(i)
        //如果颜色没有发生变化
        if (rgb[0] == edt1.text.toString().toIntOrNull() && rgb[1] == edt2.text.toString()
                .toIntOrNull() && rgb[2] == edt3.text.toString().toIntOrNull()
        ) {
            // Returning when all three channels match avoids rewriting unchanged fields, for
            // example when picking 255,0,0 while the fields show 255,0,0.
            return
        }

        edt1.text = rgb[0].toString() + ""
        edt2.text = rgb[1].toString() + ""
        edt3.text = rgb[2].toString() + ""

    }
}
