/*
 * Shows a fixed grid of eight music categories, each built locally from an image and a name, and
 * fills in song counts and playlist ids fetched once from the server. initView builds the category
 * list and chooses four columns on tablets or two on phones. It also makes a tap open
 * SongListActivity with the tapped category object. initData then requests the counts and writes
 * them into the same objects by position: the i-th server entry updates the i-th category added
 * here, so the server's order must match this order. A tap before the response arrives passes the
 * category with whatever songNum and pid it started with.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.garlario.tools.R
import com.garlario.tools.adapter.MusicLibraryAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.plCount
import com.garlario.tools.bean.smart
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_music_library.*

class MusicLibraryActivity : BaseActivity() {

    lateinit var adapter: MusicLibraryAdapter
    // The adapter shares this list, and initData changes its elements in place, so the order of
    // the adds below decides which server entry each category receives.
    var data: MutableList<smart> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_music_library
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.status))
        title_centre.text = "音乐库"
        title_left.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        data.add(smart(R.drawable.img_oumei,"欧美歌曲"))
        data.add(smart(R.drawable.img_huayu,"华语经典"))
        data.add(smart(R.drawable.img_qingyinyue,"轻音乐"))
        data.add(smart(R.drawable.img_dianqing,"店庆促销"))
        data.add(smart(R.drawable.img_jieri,"节日歌曲"))
        data.add(smart(R.drawable.img_dj,"DJ舞曲"))
        data.add(smart(R.drawable.img_liuxing,"流行音乐"))
        data.add(smart(R.drawable.img_shangchang,"商场专用"))

        recyclerView.itemAnimator = DefaultItemAnimator()
        //判断页面的大小
        if(CommonUtil.isPad(this)){
            recyclerView.layoutManager = GridLayoutManager(this,4)
            // The decoration's second argument matches the grid's span count, 4 here and 2 on
            // phones.
            recyclerView.addItemDecoration(SpaceItemDecoration(3,4))
        }else{
            recyclerView.layoutManager = GridLayoutManager(this,2)
            recyclerView.addItemDecoration(SpaceItemDecoration(3,2))
        }
        adapter = MusicLibraryAdapter(data)
        recyclerView.adapter = adapter
        // The lambda's adapter parameter shadows the field, and position 2 is the third category
        // added above.
        adapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this,SongListActivity::class.java)
            var m = adapter.getItem(position) as smart
            // Passes the whole object as the "data" extra, so SongListActivity gets songNum and
            // pid as they are at the moment of the tap.
            intent.putExtra("data",m)
            startActivity(intent)
        }
    }

    // Nothing in this class calls this again, so the counts stay as first fetched until the
    // activity is recreated.
    override fun initData() {
        try {
            var url = "https://www.shopmusic.example/api/playList/plCount"
            var getRequest = OkGo.get<ServerResponse<List<plCount>>>(url).tag(this)
            getRequest.execute(object : JsonCallback<ServerResponse<List<plCount>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<plCount>>>) {
                    if(response.body().returnSuccess){
                        var data = response.body().data
                        if(data != null){
                            // An empty list leaves the counts untouched with no toast, whereas a
                            // null list shows the no-data toast below.
                            if(data.size > 0){
                                // The loop runs over the shorter of the server list and the eight
                                // local categories.
                                for (i in 0 until minOf(data.size, this@MusicLibraryActivity.data.size)) {
                                    // Copies each server count into songNum and its id into pid.
                                    // With 10 server entries only the first 8 are used, and with 5
                                    // entries categories 6 to 8 keep their earlier values.
                                    this@MusicLibraryActivity.data[i].songNum = data[i].count
                                    this@MusicLibraryActivity.data[i].pid = data[i].id
                                }
                                // Redraws the grid once, after all the categories are updated.
                                adapter.notifyDataSetChanged()
                            }
                        }else{
                            PhoneInfoUtils.showToast("暂无数据",false)
                        }
                    }else{
                        PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                    }
                }

                override fun onError(response: Response<ServerResponse<List<plCount>>>) {
                    // A network failure only shows the error text, and the grid keeps its local
                    // names and images without counts.
                    PhoneInfoUtils.showToast(response.exception.message,false)
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
