/*
 * Shows read-only details of one device. initView copies the intent extras, shows the serial and
 * name, and wires the back button and the replace entry. initData fetches the MAC, install time
 * and firmware from the detail endpoint and writes them into their views.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

//其它设备信息
class WYOtherDevInfoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_wydevinfo
    }
    override fun initData() {
        try {
            var  departmentId= Common.getParam(this,"departmentId")
            // The sid parameter is getawaySn, which stays empty until initView copies the extras
            // in.
            OkGo.get<ServerResponse<LightDevData.DataBean>>(
                "https://www.lighting-api.example/api/lighting/device/getDetail?sid=" +  getawaySn + "&storeId=" + departmentId
            ).tag(this).execute(object : JsonCallback<ServerResponse<LightDevData.DataBean>>() {
                override fun onSuccess(response: Response<ServerResponse<LightDevData.DataBean>>?) {
                    if (response != null) {
                        // Fills the three views straight from the body's data. installTime is
                        // formatted by DateUtil with the pattern yyyy-MM-dd HH:mm.
                        findViewById<TextView>(R.id.tv9).setText(response.body().data.deviceMac)
                        findViewById<TextView>(R.id.tv5).setText(DateUtil.convert2String(response.body().data.installTime,"yyyy-MM-dd HH:mm"))
                        findViewById<TextView>(R.id.tv91).setText(response.body().data.firmwareVersion)
                    }
                }
                // Unlike onSuccess, this handler takes a non-null response and shows its exception
                // message as a toast.
                override fun onError(response: Response<ServerResponse<LightDevData.DataBean>>) {
                    PhoneInfoUtils.showToast(response.exception.message,false)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status));
        findViewById<TextView>(R.id.title_centre).setText("设备详情")
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })
        // Each string extra is required by !!. mode is optional and falls back to 0.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        mode = intent.getIntExtra("mode",0)
        istype = intent.getStringExtra("istype")!!
        findViewById<TextView>(R.id.tv6).setText(getawaySn)
        findViewById<TextView>(R.id.tv4).setText(name)

        // Opens the replace screen and forwards every extra this screen received except mode.
        findViewById<LinearLayout>(R.id.lay_update).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var intent = Intent(this@WYOtherDevInfoActivity, ReplaceDevInfoActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("istype", istype)
                intent.putExtra("name", name)
                startActivity(intent)
            }
        })


    }
    /**
     * These fields keep their defaults until initView copies the extras in. mode stays 0 when the
     * caller passes no mode extra, as is the case when this screen is opened from
     * WYNewWindActivity.
     */
    var mode=0
    var id=""
    var getawaySn=""
    var name=""
    var roomId=""
    var istype=""


}
