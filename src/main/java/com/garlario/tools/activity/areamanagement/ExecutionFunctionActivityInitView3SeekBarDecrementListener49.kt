/*
 * Steps the seek bar down by one on click and writes the new value into the text field; the button
 * stops at 1, never reaching 0.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.EditText
import android.widget.SeekBar

internal class ExecutionFunctionActivityInitView3SeekBarDecrementListener49(
    val seekbar:SeekBar,
    val tv_100:EditText
):View.OnClickListener{
    override fun onClick(v: View?) {
        //减1
        if (seekbar.progress <= 1) return
        seekbar.progress--
        tv_100.setText(seekbar.getProgress().toString())

    }

}
