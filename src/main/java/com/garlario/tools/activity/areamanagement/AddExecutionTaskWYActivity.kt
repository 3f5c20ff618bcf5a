/*
 * Lets the user add an execution task for one area by loading that area's groups and then its
 * devices, and showing them on two tabbed pages. initView reads the area from the intent and
 * starts getAllGroupList. When that request finishes, with or without data, it starts
 * getAllDeviceList. Only a successful device response goes on to the private initView(), which
 * builds the pager a second later. The two loaded lists are kept in fields, and each page fragment
 * takes them at the moment it is created.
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
import com.garlario.tools.activity.areamanagement.fragment.ExecutionTaskWYFragment
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

class AddExecutionTaskWYActivity : BaseActivity() {


    /**
     * Assigned only inside the delayed pager build, so it stays uninitialized if the device
     * request fails or the activity closes before that build runs; onDestroy checks for this.
     */
    lateinit var mediator: TabLayoutMediator
    lateinit var areaTree: AreaTree
    lateinit var loadingDialog: LoadingDialog
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")


    override fun getLayoutId(): Int {
        return R.layout.activity_play_task
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()
        findViewById<TextView>(R.id.title_centre).text = "添加执行任务"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        // The cast requires the caller to put an AreaTree under "areaTree". Every request below
        // reads its roomId and storeId.
        this.areaTree = intent.getSerializableExtra("areaTree") as AreaTree
        // Both branches load the same data. For type 11 the tab layout stays hidden until the
        // pager build shows it; any other type shows it straight away.
        if (areaTree.intentType == 11L) {
            this.getAllGroupList()
        } else {
            getAllGroupList()
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Group list handed to every page. It starts empty and is replaced only by a non-empty
     * successful response.
     */
    var datas2 = ArrayList<group>()
    private fun getAllGroupList() {
        try {
            // The dialog stays up across both requests and is dismissed either by the pager build
            // or by the device request's error path.
            loadingDialog.show()
            val obj = JSONObject()
            obj.put("curPage", 0)
            obj.put("name", "")
            // A single page with a large size is meant to fetch the whole list in one call.
            obj.put("pageSize", 5000)
            obj.put("roomId", areaTree.roomId)
            obj.put("storeId", areaTree.storeId)
            OkGo.post<ServerResponse<List<group>>>("https://www.lighting-api.example/api/lighting/group/getAllList")
                .tag(this)
                .upJson(obj)
                .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<group>>>) {
                        response?.let {
                            if (it.body().returnSuccess) {
                                it.body().data?.let {
                                    if (it.isNotEmpty()) {
                                        datas2 = ArrayList()
                                        datas2.addAll(it)
                                    }
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Runs after success, failure and an empty list alike, so devices always
                        // load after groups, whatever the group outcome.
                        getAllDeviceList()
                    }

                    override fun onError(response: Response<ServerResponse<List<group>>>) {
                        // A group request error only skips the group data; the device request
                        // still runs.
                        getAllDeviceList()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Device list handed to every page. Unlike datas2, it is replaced by a fresh list on every
     * successful response, empty when the server returns no data or reports failure.
     */
    var datas1 = ArrayList<deviceItemNew>()
    private fun getAllDeviceList() {
        try {
            val obj = JSONObject()
            obj.put("curPage", 0)
            obj.put("name", "")
            obj.put("pageSize", 3000)
            obj.put("roomId", areaTree.roomId)
            obj.put("storeId", areaTree.storeId)
            OkGo.post<ServerResponse<List<deviceItemNew>>>("https://www.lighting-api.example/api/lighting/device/getListApp")
                .tag(this)
                .upJson(obj)
                .execute(object : JsonCallback<ServerResponse<List<deviceItemNew>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>) {
                        response?.let {
                            if (it.body().returnSuccess) {
                                if (it.body().data != null && it.body().data.size > 0) {
                                    datas1 = ArrayList()
                                    datas1.addAll(it.body().data)
                                } else {
                                    datas1 = ArrayList()
                                }
                            } else {
                                datas1 = ArrayList()
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Only the device success path reaches the pager build.
                        initView()
                    }

                    // On error the loading dialog is closed and the pager is never built, so the
                    // screen keeps its empty pager.
                    override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>) {
                        response?.let {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds the pager and its tabs a second after the lists have loaded
    private fun initView() {
        Handler().postDelayed({
            // The post runs a second later, so the activity may already be finishing or destroyed;
            // building views and fragments then is skipped.
            if (isFinishing || isDestroyed) return@postDelayed
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            val ss = arrayOf("群组", "设备")
            // The default limit: pages are created as they are reached rather than kept ahead.
            findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // createFragment reads datas2 and datas1 when a page is first created, not when this
            // adapter is made. Position 0 gets the first title and the group list; position 1 gets
            // the second.
            findViewById<ViewPager2>(R.id.viewPager2).adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return ExecutionTaskWYFragment.newInstance(ss[position], areaTree, datas2, datas1)
                }

                override fun getItemCount(): Int {
                    return ss.size
                }
            }
            findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
            findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
            mediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewPager2)) { tab, position ->
                val tabView = TextView(this)
                // A ColorStateList picks the first state set that matches. The empty set matches
                // every state, so it must come last. A selected tab gets activeColor, and every
                // other tab falls through to normalColor.
                val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
                val colors = intArrayOf(activeColor, normalColor)
                val defaultColors = ColorStateList(states, colors)
                tabView.text = ss[position]
                tabView.gravity = Gravity.CENTER
                tabView.setTextColor(defaultColors)
                tab.customView = tabView
            }
            // Attaching creates one tab for each adapter item, two here, and runs the block above
            // for each tab.
            mediator.attach()
        }, 1000)
    }

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                // The `!!` and the cast rely on every tab having a TextView custom view, as set in
                // the mediator's block.
                val tabView = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.customView as TextView
            }
        }
    }

    override fun initData() {


    }


    override fun onDestroy() {
        // The check is needed because mediator is a lateinit that the delayed build may never have
        // set.
        if (::mediator.isInitialized) {
            mediator.detach()
        }
        findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }


}
