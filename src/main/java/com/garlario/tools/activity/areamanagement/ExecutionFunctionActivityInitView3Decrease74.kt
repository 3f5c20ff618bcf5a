/*
 * Minus button for the temperature seek bar. It decrements progress by one, stopping at 16; at 17
 * one click gives 16, and the text shows "16".
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

// 减少
internal class ExecutionFunctionActivityInitView3Decrease74(private val seekbar: SeekBar, private val tv100: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (seekbar.progress > 16) {
            seekbar.progress -= 1
            tv100.text = seekbar.progress.toString()
            tv100.text = seekbar.progress.toString()
        }
    }
}
