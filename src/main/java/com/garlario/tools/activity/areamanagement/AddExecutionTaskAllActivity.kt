/*
 * Loads the group list and the device list, then shows them in a two-page tabbed pager. Each list
 * comes from CommonUtil's local copy when that is non-empty; otherwise it is fetched with an OkGo
 * JSON POST scoped to the stored "departmentId". The calls are chained: initView(Bundle?) starts
 * getAllGroupList(), which always moves on to getAllDeviceList(), which always ends in the
 * no-argument initView(). The pages are built only after both steps, and each
 * ExecutionTaskFragment receives datas2 and datas1. The loading dialog is shown only before the
 * group request and is dismissed in the device step.
 */
package com.garlario.tools.activity.areamanagement

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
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
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.fragment.ExecutionTaskFragment
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

class AddExecutionTaskAllActivity : BaseActivity() {
    /**
     * Selected tab text uses activeColor and every other tab uses normalColor, through the
     * ColorStateList built in the mediator.
     */
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")
    /**
     * Assigned only in the no-argument initView(), so onDestroy checks isInitialized before using
     * it.
     */
    lateinit var mediator: TabLayoutMediator
    /**
     * Groups handed to both pages. The network path assigns a new list instead of filling the old
     * one, so the pages get whatever list this field holds when createFragment runs.
     */
    var datas2 = ArrayList<group>()
    /**
     * Devices handed to both pages, replaced in the same way as datas2.
     */
    var datas1 = ArrayList<deviceItemNew>()

    override fun getLayoutId(): Int {
        return R.layout.activity_play_task
    }

    override fun initData() {

    }

