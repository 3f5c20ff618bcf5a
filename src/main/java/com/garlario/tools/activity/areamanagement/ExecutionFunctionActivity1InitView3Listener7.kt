/*
 * Mirrors seek bar progress into tv_200 as a plain number with no unit, updating on every change.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.SeekBar
import android.widget.TextView

class ExecutionFunctionActivity1InitView3Listener7(private val tv_200: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Shown value is the seek bar progress offset by 10
        tv_200.setText((progress + 10).toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
