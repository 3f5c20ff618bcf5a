/*
 * Click handler that raises a seek bar's progress by one, up to 6500, and writes the new value
 * into an editable field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class ShowTempIncreaseClick(private val seekbar: SeekBar, private val tv_100: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        if (seekbar.progress < 6500) {
            seekbar.progress = seekbar.progress + 1
            tv_100.setText(seekbar.progress.toString())
        }
    }
}
