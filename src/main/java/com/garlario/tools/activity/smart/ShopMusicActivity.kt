/*
 * Shows the shop-music menu as a two-column grid of four icon tiles and opens a different screen
 * for each tile tapped. initView fills the data list, binds it to the adapter and registers this
 * activity as the item click listener. onItemClick then maps the tapped position back to a screen.
 * The order of the data.add calls must match the positions in onItemClick, because nothing else
 * links a tile to its target.
 */
package com.garlario.tools.activity.smart

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.garlario.tools.R
import com.garlario.tools.activity.devices.DevicesListActivity
import com.garlario.tools.activity.devices.MusicLibraryActivity
import com.garlario.tools.activity.devices.MyMusicActivity
import com.garlario.tools.activity.devices.PlayPlanActivity
import com.garlario.tools.adapter.SmartControlAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.smart
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_smart_control.*

class ShopMusicActivity :BaseActivity(), BaseQuickAdapter.OnItemClickListener{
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
        title_centre.text="店铺音乐"
        title_left.setOnClickListener {
            finish()
        }
        // Insertion order sets each tile's position, so this first tile is position 0 and
        // onItemClick sends it to DevicesListActivity.
        data .add(smart(R.drawable.smart_1_bfkz,"播放控制"))
        data .add(smart(R.drawable.smart_1_yyk,"音乐库"))
        data .add(smart(R.drawable.smart_1_bffn,"我的播放方案"))
        data .add(smart(R.drawable.smart_1_wdyy,"我的音乐"))

        recyclerView.itemAnimator = DefaultItemAnimator()
        // With two columns, the four tiles sit in two rows of two.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        adapter=SmartControlAdapter(data,3)


        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Positions follow the order of the data.add calls above. For example, tapping the third
        // tile gives position 2 and opens PlayPlanActivity. Any position outside 0 to 3 matches no
        // branch and does nothing.
        when(position){
            0 ->
            {
                startActivity(Intent(this@ShopMusicActivity,DevicesListActivity::class.java))
            }
            1 ->
            {
                startActivity(Intent(this@ShopMusicActivity,MusicLibraryActivity::class.java))
            }
            2 ->
            {
                startActivity(Intent(this@ShopMusicActivity,PlayPlanActivity::class.java))
            }
            3 ->
            {
                startActivity(Intent(this@ShopMusicActivity,MyMusicActivity::class.java))
            }
        }
    }
}
