/*
 * Shows one security alarm passed in through the intent and reports it as read when it is still
 * unread. initView takes the serialized record and loads the first picture from its JSON picture
 * list. It then fills the text fields and calls read only when ready equals "0"; initData does
 * nothing.
 */
package com.garlario.tools.activity.devices

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getwarninglist
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject

class WarningDetailActivity : BaseActivity() {
    /**
     * Assigned in initView from the "data" extra; every field shown on screen comes from this
     * object.
     */
    lateinit var data: getwarninglist
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "安防详情"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        data = intent!!.getSerializableExtra("data") as getwarninglist
        if (data != null && data.pictureList != null) {
            // pictureList holds JSON array text; only its first entry is shown, through that
            // entry's "url" field.
            var pictures = JSONArray(data.pictureList)
            if (pictures != null && pictures.length() > 0) {
                var jo: JSONObject = pictures.getJSONObject(0)
                if (jo.getString("url") != null) {
                    // The bg_warning placeholder stays in the ImageView while the picture loads.
                    Picasso.with(this).load(jo.getString("url")).placeholder(R.drawable.bg_warning)
                        .into(findViewById<ImageView>(R.id.iv))
                }
            }

        }
        findViewById<TextView>(R.id.tv_name).text=data.storeName
        findViewById<TextView>(R.id.tv_ram).text=data.alarmTypeName
        findViewById<TextView>(R.id.tv_dp).text= DateUtil.convert2String(data.alarmTime,"")
        findViewById<TextView>(R.id.tv_name2).text=data.channelName
        // Only a ready value of "0" sends the read report; any other value leaves the alarm as it
        // is.
        if (data.ready.equals("0")) {
            read()
        }

    }

    // Reports the alarm message as read; the response is ignored.
    private fun read() {
        // The alarm's id goes in the mid query parameter, and tag(this) labels the request with
        // this activity in OkGo.
        OkGo.get<ServerResponse<List<Any>>>(
            "https://www.backend.example/api/security/video/readyMessage?mid=" + data.id)
            .tag(this)
            .execute(object :
                JsonCallback<ServerResponse<List<Any>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<Any>>>) {
                }

                override fun onError(response: Response<ServerResponse<List<Any>>>) {
                }
            })
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_warning_detail
    }

}
