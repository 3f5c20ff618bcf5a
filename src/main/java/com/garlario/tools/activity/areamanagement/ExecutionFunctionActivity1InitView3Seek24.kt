/*
 * Mirrors a seek bar into tv200 offset by 10, so progress 0 shows "10" and progress 50 shows "60".
 * Touch start and stop do nothing.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.SeekBar
import android.widget.TextView

class ExecutionFunctionActivity1InitView3Seek24(private val tv200: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv200.setText("" + (progress + 10))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
