/*
 * Handles the confirm button of a device brightness dialog. Any task whose code is the device key
 * desc|tv|pid is replaced by one holding the percentage read from tv_100. The row at position
 * shows that text, adapter2 redraws, and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ExecutionFunctionActivity1DeviceBrightValueConfirm(private val parent: ExecutionFunctionActivity1ItemClickListener, private val dataSmart: smart, private val tv_100: TextView, private val position: Int, private val adapter2: BaseQuickAdapter<*, *>, private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (parent.activity.tasks.isNotEmpty()) {
            val size = parent.activity.tasks.size
            for (i in 0 until size) {
                // The key joins desc, tv and pid with '|', so desc "a", tv "b", pid "c" gives
                // "a|b|c". A second confirm for the same device replaces the first task.
                if (parent.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    parent.activity.tasks.remove(parent.activity.tasks.get(i))
                    break
                }
            }
        }
        // The percentage shown is stored multiplied by 10
        parent.activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, tv_100.getText().toString().replace("%", "").toLong() * 10))
        // The row keeps the text with its sign, e.g. "45%", while the task holds 450.
        parent.activity.datas[position].value = tv_100.getText().toString()
        adapter2.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
