/*
 * Acts on the choice made in the change dialog. The saved text is parsed as an index into
 * activity.datas, op is an instruction position inside that entry, and op1 from the dialog picks
 * delete, edit, insert before or insert after; any other op1 does nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddWYSceneActivityInitView2ActionCallback(private val callback: AddWYSceneActivityInitView2, private val text: String?, private val op: Int) : GarlarioWYCallBack {

    override fun getText(text1: String?, op1: Int) {
        if (op1 == 1) {//删除
            // A text that is not an integer throws NumberFormatException, and op must be within
            // the entry's instructs list.
            callback.activity.datas[text!!.toInt()].instructs.removeAt(op)
            callback.activity.adapter.notifyDataSetChanged()
        } else if (op1 == 2) {//编辑
            callback.activity.showEDtDialog(text!!.toInt(),op)
        } else if (op1 == 3) {//前插
            // The last argument is 1 here for inserting before and 2 in the next branch for
            // inserting after.
            callback.activity.showAddDialog(callback.activity.datas[text!!.toInt()].devType, text!!.toInt(),op,1)
        } else if (op1 == 4) {//后插
            callback.activity.showAddDialog(callback.activity.datas[text!!.toInt()].devType, text!!.toInt(),op,2)
        }
    }
}
