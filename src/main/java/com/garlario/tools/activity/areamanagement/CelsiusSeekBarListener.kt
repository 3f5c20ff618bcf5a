/*
 * Shows a seek bar's progress in a text view as the integer plus a Celsius sign, e.g. progress 25
 * shows 25℃, for user drags and code changes alike; touch start and stop do nothing.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView

class CelsiusSeekBarListener(private val tv_100: TextView) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
        tv_100.setText(i.toString() + "℃") // 显示当前的进度
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
