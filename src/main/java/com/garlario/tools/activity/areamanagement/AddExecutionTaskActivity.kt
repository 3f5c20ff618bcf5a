/*
 * Shows a screen that loads one room's groups and then its devices from the server, and builds a
 * two-page swipeable view with tabs in which each page gets both lists. The public initView reads
 * the AreaTree extra and starts the group request. Both the success and the error path of the
 * group request go on to the device request. The device request's success path calls the private
 * initView, which waits one second, dismisses the loading dialog and attaches the tabs. datas2 and
 * datas1 are shared state: the network callbacks fill them and the fragments read them when they
 * are created.
 */
package com.garlario.tools.activity.areamanagement

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.fragment.ExecutionTaskFragment
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import org.json.JSONObject

class AddExecutionTaskActivity : BaseActivity() {

    /**
     * Shown when the group request starts and dismissed either by the device error path or by the
     * delayed tab setup.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Colour for the selected tab's text; normalColor below is used for every other tab, both
     * through the ColorStateList in onConfigureTab.
     */
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")

    /**
     * Taken from the "areaTree" intent extra; its roomId and storeId limit both requests, and it
     * is passed to every page fragment.
     */
    lateinit var areaTree: AreaTree

    /**
     * Only assigned inside the delayed tab setup, so onDestroy checks isInitialized before
     * detaching.
     */
    lateinit var mediator : TabLayoutMediator

