/*
 * Shows the action dialog for one instruction and applies the chosen action to the activity's
 * data. The text argument must hold the numeric group index into datas, and op is the
 * instruction's position in that group.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class ChangeTextCallback(private val activity: AddWYOneKeyActivity) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        activity.showchangeDialog(text!!, op, object : GarlarioWYCallBack {
            override fun getText(text1: String?, op1: Int) {
                // op1 selects the action: 1 removes the instruction and refreshes, 2 edits it, and
                // 3 and 4 open the add dialog in mode 1 or 2.
                if (op1 == 1) {//删除
                    activity.datas[text!!.toInt()].instructs.removeAt(op)
                    activity.adapter.notifyDataSetChanged()
                } else if (op1 == 2) {//编辑
                    activity.showEDtDialog(text!!.toInt(),op)
                } else if (op1 == 3) {//插入
                    activity.showAddDialog(activity.datas[text!!.toInt()].devType, text!!.toInt(),op, 1)
                } else if (op1 == 4) {//新增
                    activity.showAddDialog(activity.datas[text!!.toInt()].devType, text!!.toInt(),op, 2)
                }
            }
        })
    }

}
