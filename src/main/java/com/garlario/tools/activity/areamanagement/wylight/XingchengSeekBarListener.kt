/*
 * Keeps the text field equal to the seekbar's progress; the two tracking callbacks do nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.EditText
import android.widget.SeekBar

class XingchengSeekBarListener(private val tv_100: EditText) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // This runs for both drag and programmatic progress changes.
        tv_100.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
