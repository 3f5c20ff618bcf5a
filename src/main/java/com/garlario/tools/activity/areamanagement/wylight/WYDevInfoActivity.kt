/*
 * Shows the details of one gateway and links to its network-mode and upgrade screens. initView
 * fills in the serial and name from the intent, asks UtilS.getzigbee for the network settings to
 * show the mode, and sends the upgrade row to a screen chosen by mode. initData then requests the
 * gateway detail for its MAC, install time and firmware version. mode comes only from the intent
 * and is passed on unchanged to the next screen.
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
import com.garlario.tools.bean.ReplaceData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.ReplaceCallBack
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.UtilS
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class WYDevInfoActivity : BaseActivity() {
    var id: String = ""
    var name: String = ""
    var getawaySn: String = ""
    var roomId: String = ""
    /**
     * Read from the "mode" extra, with 0 as the default, and never changed here; it decides which
     * screen the upgrade row opens.
     */
    var mode = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_wydevinfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        findViewById<TextView>(R.id.title_centre).text = "设备详情"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        // The string extras are asserted non-null, so a missing one throws while the view is being
        // set up.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        mode = intent.getIntExtra("mode", 0)
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).text = "切换网络模式"
        findViewById<TextView>(R.id.title_right_2).setOnClickListener {
            // The network-mode screen is started with no extras.
            val intent = Intent(this, BlueReplaseActivity::class.java)
            startActivity(intent)
        }
        UtilS().getzigbee(this, getawaySn, object : ReplaceCallBack {
            override fun getdata(data: ReplaceData) {
                // A network value of 0 also shows the Wi-Fi SSID. Any other value shows only the
                // mode label and leaves the SSID field as it was.
                if (data.network == 0) {
                    //兼容模式
                    findViewById<TextView>(R.id.tv9111).text = data.wifi.ssid
                    findViewById<TextView>(R.id.tv911).text = "兼容模式"
                } else {
                    //有线模式
                    findViewById<TextView>(R.id.tv911).text = "有线模式"
                }
            }

        })

        //  查看升级和配置
        findViewById<TextView>(R.id.tv6).text = getawaySn
        findViewById<TextView>(R.id.tv4).text = name
        findViewById<LinearLayout>(R.id.lay_update).setOnClickListener {
            // With mode 0 the row opens UpdateandPteckActivity; any other mode opens
            // ReplaceGatewayActivity, which also receives backup 0. Both get the serial, id, room,
            // name and mode.
            if (mode == 0) {
                val intent = Intent(this, UpdateandPteckActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("name", name)
                intent.putExtra("mode", mode)
                startActivity(intent)
            } else {
                val intent = Intent(this, ReplaceGatewayActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("backup", 0)
                intent.putExtra("name", name)
                intent.putExtra("mode", mode)
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        //获取网关详情
        try {
            // The local name holds the departmentId value sent as storeId, not the gateway name.
            val name = Common.getParam(this, "departmentId")
            OkGo.get<ServerResponse<LightDevData.DataBean>>("https://www.device-portal.example/api/lighting/device/getDetail?sid=${getawaySn}&storeId=${name}")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<LightDevData.DataBean>>() {
                    override fun onSuccess(response: Response<ServerResponse<LightDevData.DataBean>>?) {
                        // The same getDetail endpoint is parsed here as LightDevData.DataBean, and
                        // the install time is formatted as year-month-day hour:minute.
                        if (response != null) {
                            findViewById<TextView>(R.id.tv9).text = response.body().data.deviceMac
                            findViewById<TextView>(R.id.tv5).text = DateUtil.convert2String(response.body().data.installTime, "yyyy-MM-dd HH:mm")
                            findViewById<TextView>(R.id.tv91).text = response.body().data.firmwareVersion
                        }
                    }

                    override fun onError(response: Response<ServerResponse<LightDevData.DataBean>>?) {
                        // The exception message is shown as a toast; the response is asserted
                        // non-null.
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
