/*
 * Click handler that lowers the seek bar by one step and shows the new number in the text view,
 * never going below 16.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

internal class AirTempDecreaseClick(private val seekbar: SeekBar,
                                    private val tv_100: TextView
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // From 17 the click gives 16; at 16 or below it does nothing.
        if (seekbar.progress >16 ){
            seekbar.progress = seekbar.progress -1
            tv_100.text =seekbar.progress.toString()
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
