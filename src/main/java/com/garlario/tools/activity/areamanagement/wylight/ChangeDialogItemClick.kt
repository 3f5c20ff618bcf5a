/*
 * List item click handler that makes the tapped entry the only checked one and redraws the list.
 * It then passes the callback the type fixed at construction together with that entry's op, and
 * closes the dialog.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

import com.garlario.tools.bean.WySenceType
import com.garlario.tools.utils.GarlarioWYCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class ChangeDialogItemClick(data: MutableList<WySenceType>,
                                     callBack: GarlarioWYCallBack,
                                     type:String,
                                     bottomDialog: Dialog):
    BaseQuickAdapter.OnItemClickListener {


    private val data = data
    private val bottomDialog = bottomDialog
    private val callBack = callBack
    private val type = type

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Clearing every flag first leaves only one entry checked; position must be a valid index
        // into data.
        for (i in 0..data.size-1){
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter!!.notifyDataSetChanged()
        callBack.getText(type,data[position].op)
        bottomDialog.dismiss()
    }

}
