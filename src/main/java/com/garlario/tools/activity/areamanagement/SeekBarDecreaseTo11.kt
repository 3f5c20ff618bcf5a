/*
 * Click handler that lowers a seek bar's progress by one while it is above 11, so 11 is the lowest
 * a click reaches, and copies the result into an edit text.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.SeekBar

internal class SeekBarDecreaseTo11(private val seekbar: SeekBar, private val tv_100: EditText) :
    OnClickListener {
    override fun onClick(v: View) {
        var progress1: Int = seekbar.getProgress()
        if (progress1 > 11) {
            seekbar.setProgress(--progress1)
            tv_100.setText(seekbar.getProgress().toString())
        }
    }
}
