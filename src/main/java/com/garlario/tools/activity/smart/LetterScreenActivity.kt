/*
 * Shows a menu screen as a RecyclerView grid. initView fills data with three fixed entries, each a
 * drawable plus a label, and chooses the column count from CommonUtil.isPad. It then passes the
 * list to SmartControlAdapter and attaches that adapter to the grid.
 */
package com.garlario.tools.activity.smart

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SmartControlAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.smart
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.StatusBarUtil

class LetterScreenActivity : BaseActivity() {
    /**
     * Backing list handed to the adapter; the three entries added in initView are its only items,
     * shown in insertion order.
     */
    var data: MutableList<smart> = ArrayList()
    /**
     * lateinit: it must not be read before initView assigns it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SmartControlAdapter
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "信发屏幕"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }  //点击处理事件，此处为“关闭当前页面”

        data.add(smart(R.drawable.smart_2_mtk, "媒体库"))
        data.add(smart(R.drawable.smart_2_jmgl, "节目管理"))
        data.add(smart(R.drawable.smart_2_ppsb, "屏幕设备"))


        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        //GridLayoutManager
        //设置Recycleview的布局管理器,平板为3列,手机为2列

        if (CommonUtil.isPad(this)) {
            // With three entries, tablets at 3 columns show one full row; phones at 2 columns show
            // a row of two and a row of one.
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        }
        adapter = SmartControlAdapter(data, 2)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        //条目点击事件
        adapter!!.setOnItemClickListener { _, _, position ->
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_control
    }
}
