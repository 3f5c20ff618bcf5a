/*
 * Shows a single-option replace screen for a device. It reuses the replace layout, relabels the
 * title and hides the second card, so only one route is left. The route passes the gateway serial,
 * id, room id, name and a type string to the device choose screen.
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

class ReplaceDevInfoActivity : BaseActivity() {

    var id = ""
    var getawaySn = ""
    var name = ""
    var roomId = ""
    var istype = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_replace
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        val title_centre = findViewById<View>(R.id.title_centre) as TextView
        title_centre.text = "替换"
        val title_left = findViewById<View>(R.id.title_left) as ImageView
        title_left.setOnClickListener {
            finish()
        }
        getawaySn = this.intent.getStringExtra("getawaySn")!!
        name = this.intent.getStringExtra("name")!!
        id = this.intent.getStringExtra("id")!!
        roomId = this.intent.getStringExtra("roomId")!!
        // istype is asserted non-null like the other four extras, so the caller must supply it or
        // the screen throws on start.
        istype = this.intent.getStringExtra("istype")!!

        val iv771=findViewById<View>(R.id.iv771) as ShadowLayout
        iv771.setOnClickListener {
            val intent = Intent(this@ReplaceDevInfoActivity, DevChooseActivity::class.java)
            intent.putExtra("getawaySn", getawaySn)
            intent.putExtra("id", id)
            intent.putExtra("roomId", roomId)
            intent.putExtra("istype", istype)
            intent.putExtra("name", name)
            startActivity(intent)
        }
        val iv77=findViewById<View>(R.id.iv77) as ShadowLayout
        // The layout is shared with the replace-and-restore menu, so the unused second option is
        // removed with GONE rather than left blank.
        iv77.visibility=View.GONE
    }

    override fun initData() {

    }
}
