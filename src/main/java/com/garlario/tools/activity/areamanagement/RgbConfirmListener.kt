/*
 * Validates three red, green and blue fields and stores the color for one smart item. The item's
 * task is replaced with one that carries the value from HSBColorUtil.rgbToHsv1. Its row in datas
 * gets the Gson JSON of the raw values, then adapter2 is refreshed and the dialog is closed. Any
 * blank or out-of-range field shows a toast and leaves the dialog open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garlario.tools.bean.rbgdata
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.garlario.tools.utils.HSBColorUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson

class RgbConfirmListener(
    private val host: ExecutionFunctionActivityInitView3,
    private val edt1: TextView,
    private val edt2: TextView,
    private val edt3: TextView,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter2: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (edt1.text.toString() == "") {
            host.activity.showToast("请输入正确颜色", false)
            return
        }
        if (edt2.text.toString() == "") {
            host.activity.showToast("请输入正确颜色", false)
            return
        }
        if (edt3.text.toString() == "") {
            host.activity.showToast("请输入正确颜色", false)
            return
        }
        // This runs only after the blank checks, so toInt never gets an empty string. For example,
        // 300 in any field shows the toast and returns.
        if (listOf(edt1, edt2, edt3).any { it.text.toString().toInt() !in 0..255 }) {
            host.activity.showToast("请输入正确颜色", false)
            return
        }
        val rbgdata = rbgdata(
            edt1.text.toString().toInt(),
            edt2.text.toString().toInt(),
            edt3.text.toString().toInt()
        )
        // Removes the first task whose desc|tv|pid code matches this item. The add below then
        // leaves a single entry with the new value.
        if (host.activity.tasks.isNotEmpty()) {
            for (i in host.activity.tasks.indices) {
                if (host.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    host.activity.tasks.removeAt(i)
                    break
                }
            }
        }
        // The task keeps the rgbToHsv1 result, while the row displays the JSON of the raw red,
        // green and blue values.
        val ss =
            HSBColorUtil.rgbToHsv1(
                edt1.text.toString().toInt(),
                edt2.text.toString().toInt(),
                edt3.text.toString().toInt()
            )
        host.activity.tasks.add(
            tasks(
                dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                ss
            )
        )
        host.activity.datas[position].value =
            Gson().toJson(rbgdata)
        adapter2.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
