/*
 * Decrement button that lowers the seek bar by one step and mirrors the new value into the text
 * field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

/**
 * @ Description:  减按钮
 */
class XingchengDecreaseListener(val seekbar: SeekBar, val tv_100 : EditText): View.OnClickListener {
    override fun onClick(v: View?) {
        // The guard keeps progress at 1 or above. Once progress is 1 or less, clicks change
        // nothing.
        if(seekbar.progress >1)
        {
            seekbar.progress--
            tv_100.setText(seekbar.progress.toString())
        }

    }
}
