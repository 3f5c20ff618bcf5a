/*
 * Click handler that raises a seek bar's progress by one, up to a ceiling of 30, and shows the new
 * value in a text view.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

internal class ShowAirtempIncreaseClick(private val seekbar: SeekBar, private val tv_100: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (seekbar.progress < 30) {
            seekbar.progress = seekbar.progress + 1
            tv_100.text = seekbar.progress.toString()
        }
    }
}