    /**
     * Built in initView(Bundle?) before any request, so each later step can show or dismiss it.
     */
    lateinit var loadingDialog: LoadingDialog
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this@AddExecutionTaskAllActivity,
            ContextCompat.getColor(this@AddExecutionTaskAllActivity, R.color.status))

        loadingDialog =
            LoadingDialog.Builder(this@AddExecutionTaskAllActivity).setMessage("加载中...")
                .setCancelable(true).create()

        findViewById<TextView>(R.id.title_centre).text = "添加执行任务"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // The tab bar stays hidden until the pages exist, and the no-argument initView() makes it
        // visible again.
        findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        getAllGroupList()
    }

    /**
     * First step of the chain: fill datas2, then always continue to getAllDeviceList(), whether
     * the data came from the local copy, the server or neither.
     */
    private fun getAllGroupList() {
        datas2.clear()
        datas2.addAll(CommonUtil.getGroupList(this@AddExecutionTaskAllActivity))
        // A non-empty local copy skips the request and the loading dialog entirely.
        if (datas2.size > 0) {
            getAllDeviceList()
        } else {
            try {
                loadingDialog.show()

                val json = JSONObject();
                json.put("curPage", 0);
                json.put("name", "");
                json.put("pageSize", 5000);
                // The id is stored as a string and converted here, and the conversion runs inside
                // the try below.
                json.put("storeId", Common.getParam(this@AddExecutionTaskAllActivity, "departmentId").toLong());


                OkGo.post<ServerResponse<List<group>>>("https://www.company.example/api/lighting/group/getAllList").tag(this@AddExecutionTaskAllActivity)
                    .upJson(json)
                        .execute(object :
                            JsonCallback<ServerResponse<List<group>>>() {
                            // datas2 is replaced only when the server reports success with a
                            // non-empty list. Otherwise it keeps the empty list left by the local
                            // lookup, and a toast explains why.
                            override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                                if (response != null) {
                                    if (response.body().returnSuccess) {
                                        val data = response.body().data
                                        if (data != null && data.isNotEmpty()) {
                                            datas2 = ArrayList<group>()
                                            datas2.addAll(data)
                                        } else {
                                            showToast("暂无数据", false)
                                        }
                                    } else {
                                        showToast(response.body().returnErrMsg, false)
                                    }

                                }
                                // Runs on every success path, so devices and tabs still load even
                                // when no groups came back.
                                getAllDeviceList()

                            }

                            // A failed request also moves on, so the screen is still built with an
                            // empty group list.
                            override fun onError(response: Response<ServerResponse<List<group>>>?) {
                                response?.let {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                                getAllDeviceList()
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Second step: fill datas1, then build the pages through the no-argument initView().
     */
    private fun getAllDeviceList() {
        datas1.clear()
        datas1.addAll(CommonUtil.getdevList(this@AddExecutionTaskAllActivity))
        if (datas1.size > 0) {
            // On the local-copy path no request follows, so the dialog opened by the group step is
            // closed here.
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            initView()
        } else {
            try {
                val json = JSONObject();
                json.put("curPage", 0);
                json.put("name", "");
                json.put("pageSize", 3000);
                json.put("storeId", Common.getParam(this@AddExecutionTaskAllActivity, "departmentId").toLong());

                OkGo.post<ServerResponse<List<deviceItemNew>>>("https://www.company.example/api/lighting/device/getAllList").tag(this@AddExecutionTaskAllActivity)
                    .upJson(json)
                        .execute(object :
                            JsonCallback<ServerResponse<List<deviceItemNew>>>() {
                            override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                                // The dialog is closed before the result is checked, so it goes
                                // away on every success outcome.
                                if (loadingDialog != null && loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                if (response != null) {
                                    if (response.body().returnSuccess) {
                                        val data = response.body().data
                                        if (data != null && data.isNotEmpty()) {
                                            // Copies productId into pid on each device before
                                            // storing, so pid on every item matches productId.
                                            for (element in data.indices) {
                                                data[element].pid = data[element].productId
                                            }
                                            datas1 = ArrayList<deviceItemNew>()
                                            datas1.addAll(data)
                                        } else {
                                            // An empty or failed response still leaves datas1 as a
                                            // fresh empty list before the pages are built.
                                            datas1 = ArrayList<deviceItemNew>()
                                            showToast("暂无数据", false)
                                        }
                                    } else {
                                        datas1 = ArrayList<deviceItemNew>()
                                        showToast(response.body().returnErrMsg, false)
                                    }

                                }
                                // Reached for null, failed and successful responses alike, so the
                                // pages are always built once this callback fires.
                                initView()

                            }

                            override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                                response?.let {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                                if (loadingDialog != null && loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                initView()
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * This overload has no parameters and is not the lifecycle initView(Bundle?); it is called
     * only at the end of getAllDeviceList().
     */
    private fun initView() {
        val tabs = arrayOf("群组", "设备")
        // The default limit leaves offscreen page retention to RecyclerView's default caching.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ){
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 gets the group title and position 1 the device title. Both pages get
                // the same two lists and a null second argument.
                return ExecutionTaskFragment.newInstance(tabs[position], null, datas2, datas1)
            }

        }
        // Paired with the unregister call in onDestroy.
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)

        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        // For each tab, supplies a centred TextView as its custom view, in place of the default
        // tab label.
        mediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewPager2)
        ) { tab, i ->
            val textView = TextView(this@AddExecutionTaskAllActivity)

            // Android uses the first state set that matches. A selected tab matches the first
            // entry and gets activeColor; the empty set matches every other tab, which gets
            // normalColor.
            val myColorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(),
                ),
                intArrayOf(
                    activeColor,
                    normalColor

                )
            )
            textView.text = tabs[i]
            textView.gravity = Gravity.CENTER
            textView.setTextColor(myColorStateList)
            tab.customView = textView

        }
        // Fills the TabLayout from the adapter set above, so it must come after the adapter is
        // assigned.
        mediator.attach()
    }

    /**
     * Detaches the mediator and drops the page callback before the base class tears the activity
     * down.
     */
    override fun onDestroy() {
        // The mediator only exists once the tabs have been set up
        if (::mediator.isInitialized) {
            mediator.detach()
        }
        // The safe call keeps this from failing if the pager view cannot be found.
        findViewById<ViewPager2>(R.id.viewPager2)?.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    /**
     * Page-change listener registered in the no-argument initView(). On each selection it walks
     * every tab and reads its custom TextView and its position.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                val tabAt = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
                val textView = tabAt.customView as TextView
                tabAt.position
            }


        }
    }

}
