/*
 * Seek bar listener that writes each progress value as a plain number into the edit text, whether
 * the user dragged the bar or code set it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.EditText
import android.widget.SeekBar

class TempSeekBarListener : SeekBar.OnSeekBarChangeListener {
    private val tv_100: EditText


    constructor(tv_100: EditText) : super() {
        this.tv_100 = tv_100
    }


    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        tv_100.setText(progress.toString())
    }

    /**
     * Touch start and stop need no action here.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }


    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
