/*
 * Seek bar listener that shows each progress value in the text view with a degree Celsius sign,
 * whether the user dragged the bar or code set it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.SeekBar
import android.widget.TextView

class AirTempSeekBarListener : SeekBar.OnSeekBarChangeListener {


    private val tv_100: TextView


    constructor(tv_100: TextView) : super() {
        this.tv_100 = tv_100
    }


    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {

        tv_100.text = progress.toString()+ "℃"
    }

    /**
     * Touch start and stop need no action; only progress changes update the text.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }


    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
