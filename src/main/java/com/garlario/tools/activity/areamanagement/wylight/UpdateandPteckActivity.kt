/*
 * Shows an upgrade-and-maintenance menu for one gateway. It reads the gateway extras from the
 * launching intent and forwards them to `ReplaceActivity` or `BackupsActivity`, depending on which
 * panel is tapped.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.lihang.ShadowLayout

class UpdateandPteckActivity : BaseActivity() {
    var id = ""
    var getawaySn = ""
    var name = ""
    var roomId = ""
    /**
     * Defaults to 0 when the launching intent has no `mode` extra. It is forwarded only to
     * `ReplaceActivity`.
     */
    var mode = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_updateandpte
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        findViewById<TextView>(R.id.title_centre).text="升级与维护"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        // The four string extras are unwrapped with `!!`, so a missing one throws a
        // NullPointerException before any click listener is attached.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent!!.getStringExtra("id")!!
        roomId = intent!!.getStringExtra("roomId")!!
        mode = intent!!.getIntExtra("mode", 0)
        findViewById<ShadowLayout>(R.id.iv771).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@UpdateandPteckActivity, ReplaceActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("name", name)
                intent.putExtra("mode", mode)
                startActivity(intent)
            }
        })

        // Unlike the replace panel, this forwards only the four string extras and not `mode`.
        findViewById<ShadowLayout>(R.id.iv77).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@UpdateandPteckActivity, BackupsActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("name", name)
                startActivity(intent)
            }
        })
    }

    override fun initData() {}
}
