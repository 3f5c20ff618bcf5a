/*
 * Shows the active HK video channels of the selected store in a three-page pager with single,
 * double and four-window fragments. A store is chosen from the title popup, or matched on start by
 * the saved hkGroupId, and written to user params. buildData then fetches that store's channels,
 * filters them into data and draws a subset into dataradom. The first non-empty load builds the
 * pager and tabs once; later loads only push the new subset to the fragment whose page flag is
 * set. changeCallback keeps those flags in step with the selected page, and getData1 redraws the
 * subset while keeping entry 0 and/or 1 in place according to the params issuo and issuo1.
 */
package com.garlario.tools.activity.monitor

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garlario.tools.R
import com.garlario.tools.activity.monitor.fragment.FourFragment
import com.garlario.tools.activity.monitor.fragment.OnekeyXunFragment
import com.garlario.tools.activity.monitor.fragment.TwoXunFragment
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.channelrow
import com.garlario.tools.bean.monitordata
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.Common.getParam
import com.garlario.tools.utils.Common.setUserParam
import com.garlario.tools.utils.CommonUtil.getstorePageList
import com.garlario.tools.utils.ListUtils.getRandomList
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_media_library.*

/**
 * 单 双通道视频
 */
class OnekeyXunActivity: BaseActivity() {
    lateinit var mediator:TabLayoutMediator
    // Page flags: onPageSelected sets exactly one of first, secend and three to true for the shown
    // page. All three stay false until the first selection, and buildData uses them to decide
    // which fragment gets a new subset.
    var first:Boolean = false//单通道视频
    var secend:Boolean = false//双通道视频
    var three:Boolean = false//4创口视频


    // A new popup is built on every open of the store list. It is kept here so a second tap on the
    // title can dismiss it instead of opening another.
    var topMiddlePopup: TopMiddlePopup? = null
    // Holds every active HK channel of the current store after the bill filter. Each successful
    // buildData refills it, and getData1 uses it as the draw pool.
    var data:MutableList<channelrow> = mutableListOf()//全部数据
    val activeColor = Color.parseColor("#369AFE")
    val normalColor = Color.parseColor("#333333")

