/*
 * Click handler that raises the seek bar by one and writes the new progress into the EditText.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

class SeekBarIncreaseTo1000(
    private val seekbar: SeekBar,
    private val tv_100: EditText,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val progress = seekbar.progress
        // A progress of 999 becomes 1000, and at 1000 or above the click is ignored.
        if (progress < 1000) {
            seekbar.progress = seekbar.progress + 1
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