    /**
     * Groups from the first request; replaced only when the server returns a non-empty list,
     * otherwise the initial empty list stays.
     */
    var datas2: ArrayList<group> = ArrayList()
    /**
     * Devices; on every successful response this is replaced with a fresh list, which is empty
     * when data is null or empty or returnSuccess is false.
     */
    var datas1: ArrayList<deviceItemNew> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // Cancelable, so the user can dismiss it while the requests are still running.
        val builder = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true)
        loadingDialog= builder.create()
        val tv = findViewById<TextView>(R.id.title_centre)
        tv.text = "添加执行任务"
        val tvBack = findViewById<ImageView>(R.id.title_left)
        tvBack.setOnClickListener {
            finish()
        }

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // Hidden until the delayed setup builds the tabs and makes them visible.
        tabLayout.visibility = View.GONE
        // The extra must be present and must be an AreaTree, because the result is cast to a
        // non-null type.
        areaTree = intent.getSerializableExtra("areaTree") as AreaTree

        // Both branches load the same data; the only difference is that for intentType 11 the tab
        // bar stays hidden until the tabs are built.
        if (areaTree.intentType == 11L) {
            getAllGroupList()
        } else {
            //查询群组设备列表
            getAllGroupList()
            tabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 获取所有群组列表
     */
    private fun getAllGroupList() {
        // Exceptions thrown while building or sending the request are only printed.
        try {
            loadingDialog.show()

            val json = JSONObject()
            json.put("curPage", 0);
            json.put("name", "");
            // curPage 0 with pageSize 5000 asks for everything in one large page instead of
            // paging.
            json.put("pageSize", 5000);
            json.put("roomId", areaTree.roomId);
            json.put("storeId", areaTree.storeId);
            OkGo.post<ServerResponse<List<group>>>("https://www.smartlight.example/api/lighting/group/getAllList").tag(this).upJson(json)
                .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                        if (response != null) {
                            // On a server-side failure the message is shown and datas2 keeps its
                            // previous contents.
                            if (response.body().returnSuccess) {
                                val dataSource = response.body().data
                                if (dataSource != null && dataSource.isNotEmpty()) {
                                    datas2 = ArrayList()
                                    datas2.addAll(dataSource)
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Runs whatever the result, so a failed group load does not block the
                        // device load.
                        getAllDeviceList()
                    }

                    override fun onError(response: Response<ServerResponse<List<group>>>?) {
                        // Group request errors are silent; the screen goes on with whatever datas2
                        // already holds.
                        getAllDeviceList()
                    }
                })
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取所有设备列表
     */
    private fun getAllDeviceList() {
        try {
            val json = JSONObject()
            json.put("curPage", 0);
            json.put("name", "");
            // The device request uses a single page of 3000.
            json.put("pageSize", 3000);
            json.put("roomId", areaTree.roomId);
            json.put("storeId", areaTree.storeId);
            OkGo.post<ServerResponse<List<deviceItemNew>>>("https://www.smartlight.example/api/lighting/device/getListApp").tag(this).upJson(json)
                .execute(object : JsonCallback<ServerResponse<List<deviceItemNew>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                val dataSource = response.body().data
                                if (dataSource != null && dataSource.isNotEmpty()) {
                                    datas1 = ArrayList()
                                    datas1.addAll(dataSource)
                                } else {
                                    datas1 = ArrayList()
                                }
                            }else {
                                datas1 = ArrayList()
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Calls the private no-argument initView, not the BaseActivity override,
                        // so the tabs are built once the device list is settled.
                        initView()
                    }

                    override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                        // On a device error the exception message is shown and the dialog is
                        // closed; the tabs are never built, so mediator stays uninitialized.
                        response?.let { PhoneInfoUtils.showToast(it.exception.message, false) }

                        if (loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                    }

                })
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView(){
        // The block runs 1000 ms later on the looper of the thread that created the Handler.
        Handler().postDelayed({
            // The activity may have closed during the delay; returning avoids touching its views
            // and fragment manager.
            if (isFinishing || isDestroyed) {
                return@postDelayed
            }
            if (loadingDialog.isShowing){
                loadingDialog.dismiss()
            }
            // Tab切换
            val ss = arrayOf("群组", "设备")
            val viewPager2 = findViewById<ViewPager2>(R.id.viewPager2)
            // With the default limit, no extra offscreen pages are kept alive beyond what
            // RecyclerView caches.
            viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            viewPager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

                override fun createFragment(position: Int): Fragment {
                    // The position picks the title ("群组" for 0, "设备" for 1); every page receives
                    // the same areaTree and both lists.
                    return ExecutionTaskFragment.newInstance(
                        ss[position],areaTree, datas2, datas1
                    )
                }

                override fun getItemCount(): Int {
                    return ss.size
                }
            }

            //给TabLayout设置监听事件
            viewPager2.registerOnPageChangeCallback(changeCallback)

            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.visibility = View.VISIBLE
            //设置tab模式，当前为系统默认模式
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            // The mediator creates one tab per adapter item and gives each one a custom TextView.
            mediator  = TabLayoutMediator(tabLayout, viewPager2, object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        val textView =  TextView(this@AddExecutionTaskActivity)

                        // ColorStateList uses the first matching state set, and the empty set
                        // matches anything, so it must come last or selected tabs would never get
                        // activeColor.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_selected),  // 选中状态
                            intArrayOf()  // 默认状态
                        )

                        val colors = intArrayOf(
                            activeColor,  // 选中状态颜色
                            normalColor   // 默认状态颜色
                        )

                    val colorStateList = ColorStateList(states, colors)
                    textView.text= ss[position]//设置文字
                    textView.gravity= Gravity.CENTER//设置文字参数
                    textView.setTextColor(colorStateList)



                        //自定义tab内容区域
                    tab.customView = textView
                }

            })
            // attach fills the tabs from the adapter and keeps them in sync with the pager, so the
            // adapter must already be set.
            mediator.attach()
        }, 1000)



    }

    /**
     * On each page change this visits every tab and casts its custom view to TextView, which
     * relies on onConfigureTab having set one; text colour itself follows selection through the
     * ColorStateList.
     */
    val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tabLayout =  findViewById<TabLayout>(R.id.tabLayout)
            for (index in 0..<tabLayout.tabCount) {
                val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)
                val customView = tab!!.customView
                val textView = customView as TextView
                when(tab.position){

                    else -> {

                    }

                }
            }
        }
    }

    override fun onDestroy() {
        // The mediator only exists once the tabs have been set up
        if (::mediator.isInitialized) {
            mediator.detach()
        }
        // The pager comes from the layout, so this lookup works even when the delayed setup never
        // ran.
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager2)
        viewPager2.unregisterOnPageChangeCallback(changeCallback!!)
        super.onDestroy()
    }

    /**
     * This layout must contain title_centre, title_left, tabLayout and viewPager2, which the code
     * looks up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_play_task
    }

    /**
     * Empty; loading starts from initView instead.
     */
    override fun initData() {
    }
}
