/*
 * Copies each seek bar progress change, whether it comes from a drag or from code, into the
 * EditText as plain digits. Touch start and stop are ignored.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.EditText
import android.widget.SeekBar

class SeekBarChange103(
    private val tv_100: EditText,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv_100.setText("" + progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
