/*
 * Click handler that lowers a seek bar's progress by one step, stopping at 16, and shows the new
 * value in a text view.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

internal class ShowAirtempDecreaseClick(private val seekbar: SeekBar, private val tv_100: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        // At 17 a click gives 16; at 16 clicks change nothing.
        if (seekbar.progress > 16) {
            seekbar.progress = seekbar.progress - 1
            tv_100.text = seekbar.progress.toString()
            tv_100.text = seekbar.progress.toString()
        }
    }
}
