/*
 * Wires the custom layout of the activity's third time picker: it sets the title, and both cancel
 * and submit dismiss the picker and call visbileBottomUIMenu.
 */
package com.garlario.tools.activity.screen

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.bigkoo.pickerview.listener.CustomListener

/**
 * 设置自定义布局xml中的标题和按钮的点击事件
 */
internal class ProgramInfoPicker3CustomListener(private val activity: ProgramInfoActivity) : CustomListener {



    override fun customLayout(v: View) {
        val tvTitle: TextView
        val tvSubmit: TextView
        val ivCancel: TextView
        tvTitle = v.findViewById<TextView>(R.id.submitTextView)
        tvTitle.setText("播放时长")
        ivCancel = v.findViewById<TextView>(R.id.cancle)
        tvSubmit = v.findViewById<TextView>(R.id.submit)
        ivCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.timePickerView3.dismiss()
                activity.visbileBottomUIMenu()
            }
        })
        tvSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Submit differs from cancel only by calling returnData first, handing over the
                // chosen value before the picker closes.
                activity.timePickerView3.returnData()
                activity.timePickerView3.dismiss()
                activity.visbileBottomUIMenu()
            }
        })
    }
}
