/*
 * Shows the details of one warning passed in through the intent and reports on it to the server.
 * initView reads the warning from the "data" extra and fills the labels from its fields. It then
 * sends read if the warning is unread and always sends read1. Both requests run asynchronously
 * through OkGo, tagged with this activity, and only read1's reply changes the screen.
 */
package com.garlario.tools.activity.smart

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getwarninglist1
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_warning_detail1.*

class WarningDetailActivity1 : BaseActivity(){
    lateinit var data:getwarninglist1
    override fun getLayoutId(): Int {
        return R.layout.activity_warning_detail1
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this,
            ContextCompat.getColor(this, R.color.status))
        title_centre.setText("详细信息")
        title_left.setOnClickListener {
            finish()
        }
        // The caller must put a getwarninglist1 under the "data" extra. The cast to a non-null
        // type throws if the extra is absent or of another type.
        data = intent.getSerializableExtra("data") as getwarninglist1
        if (data !=null)
        {
            // Only types 1 and 3 get their own labels. Any other value, such as 2 or 0, is shown
            // as a music box.
            if (data.deviceType==1)
            {
                messagetype.text="屏幕消息通知"
                devtyoe.text="产品类型: 屏幕"
            }else if(data.deviceType==3)
            {
                messagetype.text="灯具消息通知"
                devtyoe.text="产品类型: 灯具"
            }else{
                messagetype.text="音乐盒子消息通知"
                devtyoe.text="产品类型: 音乐盒子"
            }
            wartime.text= DateUtil.convert2String(data.createTime,"")
            warntime.text= "离线时间: "+ DateUtil.convert2String(data.warnTime,"")
            alltime.text= "异常持续时间: "+data.warnHours+"小时"
            storeName.text="店铺名称: "+data.storeName
            devName.text="设备名称: "+data.deviceName
            warcontent.text="异常内容: "+data.content
            if (data.isRead=="0")
            {
               read()
            }
            read1()

        }
    }
     private  fun read(){
         val userid = Common.getParam(this, "userid")
         // The warning id and the user id read through Common go into the query string. Both
         // callbacks are empty, so the reply never changes the screen.
         OkGo.get<ServerResponse<Any>>(
             "https://www.storeservice.example/api/warn/readWarn?id="
                     + data.id+"&userId="+userid
         )
             .tag(this)
             .execute(object : JsonCallback<ServerResponse<Any>>() {
                 override fun onSuccess(response: Response<ServerResponse<Any>>?) {

                 }
                 override fun onError(response: Response<ServerResponse<Any>>?) {
                 }
             })
    }

     private  fun read1(){
     OkGo.get<ServerResponse<Any>>(
         "https://www.storeservice.example/api/warn/deviceStatus?deviceId="
                 + data.deviceId+"&deviceType="+data.deviceType)
         .tag(this)
         .execute(object : JsonCallback<ServerResponse<Any>>() {
             override fun onSuccess(response: Response<ServerResponse<Any>>?) {

                 // Replaces the content text set in initView with the server's msg, keeping the
                 // same prefix. Until this reply arrives, or if the request fails, the warning's
                 // own content stays on screen.
                 warcontent.text="异常内容: "+response!!.body().msg
             }
             override fun onError(response: Response<ServerResponse<Any>>?) {
             }
         })
    }
}