    // The subset currently handed to the three fragments, drawn from data with a count of 4.
    // getData1 replaces its contents or reassigns it.
    var dataradom:MutableList<channelrow> = mutableListOf()
    // The three page fragments are created once with the activity and reused by createFragment, so
    // data pushed through these fields reaches the fragments the pager shows.
    var onekeyXunFragment = OnekeyXunFragment.newInstance()
    var twoXunFragment = TwoXunFragment.newInstance()
    var fourFragment = FourFragment.newInstance()
    // True until the first non-empty load has built the pager; later loads skip the pager and tab
    // setup.
    var isfirst = true
    override fun getLayoutId(): Int {
        return R.layout.activity_media_library
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })
        sanjiao.visibility = View.VISIBLE
        title_centre.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A tap on the title toggles the store list: if the list is showing, it is closed
                // and nothing else happens.
                if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return
                }
                // With no stores loaded, the tap does nothing.
                if (storePageList.size > 0) {

                    topMiddlePopup = TopMiddlePopup(this@OnekeyXunActivity, object :
                        BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                            view: View?,
                            position: Int
                        ) {
                            // The chosen store's id, name, hkGroupId, homeId (as projectId) and
                            // lightingType are saved before buildData, which reads departmentId
                            // back from these params.
                            setUserParam(
                                this@OnekeyXunActivity,
                                "departmentId",
                                storePageList.get(position).id.toString()
                            )
                            setUserParam(
                                this@OnekeyXunActivity,
                                "departmentName",
                                storePageList.get(position).name
                            )
                            setUserParam(
                                this@OnekeyXunActivity,
                                "hkGroupId",
                                storePageList.get(position).hkGroupId
                            )
                            setUserParam(
                                this@OnekeyXunActivity,
                                "projectId",
                                storePageList.get(position).homeId
                            )
                            setUserParam(
                                this@OnekeyXunActivity,
                                "lightingType",
                                storePageList.get(position).lightingType
                            )
                            // Exactly one store ends up checked: all flags are cleared, then the
                            // chosen position is set.
                            for (k in storePageList.indices) {
                                storePageList[k].checkFlag = false
                            }
                            storePageList[position].checkFlag = true
                            title_centre.text = storePageList.get(position).name
                            buildData()
                            topMiddlePopup!!.dismiss()
                        }


                    }, storePageList)
                    topMiddlePopup!!.show(title_centre)
                }

            }

        })
    }

    override fun initData() {
       storePage()
    }
    // Stores read by getstorePageList. storePage and the title popup share this list, and popup
    // positions index into it.
    var storePageList: MutableList<storePage> = mutableListOf()
    // Fetches the channel list for the saved departmentId and fills data and dataradom; it does
    // nothing when no store id is saved. It runs after each store choice, so it can be called
    // several times per activity.
    internal fun buildData() {
        try {
            val departmentId = Common.getParam(this, "departmentId")
            if (departmentId == "") {
                return
            }
            val url = "https://www.service.example/api/security/video/getAllList?storeId=" + departmentId
            // The request is asynchronous and the callbacks run after execute returns, so the
            // surrounding try only covers building and sending the request.
            OkGo.get<ServerResponse<List<monitordata>>>(url)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<monitordata>>>(){
                    override fun onSuccess(response: Response<ServerResponse<List<monitordata>>>?) {
                        // A response for a store that is no longer selected is ignored.
                        if (departmentId != Common.getParam(this@OnekeyXunActivity, "departmentId")) return
                        if (response!=null){
                            if (response.body().returnSuccess) {
                                // A null or empty list shows the no-data view instead of the
                                // pager.
                                val data = response.body().data
                                if (data != null && data!!.isNotEmpty()) {
                                    lay_nodata.visibility = View.GONE
                                    tabLayout.visibility = View.VISIBLE
                                    viewPager2.visibility = View.VISIBLE
                                    // Both lists are cleared before the refill so channels from
                                    // the previously selected store do not remain.
                                    this@OnekeyXunActivity.data.clear()
                                    dataradom!!.clear()
                                    for (i in data!!.indices){
                                        // A record's channels are kept when bill is 1 or null, or
                                        // for every record when the saved uniset param is "1".
                                        // From a kept record, only channels with channelStatus 1
                                        // and videoType "HK" are added.
                                        if (data!!.get(i).bill ==1 ||Common.getParam(this@OnekeyXunActivity,"uniset")=="1" || data!!.get(i).bill == null){
                                            for (k in data!!.get(i).channelRows!!.indices){
                                                if (data!!.get(i).channelRows!!.get(k).channelStatus==1){
                                                    if (data!!.get(i).channelRows!!.get(k).videoType == "HK"){
                                                        this@OnekeyXunActivity.data!!.add(data!!.get(i).channelRows!!.get(k))
                                                    }

                                                }

                                            }
                                        }else{
                                            // Otherwise a record is still kept when bill is 2 and
                                            // grace is above 0. For example, bill 2 with grace 0
                                            // adds nothing, while bill 2 with grace 3 adds its
                                            // active HK channels.
                                            if (data!!.get(i).bill !=null && data!!.get(i).bill ==2 && data!!.get(i).grace>0){
                                                for (k in data!!.get(i).channelRows!!.indices){
                                                    if (data!!.get(i).channelRows!!.get(k).channelStatus==1){
                                                        if (data!!.get(i).channelRows!!.get(k).videoType == "HK"){
                                                            this@OnekeyXunActivity.data!!.add(data!!.get(i).channelRows!!.get(k))
                                                        }

                                                    }

                                                }
                                            }
                                        }
                                    }
                                    // The subset is redrawn from the freshly filtered channels. If
                                    // the filter left nothing, the no-data view is shown and the
                                    // pager is hidden.
                                    dataradom = getRandomList(this@OnekeyXunActivity.data, 4)
                                    if (dataradom!!.size==0){
                                        lay_nodata.visibility = View.VISIBLE
                                        tabLayout.visibility = View.GONE
                                        viewPager2.visibility = View.GONE
                                        return
                                    }
                                    // Only the fragment whose page flag is set receives the new
                                    // subset through setData1. On the first load all flags are
                                    // still false, so the fragments get their data from
                                    // createFragment instead.
                                    if (first){
                                        onekeyXunFragment.setData1(dataradom)
                                    }
                                    if (secend){
                                        twoXunFragment.setData1(dataradom)
                                    }
                                    if (three){
                                        fourFragment.setData1(dataradom)
                                    }
                                    // The pager, adapter, callback and tab mediator are built only
                                    // once; repeating this would register changeCallback again and
                                    // attach a second mediator.
                                    if (!isfirst){
                                        return
                                    }
                                    isfirst = false
                                    // Tab titles for the single, double and four-window pages; the
                                    // array size is also the page count.
                                    val ss = arrayOf("单窗口","双窗口","四窗口")
                                    // With the default offscreen limit, pages other than the
                                    // current one are created as the pager needs them.
                                    viewPager2!!.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                                    // The pager does not save or restore its own view state, such
                                    // as the current item and the adapter's saved fragment states.
                                    viewPager2!!.isSaveEnabled = false
                                    viewPager2!!.adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle) {
                                        override fun getItemCount(): Int {
                                            return ss.size
                                        }

                                        override fun createFragment(position: Int): Fragment {
                                            return if (position==0){
                                                // Each page receives the current subset and this
                                                // activity before its fragment is returned, so a
                                                // page the pager creates later still gets the latest
                                                // dataradom.
                                                onekeyXunFragment.setData(dataradom!!,this@OnekeyXunActivity)
                                                onekeyXunFragment
                                            }else if (position == 1){
                                                twoXunFragment.setData(dataradom!!,this@OnekeyXunActivity)
                                                twoXunFragment
                                            }  else{
                                                fourFragment.setData(dataradom!!,this@OnekeyXunActivity)
                                                fourFragment
                                            }

                                        }
                                    }
                                    // The callback is registered before the switch to page 1, so
                                    // that selection sets secend and pushes the subset to the
                                    // double-window fragment.
                                    viewPager2.registerOnPageChangeCallback(changeCallback)
                                    // Fixed mode with fill gravity gives the three tabs equal
                                    // shares of the width.
                                    tabLayout.tabMode = TabLayout.MODE_FIXED
                                    tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                                    //在TabLayoutMediator的TabConfigurationStrategy 回调里给每个tab设置文字内容。
                                    mediator = TabLayoutMediator(tabLayout, viewPager2, object : TabLayoutMediator.TabConfigurationStrategy {
                                        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

                                            val textView = TextView(this@OnekeyXunActivity)
                                            // Two states: a selected tab's text uses activeColor
                                            // and any other tab's text uses normalColor. The
                                            // custom TextView replaces the default tab label.
                                            val colorList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected) ,intArrayOf()), intArrayOf(activeColor,normalColor))
                                            textView.text = ss[position]
                                            textView.gravity = Gravity.CENTER
                                            textView.setTextColor(colorList)
                                            tab.setCustomView(textView)
                                        }
                                    })
                                    mediator!!.attach()
                                    // The pager opens on the double-window page.
                                    viewPager2.currentItem = 1

                                }else{
                                    lay_nodata.visibility = View.VISIBLE
                                    tabLayout.visibility = View.GONE
                                    viewPager2.visibility = View.GONE
                                }
                            }else{
                                // A reply without returnSuccess shows the no-data view and a toast
                                // with the server's returnErrMsg.
                                lay_nodata.visibility = View.VISIBLE
                                tabLayout.visibility = View.GONE
                                viewPager2.visibility = View.GONE
                                showToast(response.body().returnErrMsg,false)
                            }

                        }
                    }

                    // Network or parse failures show the exception message and the no-data view;
                    // data and dataradom keep their previous values.
                    override fun onError(response: Response<ServerResponse<List<monitordata>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        lay_nodata.visibility = View.VISIBLE
                        tabLayout.visibility = View.GONE
                        viewPager2.visibility = View.GONE
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    // When the store has more than four channels, this redraws the subset, pushes it to all three
    // fragments and returns it. With four or fewer, it returns data itself and leaves dataradom as
    // is.
    fun getData1(): List<channelrow> {
        if (data.size>4){
            val temp = mutableListOf<channelrow>()
            // pool is a copy of data, so entries can be removed from it without touching data.
            // Kept entries are removed from it so they cannot be drawn twice.
            val pool: MutableList<channelrow> = ArrayList()
            pool.addAll(this.data)
            // When issuo is "1", entry 0 keeps its place. If issuo1 is also "1", entries 0 and 1
            // both keep theirs and two new entries are drawn; otherwise three are drawn. These
            // branches read dataradom[0] and dataradom[1], so dataradom must hold that many
            // entries.
            if (getParam(this,"issuo")=="1"){
                if (getParam(this,"issuo1")=="1"){
                    temp.add(this.dataradom[0])
                    temp.add(this.dataradom[1])
                    pool.remove(this.dataradom[0])
                    pool.remove(this.dataradom[1])
                    val drawn: MutableList<channelrow> = getRandomList(pool,2)
                    temp.addAll(drawn)
                    this.dataradom.clear()
                    this.dataradom.addAll(temp)
                }else{
                    temp.add(this.dataradom[0])
                    pool.remove(this.dataradom[0])
                    val drawn: MutableList<channelrow> = getRandomList(pool,3)
                    temp.addAll(drawn)
                    this.dataradom.clear()
                    this.dataradom.addAll(temp)
                }
            }else{
                // With issuo not "1" but issuo1 "1", entry 1 stays at index 1, with one draw
                // before it and two after. Example: data is A to F and dataradom is [A,B,C,D], so
                // pool without B is [A,C,D,E,F]. Drawing E gives [E,B]; E then leaves the pool,
                // and drawing A and F gives [E,B,A,F].
                if (getParam(this,"issuo1")=="1"){
                    pool.remove(this.dataradom[1])
                    val drawn: MutableList<channelrow> = getRandomList(pool,1)
                    temp.addAll(drawn)
                    temp.add(this.dataradom[1])
                    // Removing the first draw from the pool keeps it from being drawn again after
                    // the kept entry.
                    pool.removeAll(drawn)
                    val drawnAfter: MutableList<channelrow> = getRandomList(pool,2)
                    temp.addAll(drawnAfter)
                    this.dataradom.clear()
                    this.dataradom.addAll(temp)
                }else{
                    // With neither flag set, a fresh draw of 4 from all of data replaces the
                    // subset.
                    this.dataradom.clear()
                    this.dataradom = getRandomList(this.data, 4)
                }
            }
            // All three fragments get the new subset, not only the one being shown.
            onekeyXunFragment.setData(this.dataradom,this)
            twoXunFragment.setData(this.dataradom,this)
            fourFragment.setData(this.dataradom,this)
            return this.dataradom
        }
        return this.data
    }
    // Loads the saved store list and selects the entry whose hkGroupId matches the saved one. It
    // saves that store's id, name and hkGroupId and loads its channels. If none matches, nothing
    // is loaded and the title keeps its text. If several match, each one triggers buildData, and
    // the departmentId check in onSuccess applies only replies for the last match's id.
    private fun storePage() {
        storePageList.clear()
            storePageList.addAll(getstorePageList(this))
            if (storePageList.size>0){
                val hkGroupId = getParam(this, "hkGroupId")
                for (i in storePageList.indices) {
                    if (hkGroupId == storePageList[i].hkGroupId) {
                        setUserParam(this, "departmentId", storePageList[i].id.toString())
                        setUserParam(this, "departmentName", storePageList[i].name)
                        setUserParam(this, "hkGroupId", storePageList[i].hkGroupId)
                        for (k in storePageList.indices) {
                            storePageList[k].checkFlag = false
                        }
                        storePageList[i].checkFlag = true
                        findViewById<TextView>(R.id.title_centre).setText(storePageList[i].name)
                        buildData()
                    }
                }
            }else{
                // With no stores, a toast is shown, no channel request is made and the pager is
                // never set up.
                showToast("暂无店铺",false)
            }



    }
    // Keeps the page flags in step with the selected page and hands the shown fragment the current
    // subset, so a page switch always shows dataradom as it stands.
    val changeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            if (position ==0){
              first= true
                secend=false
                three=false
                onekeyXunFragment.setData(dataradom!!,this@OnekeyXunActivity)
            }else if (position == 1){
                first= false
                secend=true
                three=false
                twoXunFragment.setData(dataradom!!,this@OnekeyXunActivity)
            } else{
                first= false
                secend=false
                three=true
                fourFragment.setData(dataradom!!,this@OnekeyXunActivity)
            }
            for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                val tab: TabLayout.Tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
                val customView = tab.customView as TextView
                tab.position
            }
        }

    }
}
