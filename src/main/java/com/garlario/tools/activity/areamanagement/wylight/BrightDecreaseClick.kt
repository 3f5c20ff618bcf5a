/*
 * Click handler that lowers the seek bar by one and writes the new value into the edit text,
 * stopping at zero.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class BrightDecreaseClick(private val seekbar: SeekBar,
                                   private val tv_100: EditText
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // From 1 the click gives 0; at 0 it does nothing.
        if (seekbar.progress >0 ){
            seekbar.progress = seekbar.progress -1
            tv_100.setText(seekbar.progress.toString())
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
