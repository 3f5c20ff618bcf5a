/*
 * Shows a fixed grid of two tiles, each built from a drawable and a label, under a title bar whose
 * left button closes the screen. initView fills the list first, then sets the animator, the
 * two-column layout, the spacing and the adapter over that same list. initData does nothing here.
 */
package com.garlario.tools.activity.monitor

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.garlario.tools.R
import com.garlario.tools.adapter.SmartControlAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.smart
import com.garlario.tools.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_smart_control.*

class MonitorControlActivity :BaseActivity(){
    lateinit var adapter:SmartControlAdapter
    // Filled only in initView, and the adapter is built over this same list instance.
    var data: MutableList<smart> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.status))
        title_centre.text="店铺客流"
        title_left.setOnClickListener { finish() }

        data.add(smart(R.drawable.smart_nhjk,"云端安防"))
        data.add(smart(R.drawable.smart_qygl,"店铺客流"))

        recyclerView.itemAnimator = DefaultItemAnimator()
        // Two columns, so the two tiles sit side by side in one row.
        recyclerView.layoutManager = GridLayoutManager(this,2)
        recyclerView.addItemDecoration(SpaceItemDecoration(10,2))
        adapter = SmartControlAdapter(data,4)
        recyclerView.adapter=adapter
        // Item clicks are currently ignored
        adapter.setOnItemClickListener { adapter, view, position ->
        }
    }


    override fun initData() {
    }


    override fun getLayoutId(): Int = R.layout.activity_smart_control

}
