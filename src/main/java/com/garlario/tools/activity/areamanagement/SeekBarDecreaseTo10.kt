/*
 * Click handler that lowers the seek bar by one and writes the new progress into the EditText.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

class SeekBarDecreaseTo10(
    private val seekbar: SeekBar,
    private val tv_100: EditText,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val progress = seekbar.progress
        // A progress of 11 becomes 10, and at 10 or below the click changes nothing.
        if (progress > 10) {
            seekbar.progress = seekbar.progress - 1
            tv_100.setText(seekbar.progress.toString())
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
