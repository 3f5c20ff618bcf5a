/*
 * Click handler that raises a seek bar's progress by one while it is below 32, so 32 is the
 * highest a click reaches, and writes the new number into a text view.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.view.View.OnClickListener
import android.widget.SeekBar
import android.widget.TextView

internal class SeekBarIncreaseTo32(private val seekbar: SeekBar, private val tv_100: TextView) :
    OnClickListener {
    override fun onClick(v: View) {
        var progress: Int = seekbar.getProgress()
        if (progress < 32) {
            seekbar.setProgress(++progress)
            tv_100.setText(seekbar.getProgress().toString())
        }
    }
}
