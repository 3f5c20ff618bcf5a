/*
 * Shows one camera channel per row: a status icon and an online/offline label taken from
 * channelStatus, the channel name and the department name. It then swaps in a snapshot image
 * asynchronously. Each bind tags the image view with its item and starts a snapshot request, and
 * the response is applied only if the view still carries that same item. This keeps a recycled row
 * from showing another channel's picture. Clicks on iv_send and iv1 are reported through the
 * adapter's item-child click listener.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.ImagData
import com.garlario.tools.bean.channelrow
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class MonitorAdapter(list: List<channelrow>) :
    BaseQuickAdapter<channelrow, BaseViewHolder>(R.layout.item_monitor, list) {
    
    override fun convert(helper: BaseViewHolder, item: channelrow) {
        var iv1=helper.getView<ImageView>(R.id.iv1)
        // The callback reads this identity tag back. It is set before the request starts, so a
        // later rebind of the view overwrites it.
        iv1.setTag(R.id.iv1, item)
        // Cancels any Glide load still headed for this recycled view, so the old load cannot
        // replace the status icon set next.
        Glide.with(mContext).clear(iv1)
        iv1.setImageResource(if (item.channelStatus==1) R.drawable.monitoron else R.drawable.monitorodd)
        helper.setText(R.id.tv_name, item.channelName)
        helper.setText(R.id.title_name, Common.getParam(mContext,"departmentName"))
        helper.addOnClickListener(R.id.iv_send)
        helper.addOnClickListener(R.id.iv1)
        // A new request is issued on every bind. It is tagged with the adapter, so OkGo can cancel
        // these requests as a group.
        OkGo.get<ImagData>("https://www.media-server.example/api/security/video/getChannelImg?channelNo="+item.channelNo+"&serialNo="+item.deviceSerial)
            .tag(this)
            .execute(object : JsonCallback<ImagData>() {
                override fun onSuccess(response: Response<ImagData>?) {
                    // The === check compares references. If the view was rebound to a different
                    // channelrow in the meantime, the response is dropped.
                    if (response != null && iv1.getTag(R.id.iv1) === item) {
                        // An empty img falls back to the channel's own picUrl. Otherwise img is
                        // appended to the image host path. In both cases the placeholder matches
                        // the channel status and the image is requested at 300 by 300.
                        if (response.body().img==""){
                            if (item.channelStatus==1){
                                Glide.with(mContext)
                                    .load(item.picUrl)
                                    .placeholder(R.drawable.monitoron)
                                    .override(300, 300)
                                    .into(iv1)
                            }else{
                                Glide.with(mContext)
                                    .load(item.picUrl)
                                    .placeholder(R.drawable.monitorodd)
                                    .override(300, 300)
                                    .into(iv1)
                            }
                        }else{
                            if (item.channelStatus==1){
                                Glide.with(mContext)
                                    .load("https://www.media-server.example/img"+response.body().img)
                                    .placeholder(R.drawable.monitoron)
                                    .override(300, 300)
                                    .into(iv1)
                            }else{
                                Glide.with(mContext)
                                    .load("https://www.media-server.example/img"+response.body().img)
                                    .placeholder(R.drawable.monitorodd)
                                    .override(300, 300)
                                    .into(iv1)
                            }
                        }

                    }
                }

                // Failures are ignored, so the status icon set during binding stays in place.
                override fun onError(response: Response<ImagData>?) {

                }
            })
        var tv_sp = helper.getView<TextView>(R.id.tv_sp)
        // A channelStatus of 1 means online. Any other value, including 0, shows offline in a
        // different color.
        if (item.channelStatus==1){
            helper.setText(R.id.tv_sp, "在线")
            helper.setTextColor(R.id.tv_sp, ContextCompat.getColor(mContext,R.color.g1))
        }else{
            helper.setText(R.id.tv_sp, "离线")
            helper.setTextColor(R.id.tv_sp, ContextCompat.getColor(mContext,R.color.chart2))
        }

    }
}
