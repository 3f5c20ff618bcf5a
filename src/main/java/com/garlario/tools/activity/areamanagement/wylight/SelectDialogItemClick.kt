/*
 * List item click handler that makes the tapped entry the only checked one and refreshes the list.
 * It then passes that entry's name and op to the callback and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

import com.garlario.tools.bean.WySenceType
import com.garlario.tools.utils.GarlarioWYCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class SelectDialogItemClick(data: MutableList<WySenceType>,
                                     callBack: GarlarioWYCallBack,
                                     bottomDialog: Dialog):
    BaseQuickAdapter.OnItemClickListener{

    private val data = data
    private val bottomDialog = bottomDialog
    private val callBack = callBack


    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Every flag is cleared first so an earlier choice does not stay checked; position must be
        // a valid index into data.
        for (i in 0..data.size-1){
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter!!.notifyDataSetChanged()
        callBack.getText(data[position].name,data[position].op)
        bottomDialog.dismiss()
    }

}
