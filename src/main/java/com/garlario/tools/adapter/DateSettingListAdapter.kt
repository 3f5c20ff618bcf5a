/*
 * Binds schedule items into list rows and lets each row's switch enable or disable its schedule on
 * the server. convert builds the label, registers child click targets for the host and attaches a
 * listener to the switch. That listener builds a JSON body from the item and the switch's new
 * state, posts it, and puts the switch back if the request is rejected or fails. The shared
 * switchFlag controls both whether the switch is shown and whether the label carries a prefix.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.Switch
import com.garlario.tools.R
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

/**
 * switchFlag is a var the host can change, but each row reads it only when it is next bound.
 */
class DateSettingListAdapter( list: List<scheduleItem>, var switchFlag: Boolean):
    BaseQuickAdapter<scheduleItem, BaseViewHolder>(R.layout.item_one_click, list) {

    override fun convert(holder: BaseViewHolder, item: scheduleItem ) {
        // A sync suffix is added only when the stored lightingType is "wangyue"; any other value
        // shows the bare name. sync == 1 picks the first suffix and any other sync value picks the
        // second.
        if(Common.getParam(mContext,"lightingType")=="wangyue") {
            if(item.sync==1){
                // The prefix appears only while the switch is hidden; sceneType 1 picks the first
                // prefix and any other value picks the second.
                if(!switchFlag){
                    if(item.sceneType==1) {
                        holder.setText(R.id.tv_name, "常规执行:" + item.name+"（同步）")
                    }else{
                        holder.setText(R.id.tv_name, "指令执行:" + item.name+"（同步）")
                    }
                }else{
                    holder.setText(R.id.tv_name, item.name+"（同步）")
                }

            }else{
                if(!switchFlag){
                    if(item.sceneType==1) {
                        holder.setText(R.id.tv_name, "常规执行:" + item.name+"（同步中）")
                    }else{
                        holder.setText(R.id.tv_name, "指令执行:" + item.name+"（同步中）")
                    }
                }else{
                    holder.setText(R.id.tv_name, item.name+"（同步中）")
                }
            }
        }else {
            holder.setText(R.id.tv_name, item.name)
        }
        // The host's item-child listeners receive these clicks; this class handles only the switch
        // itself.
        holder.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_update).addOnLongClickListener(R.id.iv2)
        if(StringUtils.ishaslightpresicess(mContext)){
            holder.setVisible(R.id.iv_update,false)
            holder.setVisible(R.id.iv_delete,false)
        }else{
            holder.setVisible(R.id.iv_update,true)
            holder.setVisible(R.id.iv_delete,false)
        }
        val switchBtn = holder.getView<Switch>(R.id.switchh)
        if (switchFlag) {
            switchBtn.visibility = View.VISIBLE
        } else {
            switchBtn.visibility = View.INVISIBLE
        }
        // Only the exact string "true" counts as enabled; null or any other text leaves the switch
        // off.
        switchBtn.isChecked = item.enabled == "true"
        // A Switch flips its checked state before the click listener runs, so isChecked here is
        // already the state the user asked for.
        switchBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(Common.getParam(mContext,"lightingType")=="wangyue"){
                    if(item.sync==1){

                    }else{
                        // While the item is not yet synced in this mode, the toggle is undone and
                        // no request is sent.
                        switchBtn.isChecked = !switchBtn.isChecked
                        PhoneInfoUtils.showToast("网关同步中，请刷新后重试。。",false)
                        return
                    }
                }
                val json = JSONObject()
                val departmentId = Common.getParam(mContext, "departmentId")
                json.put("ruleId", item.ruleId)
                json.put("name", item.name)
                json.put("storeId", departmentId)
                // The sent value mirrors the new switch state, and both callbacks read it back to
                // know which state to restore.
                if (switchBtn.isChecked) {
                    json.put("enabled", "true")

                } else {
                    json.put("enabled", "false")
                }
                // The request is tagged with the context, so it can be cancelled by that tag.
                OkGo.post<ServerResponse<Any>>("https://www.tools.example/api/lighting/schedule/changeStatus")
                    .tag(mContext)
                    .upJson(json)
                    .execute(object :JsonCallback<ServerResponse<Any>>(){
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if(response==null){
                                return
                            }
                            if (response.body().returnSuccess) {
                                if(switchBtn.isChecked){
                                    switchBtn.isChecked = true
                                    PhoneInfoUtils.showToast("启用成功", false)
                                }else{
                                    switchBtn.isChecked = false
                                    PhoneInfoUtils.showToast("停用成功", false)
                                }

                            } else {
                                // A rejection restores the previous state. If "true" was sent,
                                // "true" != "true" is false, so the switch goes back off; if
                                // "false" was sent, it goes back on.
                                switchBtn.isChecked = json.getString("enabled") != "true"
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            // The switch is restored before the null check, so even a null error
                            // response leaves it in its previous position.
                            switchBtn.isChecked = json.getString("enabled") != "true"
                            if(response==null){
                                return
                            }
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }


                    })


            }


        })
    }
}
