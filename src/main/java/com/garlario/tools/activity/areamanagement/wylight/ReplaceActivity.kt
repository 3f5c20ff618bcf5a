/*
 * Shows a replace-and-restore menu for one gateway. It reads the gateway serial, name, id, room id
 * and an integer mode from the launching intent and offers two shadowed cards. The first card
 * opens a different screen depending on mode, and the second always opens the device replacement
 * screen. All string values are passed on unchanged as extras.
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

class ReplaceActivity : BaseActivity() {

    var id = ""
    var getawaySn = ""
    var name = ""
    var roomId = ""
    var mode=0
    override fun getLayoutId(): Int {
        return R.layout.activity_replace
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        val title_centre = findViewById<View>(R.id.title_centre) as TextView
        title_centre.text = "替换与恢复"
        val title_left = findViewById<View>(R.id.title_left) as ImageView
        title_left.setOnClickListener {
            finish()
        }

        // The non-null assertions make the screen throw as soon as it opens if any of these four
        // string extras is missing. A missing mode falls back to 0 instead.
        getawaySn = this.intent.getStringExtra("getawaySn")!!
        name = this.intent.getStringExtra("name")!!
        id = this.intent.getStringExtra("id")!!
        roomId = this.intent.getStringExtra("roomId")!!
        mode= this.intent.getIntExtra("mode", 0)

        val iv771=findViewById<View>(R.id.iv771) as ShadowLayout
        iv771.setOnClickListener {
            // Mode 0 opens the choose screen. Any other value, for example 1, opens the gateway
            // replacement screen and also adds the extra flag below.
            if(mode==0){

                val intent = Intent(this@ReplaceActivity, ReplaceChooseActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("name", name)
                intent.putExtra("mode", mode)
                startActivity(intent)
            }else{
                val intent = Intent(this@ReplaceActivity, ReplaceGatewayActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                // The backup flag is always sent as 0 from this entry point.
                intent.putExtra("backup", 0)
                intent.putExtra("name", name)
                intent.putExtra("mode", mode)
                startActivity(intent)
            }
        }
        val iv77=findViewById<View>(R.id.iv77) as ShadowLayout
        iv77.setOnClickListener {
            // Unlike the first card, this route does not forward mode.
            val intent = Intent(this@ReplaceActivity, ReplaceDevActivity::class.java)
            intent.putExtra("getawaySn", getawaySn)
            intent.putExtra("id", id)
            intent.putExtra("roomId", roomId)
            intent.putExtra("name", name)
            startActivity(intent)
        }

    }

    override fun initData() {

    }
}
