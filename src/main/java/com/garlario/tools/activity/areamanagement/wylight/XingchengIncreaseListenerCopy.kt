/*
 * Raises the seekbar by one step per click and mirrors the new progress into the text field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

class XingchengIncreaseListenerCopy(
    private val seekbar: SeekBar,
    private val tv_100: EditText
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val progress: Int = seekbar.progress
        // The ceiling is 100, so a click at progress 100 does nothing.
        if (progress < 100) {
            seekbar.progress = progress + 1
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
