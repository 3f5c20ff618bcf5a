/*
 * Click handler that steps a seek bar down by one, never below 0, and writes the new progress into
 * an editable field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class ShowBrightDecreaseClick(private val seekbar: SeekBar, private val tv_100: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        // At 0 the click does nothing; from 1 it yields 0.
        if (seekbar.progress > 0) {
            seekbar.progress = seekbar.progress - 1
            tv_100.setText(seekbar.progress.toString())
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
