/*
 * Plus button for the temperature seek bar. It raises progress by one up to 32, so 31 becomes 32,
 * and writes the bare number into the text view.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

// 增加
internal class ExecutionFunctionActivityTemperatureIncrease(private val seekbar: SeekBar, private val tv100: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (seekbar.progress < 32) {
            seekbar.progress += 1
            tv100.text = seekbar.progress.toString()
        }
    }
}
