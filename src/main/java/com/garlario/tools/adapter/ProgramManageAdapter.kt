/*
 * Shows each prograList as a program card with its name, its resolution as width*height, and a
 * thumbnail whose path is dug out of JSON stored in the first child of the first data entry.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import com.garlario.tools.R
import com.garlario.tools.bean.prograList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.json.JSONArray
import org.json.JSONObject

class ProgramManageAdapter(list: MutableList<prograList>) : BaseQuickAdapter<prograList, BaseViewHolder>(R.layout.item_program_manage_new, list) {
    override fun convert(helper: BaseViewHolder, item: prograList) {
        helper.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_sp,item.dpiWidth.toString()+"*"+item.dpiHeight.toString())
        val imageView= helper.getView<ImageView>(R.id.iv1)
        var str = ""
        if(item.data!=null&&item.data.size>0){
            if(item.data[0].children!=null&&item.data[0].children.size>0){
                // oldImgUrl holds JSON array text; only element 0 is read, and its "url" field,
                // fetched with optString so an absent key yields an empty string, becomes the
                // path.
                val array = JSONArray(item.data[0].children.get(0).oldImgUrl)

                if(array.length()>0){

                    val json = array.get(0).toString()
                   val objc = JSONObject(json)
                    str = objc.optString("url")
                }
            }
        }
        // The extracted path is appended to a fixed base address before loading.
        Glide.with(mContext).load("https://assets.example/img"+str).into(imageView)
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_send).addOnClickListener(R.id.iv1)
    }
}
