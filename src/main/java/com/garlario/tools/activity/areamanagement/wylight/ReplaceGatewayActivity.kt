/*
 * Shows the gateway's name and serial number, and on a tap of add_wy starts the replacement
 * through UtilS. The intent extras are read once in initView, and the tap handler passes the
 * stored backup, serial and mode values. initData does nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.UtilS

/**
 * Replaces a gateway (extras getawaySn, id, roomId, name, mode) and restores its sub-devices from
 * the backup chosen in ReplaceChooseActivity (extra backup, 0 = none chosen).
 */
class ReplaceGatewayActivity : BaseActivity() {
    var getawaySn = ""
    var name = ""
    var id = ""
    var roomId = ""
    var backup = 0
    var mode = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_replacegate
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "替换网关"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        // The !! makes initView throw if any of these four string extras is missing.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        // Both int extras default to 0 when absent, so no backup is passed as "0".
        backup = intent.getIntExtra("backup", 0)
        mode = intent.getIntExtra("mode", 0)
        findViewById<TextView>(R.id.tv2).text = name
        findViewById<TextView>(R.id.tv3).text = getawaySn
        findViewById<LinearLayout>(R.id.add_wy).setOnClickListener {
            // The label is changed before replacegateway runs, and this screen never sets it back.
            findViewById<TextView>(R.id.tv1).text = "正在替换"
            // backup is sent as text, so for example 3 is passed as "3".
            UtilS().replacegateway(this, backup.toString(), getawaySn, mode)
        }
    }

    override fun initData() {
    }
}
