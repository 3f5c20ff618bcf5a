/*
 * Copies each seek bar progress value into the EditText as plain digits, ignoring fromUser, so
 * programmatic changes update it just as drags do.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.EditText
import android.widget.SeekBar

class ExecutionFunctionActivityInitView3SeekBarChangeListener56(
    val tv_100:EditText)
    :SeekBar.OnSeekBarChangeListener{
    //滑动监听
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv_100.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
