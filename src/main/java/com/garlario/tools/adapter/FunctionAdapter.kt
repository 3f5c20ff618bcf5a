/*
 * Binds each smart item to an item_function row: iv is used as a drawable resource ID for iv1, and
 * tv and value fill the two text views.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import com.garlario.tools.R
import com.garlario.tools.bean.smart
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FunctionAdapter(list: MutableList<smart>) : BaseQuickAdapter<smart, BaseViewHolder>(R.layout.item_function,list) {
    override fun convert(helper: BaseViewHolder, item: smart) {
        helper.getView<ImageView>(R.id.iv1).setImageResource(item.iv)
        helper.setText(R.id.tv1,item.tv).setText(R.id.tv_str,item.value)
    }
}
