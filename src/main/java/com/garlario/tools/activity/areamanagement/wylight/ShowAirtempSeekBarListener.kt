/*
 * Copies each seek bar progress change into a label with a Celsius sign, and ignores the start and
 * end of touch tracking.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.SeekBar
import android.widget.TextView

class ShowAirtempSeekBarListener(private val tv_100: TextView) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so changes made from code update the label as well as touches do.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Adds the Celsius sign, so progress 24 shows as "24℃".
        tv_100.text = progress.toString() + "℃"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {


    }
}
