/*
 * Lowers the seekbar one step per click, never below 19, and shows the new progress in tv_100.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

internal class ExecutionFunctionActivityTemperatureDecrease(
    val seekbar:SeekBar,
    val tv_100:TextView
):View.OnClickListener{
    override fun onClick(v: View?) {
        //减1
        if (seekbar.progress <= 19) return
        // At 20 one press gives 19; later presses return early.
        seekbar.progress--
        tv_100.text = seekbar.getProgress().toString()
        tv_100.text = "${seekbar.getProgress()}"
    }

}
