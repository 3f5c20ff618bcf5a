/*
 * Writes a seek bar's progress into an edit text as a bare number on every change, whether from
 * the user or from code; touch start and stop are ignored.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.EditText
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

class InitView3Listener81(private val tv_100: EditText) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
        tv_100.setText(i.toString()) // 显示当前的进度
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
