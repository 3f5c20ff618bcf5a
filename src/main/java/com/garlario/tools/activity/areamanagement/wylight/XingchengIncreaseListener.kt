/*
 * Increment button that raises the seek bar by one step and copies the new value into the text
 * field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

/**
 * @ Description: 加按钮
 */
class XingchengIncreaseListener(val seekbar: SeekBar, val tv_100 : EditText): View.OnClickListener {
    override fun onClick(v: View?) {
        // The bound of 100 caps the value. Once progress reaches 100, clicks leave both views
        // unchanged.
        if(seekbar.progress <100)
        {
            seekbar.progress++
            tv_100.setText(seekbar.progress.toString())
        }

    }
}
