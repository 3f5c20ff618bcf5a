/*
 * Confirm handler for a temperature dialog with a range of 19 to 32 inclusive. A valid value
 * replaces this item's entry in the activity's shared tasks list, is stored on the item at
 * position and redraws the list before the dialog closes. Anything else shows a toast and keeps
 * the dialog open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

// 确定
internal class ExecutionFunctionActivityTemperatureConfirm(
    private val owner: ExecutionFunctionActivityInitView3,
    private val tv100: TextView,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, out BaseViewHolder?>,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (tv100.text.toString() == "") {
            owner.activity.showToast("请输入正确数值", false)
        } else if (tv100.text.toString().replace("℃", "").toInt() <= 32 && tv100.text.toString().replace("℃", "").toInt() >= 19) {
            if (owner.activity.tasks.isNotEmpty()) {

                for (i in owner.activity.tasks.indices) {
                    // The key is desc|tv|pid. The break right after removal ends the loop before
                    // it indexes the shortened list.
                    if (owner.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                        owner.activity.tasks.remove(owner.activity.tasks[i])
                        break
                    }

                }

                // Appended after the old entry for the key is removed, so only the newest value
                // for this item remains.
                owner.activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, tv100.text.toString().replace("℃", "").toLong()))

            } else {
                owner.activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, tv100.text.toString().replace("℃", "").toLong()))
            }
            // The item keeps the displayed text, ℃ included when present.
            val smart = owner.activity.datas!![position] as smart
            smart.value = tv100.text.toString()
            adapter.notifyDataSetChanged()
            bottomDialog.dismiss()
        } else {
            owner.activity.showToast("请输入正确数值", false)
        }
    }
}
