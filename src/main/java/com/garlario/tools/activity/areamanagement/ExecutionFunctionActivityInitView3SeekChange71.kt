/*
 * Seek bar listener that shows progress followed by ℃ in the text view, so 30 becomes "30℃";
 * tracking callbacks are ignored.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.SeekBar
import android.widget.TextView

// 拖动条拖动的时候回调
class ExecutionFunctionActivityInitView3SeekChange71(private val tv100: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv100.text = "$progress℃"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
