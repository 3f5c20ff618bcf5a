/*
 * Click handler that raises a seek bar's progress by one and copies the new value into an edit
 * text.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.SeekBar

internal class InitView3Listener80(private val seekbar: SeekBar, private val tv_100: EditText) :
    OnClickListener {
    override fun onClick(v: View) {
        var progress1: Int = seekbar.getProgress()
        // At 1000 or above the click does nothing, so 999 becomes 1000 and stops there.
        if (progress1 < 1000) {
            seekbar.setProgress(++progress1)
            // Reads the bar back so the text shows the progress after the bar clamps it to its
            // max.
            tv_100.setText(seekbar.getProgress().toString())
        }
    }
}
