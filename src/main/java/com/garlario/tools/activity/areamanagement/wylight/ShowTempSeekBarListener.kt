/*
 * Keeps an editable field in step with a seek bar: every progress change, whether from touch or
 * from code, writes the value as text, while touch start and stop do nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.EditText
import android.widget.SeekBar

class ShowTempSeekBarListener(private val tv_100: EditText) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        tv_100.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {


    }
}
