/*
 * Click handler that lowers the seek bar by one and writes the new value into the edit text, never
 * going below 2700.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class TempDecreaseClick(private val seekbar: SeekBar,
                                 private val tv_100: EditText
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // From 2701 the click gives 2700; at 2700 or below it does nothing.
        if (seekbar.progress >2700 ){
            seekbar.progress = seekbar.progress -1
            tv_100.setText(seekbar.progress.toString())
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
