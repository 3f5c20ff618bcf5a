/*
 * Shows the all-shops screen. It tints the status bar and sets the title bar text. The left title
 * icon closes the screen, and the map-nearby icon is made visible and opens NewProjectActivity
 * when tapped.
 */
package com.garlario.tools.activity.smart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil

class AllShopActivity : BaseActivity() {
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "全部店铺"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }  //点击处理事件，此处为“关闭当前页面”


        // The visibility is set in code before the click handler is attached, so the icon shows on
        // this screen. Both lookups find the same view by id.
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            startActivity(Intent(this, NewProjectActivity::class.java))
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_shop
    }


}
