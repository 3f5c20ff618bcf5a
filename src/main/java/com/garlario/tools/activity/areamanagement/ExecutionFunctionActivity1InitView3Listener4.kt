/*
 * Mirrors seek bar progress into tv_100 as a percentage on every change. For example, progress 45
 * shows "45%", and stripping the sign gives back 45.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.SeekBar
import android.widget.TextView

class ExecutionFunctionActivity1InitView3Listener4(private val tv_100: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        tv_100.setText(progress.toString() + "%")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
