/*
 * Click handler that raises the seek bar by one step and shows the new number in the text view, up
 * to 30.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

internal class AirTempIncreaseClick(private val seekbar: SeekBar,
                                        private val tv_100: TextView): View.OnClickListener {
    override fun onClick(v: View?) {
        // From 29 the click gives 30; at 30 or above it does nothing.
        if (seekbar.progress < 30 ){
            seekbar.progress = seekbar.progress +1
            tv_100.text =seekbar.progress.toString()
        }
    }
}
