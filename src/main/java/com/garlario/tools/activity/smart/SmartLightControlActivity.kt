/*
 * Shows the smart-light menu as a two-column grid of seven icon tiles. It is set up the same way
 * as the shop-music screen, but with a different title, a different tile set and a different
 * adapter argument. initView fills the data list, attaches the grid layout, spacing decoration and
 * adapter, and installs a click listener whose body is empty, so tapping a tile has no effect.
 */
package com.garlario.tools.activity.smart

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.garlario.tools.R
import com.garlario.tools.adapter.SmartControlAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.smart
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_smart_control.*

class SmartLightControlActivity :BaseActivity(){
    lateinit var adapter: SmartControlAdapter
    var data:MutableList<smart> =  ArrayList<smart>()
    override fun getLayoutId(): Int {
        return R.layout.activity_smart_control
    }

    override fun initData() {
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status)
        )
        title_centre.text="智能灯控"
        // The left title button closes this screen and returns to whichever activity started it.
        title_left.setOnClickListener {
            finish()
        }
        // In a two-column grid the seven tiles form four rows, and the last row holds only this
        // list's final entry.
        data .add(smart(R.drawable.smart_nhjk,"能耗监控"))
        data .add(smart(R.drawable.smart_yjzx,"一键执行"))
        data .add(smart(R.drawable.smart_dgsb,"灯光设备"))
        data .add(smart(R.drawable.smart_znrc,"智能日程"))
        data .add(smart(R.drawable.smart_cjsz,"场景设置"))
        data .add(smart(R.drawable.smart_qzhf,"群组划分"))
        data .add(smart(R.drawable.smart_qygl,"区域管理"))

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        adapter=SmartControlAdapter(data,1)
        recyclerView.adapter=adapter
        // Items have no click action yet
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

            }
        })
    }
}
