package com.garlario.tools.activity.areamanagement

import android.widget.SeekBar
import android.widget.TextView

class ExecutionFunctionActivity1InitView3Seek21(private val tv100: TextView) : SeekBar.OnSeekBarChangeListener {
    /**
     * Shows progress as a percentage, e.g. 45 becomes "45%".
     * ExecutionFunctionActivity1BrightValueConfirm parses this text back.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv100.setText(progress.toString() + "%")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
