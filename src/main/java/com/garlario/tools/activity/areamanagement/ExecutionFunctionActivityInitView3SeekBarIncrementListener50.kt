/*
 * Raises the seek bar by one on click and shows the new value in the text field; at 100 or above
 * the click does nothing.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class ExecutionFunctionActivityInitView3SeekBarIncrementListener50(
    val seekbar:SeekBar,
    val tv_100:EditText
):View.OnClickListener{
    override fun onClick(v: View?) {
        //加1
        if (seekbar.progress >= 100) return
        seekbar.progress++
        tv_100.setText(seekbar.getProgress().toString())

    }

}
