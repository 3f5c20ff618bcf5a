/*
 * Binds each smart item to an item_execution row that shows its tv text. Taps on iv2 go to the
 * adapter's child-click listener.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import com.garlario.tools.R
import com.garlario.tools.bean.smart
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExecutionAdapter(list: MutableList<smart>) : BaseQuickAdapter<smart, BaseViewHolder>(R.layout.item_execution,list) {
    override fun convert(holder: BaseViewHolder, item: smart) {
        holder.setText(R.id.name,item.tv)
        val iv = holder.getView<ImageView>(R.id.iv1)
        holder.addOnClickListener(R.id.iv2)
    }

}
