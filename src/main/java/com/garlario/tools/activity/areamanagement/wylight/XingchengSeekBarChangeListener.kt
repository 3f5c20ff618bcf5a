/*
 * Seek bar listener that keeps an editable text field showing the bar's current progress. Only
 * progress changes matter, and the start and stop of touch tracking are ignored.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.EditText
import android.widget.SeekBar

/**
 * @ Description: 百分比拖动条 progress就是百分比
 */
class XingchengSeekBarChangeListener(val tv_100 : EditText): SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seek: SeekBar?) {
    }

    override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is not checked, so the text is replaced both for drags and for progress set
        // from code.
        tv_100.setText(progress.toString())
    }

    override fun onStopTrackingTouch(seek: SeekBar?) {
    }

}
