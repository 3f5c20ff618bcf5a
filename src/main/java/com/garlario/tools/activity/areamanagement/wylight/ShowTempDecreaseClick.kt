/*
 * Click handler that steps a seek bar down by one, never below 2700, and writes the new progress
 * into an editable field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class ShowTempDecreaseClick(private val seekbar: SeekBar, private val tv_100: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        // At 2701 a click gives 2700; at 2700 clicks change nothing.
        if (seekbar.progress > 2700) {
            seekbar.progress = seekbar.progress - 1
            tv_100.setText(seekbar.progress.toString())
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
