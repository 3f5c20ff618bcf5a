/*
 * Confirms the temperature setting. The first "temp_value" task is replaced by one holding the
 * number in tv_200. The row at position is cast to smart and given that text, then the activity
 * adapter redraws and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks

internal class ExecutionFunctionActivity1TempValueConfirm(private val parent: ExecutionFunctionActivity1ItemClickListener, private val tv_200: TextView, private val position: Int, private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (parent.activity.tasks.isNotEmpty()) {
            val size = parent.activity.tasks.size
            for (i in 0 until size) {
                if (parent.activity.tasks[i].code == "temp_value") {
                    parent.activity.tasks.remove(parent.activity.tasks.get(i))
                    break
                }
            }
        }
        // toLong parses the text exactly as shown, so "25" is stored as 25. The text must hold
        // only digits for this to succeed.
        parent.activity.tasks.add(tasks("temp_value", tv_200.getText().toString().toLong()))
        val smart = parent.activity.datas[position] as smart
        smart.value = tv_200.getText().toString() + ""
        parent.activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
