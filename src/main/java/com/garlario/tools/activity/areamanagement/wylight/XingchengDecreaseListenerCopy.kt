/*
 * Lowers the seekbar by one step per click and copies the resulting progress into the text field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

class XingchengDecreaseListenerCopy(
    private val seekbar: SeekBar,
    private val tv_100: EditText
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val progress: Int = seekbar.progress
        // The floor is 1, so a click at progress 1 changes nothing.
        if (progress > 1) {
            seekbar.progress = progress - 1
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
