/*
 * Shows the shops linked to the record whose id arrives in the launching intent, reloading them
 * from the server on every resume and on each pull-to-refresh. initView sets up the title bar, the
 * list and the refresh listener. onResume and the swipe gesture both reach onRefresh, which calls
 * buildDatta. buildDatta shows the spinner, sends a GET request and, on success, refills the
 * shared datas list in place before notifying the adapter. Server-reported failures and network
 * errors only show a toast and leave the rows already on screen.
 */
package com.garlario.tools.activity.devices

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.InvolvedShopAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getappfbListInfo
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_play_plan.*

class InvolvedShopActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var adapter: InvolvedShopAdapter
    // Falls back to 0 when the intent carries no "id" extra, and the request is still sent with
    // pid=0.
    var id = 0L
    // The adapter is built on this exact list instance, so updates must clear and refill it rather
    // than assign a new list.
    var datas: MutableList<getappfbListInfo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_play_plan
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.status))
        title_centre.text = "涉及店铺"
        title_left.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        id = intent.getLongExtra("id",0)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(20))
        adapter = InvolvedShopAdapter(datas)
        recyclerView.adapter = adapter
        // A swipe goes through the same onRefresh path that onResume uses.
        refreshLayout.setOnRefreshListener(this)
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // The first load happens here rather than in the empty initData, and the list reloads each
        // time the screen returns to the foreground.
        onRefresh()
    }

    private fun buildDatta(){
        try {
            // Turns the spinner on for loads started by onResume too, not only for swipes, which
            // already set it.
            refreshLayout.isRefreshing = true
            var url = "https://www.shopmusic.example/api/ProgramTerminal/getfbxqList?pid=$id"
            // Tagging the request with the activity groups it under this screen, so OkGo can
            // cancel it by that tag.
            var getRequest = OkGo.get<ServerResponse<List<getappfbListInfo>>>(url).tag(this)
            getRequest.execute(object : JsonCallback<ServerResponse<List<getappfbListInfo>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<getappfbListInfo>>>?) {
                    // The spinner is stopped before any checks, so it also ends when the response
                    // is null or the server reports failure.
                    if(refreshLayout.isRefreshing)
                        refreshLayout.isRefreshing = false
                    if(response != null){
                        if(response.body().returnSuccess){
                            var data = response.body().data
                            // A null result keeps the rows already shown; an empty reply clears
                            // the list.
                            if(data != null){
                                datas.clear()
                                datas.addAll(data)
                                adapter.notifyDataSetChanged()
                            }
                        }else{
                            // When the server reports failure it shows the server's message and
                            // leaves the list unchanged.
                            PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<List<getappfbListInfo>>>?) {
                    // Shows the network error text and stops the spinner, keeping the previous
                    // rows.
                    PhoneInfoUtils.showToast(response!!.exception.message,false)
                    if(refreshLayout.isRefreshing)
                        refreshLayout.isRefreshing = false
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        buildDatta()
    }
}
