/*
 * Reuses the batch file row layout to list monitorType choices as radio-style entries. It hides
 * the folder icon and shows each entry's name with a checked or unchecked radio image.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MonitorDateAdapter(list: MutableList<monitorType>):
    BaseQuickAdapter<monitorType, BaseViewHolder>(R.layout.item_batch_file,list) {
    override fun convert(holder: BaseViewHolder, item: monitorType) {
        var iv1 =holder.getView<ImageView>(R.id.iv1)
        iv1.visibility= View.GONE
        holder!!.setText(R.id.tv_folder_name,item!!.name)

        var iv_checkBox =holder.getView<ImageView>(R.id.iv_checkBox)
        // Only checkFlag picks the image, so changing the selection means updating the items and
        // rebinding those rows.
        if (item.checkFlag){
            iv_checkBox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.radio_check_true))
        }else{
            iv_checkBox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.radio_check_no))
        }

    }


}
