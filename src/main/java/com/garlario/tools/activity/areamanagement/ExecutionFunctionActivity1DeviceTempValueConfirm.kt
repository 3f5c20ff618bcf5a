/*
 * Confirms a device temperature choice. Any task keyed desc|tv|pid is replaced by one holding the
 * number shown in tv_200, and the row at position gets the same text. Then adapter2 redraws and
 * the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ExecutionFunctionActivity1DeviceTempValueConfirm(private val parent: ExecutionFunctionActivity1ItemClickListener, private val dataSmart: smart, private val tv_200: TextView, private val position: Int, private val adapter2: BaseQuickAdapter<*, *>, private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (parent.activity.tasks.isNotEmpty()) {
            val size = parent.activity.tasks.size
            for (i in 0 until size) {
                if (parent.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    parent.activity.tasks.remove(parent.activity.tasks.get(i))
                    break
                }
            }
        }
        // When tv_200 was filled by the progress-plus-10 listener, progress 15 gives the text "25"
        // and a stored value of 25. The text carries no unit, so it parses directly.
        parent.activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, tv_200.getText().toString().toLong()))
        // The row is cast to smart before its value is set, so a row of any other type throws
        // here.
        val smart = parent.activity.datas[position] as smart
        smart.value = tv_200.getText().toString()
        adapter2.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
