/*
 * Click handler that raises the seek bar by one and writes the new value into the edit text, up to
 * 100.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class BrightIncreaseClick(private val seekbar: SeekBar,
                                        private val tv_100: EditText): View.OnClickListener {
    override fun onClick(v: View?) {
        // From 99 the click gives 100; at 100 or above it does nothing.
        if (seekbar.progress < 100 ){
            seekbar.progress = seekbar.progress +1
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
