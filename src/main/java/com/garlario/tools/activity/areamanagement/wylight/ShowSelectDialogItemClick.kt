/*
 * Item click handler for a single-choice list in a dialog: it clears every entry's check flag,
 * sets the tapped one, refreshes the adapter, reports the choice through the callback and closes
 * the dialog.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.WySenceType
import com.garlario.tools.utils.GarlarioWYCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class ShowSelectDialogItemClick(
    private val data: List<WySenceType>,
    private val callBack: GarlarioWYCallBack,
    private val bottomDialog: Dialog
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Clearing all flags first leaves exactly one entry checked; position indexes data
        // directly, so data must be in the adapter's order.
        for (i in data.indices) {
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter.notifyDataSetChanged()
        // Unlike the type-keyed variant, the tapped entry supplies both values, its name and its
        // op.
        callBack.getText(data[position].name, data[position].op)
        bottomDialog.dismiss()
    }
}
