/*
 * Builds the custom layout of the date-and-time picker by finding the seven weekday checkboxes and
 * the cancel and submit buttons and attaching click handlers to them. The three Ref holders hold
 * the chosen period, hour and minute. This object carries them and the activity to
 * ConfirmClickListener, which reads them when submit is pressed.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.nameCodeStr
import com.bigkoo.pickerview.listener.CustomListener
import kotlin.jvm.internal.Ref

class AddNewDateCustomLayoutListener(
    val activity: AddNewDateActivity,
    val str1ds: Ref.ObjectRef<nameCodeStr>,
    val str2ds: Ref.ObjectRef<nameCodeStr>,
    val str3ds: Ref.ObjectRef<nameCodeStr>
) : CustomListener {
    override fun customLayout(v: View) {
        val cb_0: CheckBox = v.findViewById(R.id.cb_0)
        val cb_1: CheckBox = v.findViewById(R.id.cb_1)
        val cb_2: CheckBox = v.findViewById(R.id.cb_2)
        val cb_3: CheckBox = v.findViewById(R.id.cb_3)
        val cb_4: CheckBox = v.findViewById(R.id.cb_4)
        val cb_5: CheckBox = v.findViewById(R.id.cb_5)
        val cb_6: CheckBox = v.findViewById(R.id.cb_6)
        val tv_cancle: TextView = v.findViewById(R.id.cancle)
        val tv_submmit: TextView = v.findViewById(R.id.submit)

        //取消监听事件
        tv_cancle.setOnClickListener(CancelClickListener(this))

        //完成的时候监听事件
        tv_submmit.setOnClickListener(ConfirmClickListener(this,cb_0,cb_1,cb_2,cb_3,cb_4,cb_5,cb_6))
    }

}
