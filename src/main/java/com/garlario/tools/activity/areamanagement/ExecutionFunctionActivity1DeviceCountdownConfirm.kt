/*
 * Confirms a countdown for one device from a bottom dialog. The entered text must parse as a Long.
 * Any task keyed by the device's desc|tv|pid is then replaced by one carrying that countdown. The
 * row at position shows the raw text, the passed adapter2 is refreshed and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ExecutionFunctionActivity1DeviceCountdownConfirm(private val activity: ExecutionFunctionActivity1,
                                                            private val tvCountDown: EditText,
                                                            private val dataSmart: smart,
                                                            private val position: Int,
                                                            private val adapter2: BaseQuickAdapter<*, *>,
                                                            private val bottomDialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Empty or non-integer input only shows a toast. Neither tasks nor the row are touched.
        val countDown = tvCountDown.text.toString().toLongOrNull()
        if (countDown == null) {
            activity.showToast("请输入倒计时", false)
            return
        }
        // Task code is "desc|tv|pid"; replace any previous task for this device
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    // Only the first matching task is removed, and the break also keeps the loop
                    // off indices that the removal made invalid.
                    break
                }
            }
        }
        activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, countDown))
        // Typing "30" stores 30L in the task and the text "30" on the row.
        val smart = activity.datas[position] as smart?
        smart!!.value = tvCountDown.text.toString()
        adapter2.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
