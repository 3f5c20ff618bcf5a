/*
 * Edits one UniData record made of three LedBean lists (lighting, screen and music), shows each
 * list on its own ViewPager2 page and posts the whole record to the server on save. The record
 * comes from the "data" intent extra or starts empty. Its three lists are made non-null before the
 * activity registers for sticky EventBus lists, whose first item's type decides which list grows.
 * A caller invokes setisEdt before sending a replacement, so the subscriber can drop the old entry
 * first. Selecting a page pushes that page's current list into its fragment, and Save sends the
 * record to an update or an add endpoint depending on the "type" extra.
 */
package com.garlario.tools.activity.universe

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
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EdtUniverseActivity : BaseActivity() {
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")
    lateinit var mediator: TabLayoutMediator
    var unidata: UniData? = null
    /**
     * Stays true only until the next onResume; while true, the subscriber removes the entry at
     * index from the led or music list before appending, but never from lighting.
     */
    var idedt = false
    var index = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_edyuni
    }

    override fun initData() {}
    /**
     * Each fragment is created once with the activity, and createFragment hands back these same
     * instances, so setData always targets the fragment the pager shows.
     */
    var lightFragment = LightFragment.newInstance()
    var ledDevFragment = LedDevFragment.newInstance()
    var musicFragment = UniMusicFragment.newInstance()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "设置类型"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).text = "保存"
        // type 1 updates an existing entry, anything else adds a new one
        findViewById<TextView>(R.id.title_right_2).setOnClickListener {
            // type holds the "type" extra, which defaults to 1 when absent, so a missing extra
            // sends an update rather than an add.
            if (type == 1) {
                try {
                    val gson = Gson()
                    // storeId is copied from the stored "departmentId" parameter just before
                    // serialization, so the posted JSON always carries the current value.
                    unidata!!.storeId = Common.getParam(this@EdtUniverseActivity, "departmentId")
                    OkGo.post<ServerResponse<List<group>>>("https://service.example/api/app/updateExecution")
                        .tag(this)
                        .upJson(gson.toJson(unidata))
                        .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                            override fun onSuccess(response: Response<ServerResponse<List<group>>>) {
                                // The screen closes only when the body reports returnSuccess; any
                                // other reply leaves it open with no message.
                                if (response != null && response.body().returnSuccess) {
                                    showToast("修改成功！", false)
                                    finish()
                                }
                            }

                            override fun onError(response: Response<ServerResponse<List<group>>>) {}
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val gson = Gson()
                    unidata!!.storeId = Common.getParam(this@EdtUniverseActivity, "departmentId")
                    OkGo.post<ServerResponse<List<group>>>("https://service.example/api/app/addExecution")
                        .tag(this)
                        .upJson(gson.toJson(unidata))
                        .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                            override fun onSuccess(response: Response<ServerResponse<List<group>>>) {
                                if (response != null && response.body().returnSuccess) {
                                    showToast("添加成功！", false)
                                    finish()
                                }
                            }

                            override fun onError(response: Response<ServerResponse<List<group>>>) {}
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The nullable cast turns a missing extra into null, which the next check replaces with a
        // fresh UniData.
        unidata = intent.getSerializableExtra("data") as UniData?
        type = intent.getIntExtra("type", 1)
        if (unidata == null){
            unidata = UniData()
        }
        // Filling in empty lists lets the subscriber, the remove methods and the page callback
        // index them without null checks.
        if (unidata!!.lighting == null) unidata!!.lighting = mutableListOf<UniData.LedBean>()
        if (unidata!!.led == null) unidata!!.led = mutableListOf<UniData.LedBean>()
        if (unidata!!.music == null) unidata!!.music = mutableListOf<UniData.LedBean>()
        // A pending sticky list is delivered during register, so unidata is set up first.
        EventBus.getDefault().register(this)
        val tabs = arrayOf("灯光与空调", "屏幕", "音乐")
        // -1 is ViewPager2's default limit, leaving off-screen page retention to the
        // RecyclerView's own caching.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = -1
        findViewById<ViewPager2>(R.id.viewPager2).adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // Position 0 is lighting and 1 is screen; every other position, including 2, falls
                // through to music.
                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        lightFragment
                    } else if (position == 1) {
                        ledDevFragment
                    } else {
                        musicFragment
                    }
                }

                override fun getItemCount(): Int {
                    return tabs.size
                }
            }
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        findViewById<TabLayout>(R.id.tabLayout).tabMode =
            TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tabLayout).tabGravity =
            TabLayout.GRAVITY_FILL
        mediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewPager2)
        ) { tab, i ->
            val tabView = TextView(this)
            // ColorStateList uses the first state set that matches, so selected tabs get
            // activeColor and the empty set catches every other state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected), intArrayOf()
            )
            val colors = intArrayOf(activeColor, normalColor)
            val list = ColorStateList(states, colors)
            tabView.text = tabs[i]
            tabView.gravity = Gravity.CENTER
            tabView.setTextColor(list)
            tab.customView = tabView
        }
        mediator.attach()
    }

    /**
     * Because the subscription is sticky, a list posted before register ran is still delivered on
     * the main thread during registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(data: MutableList<UniData.LedBean>) {
        // The list goes where its first item's type points: 3 to lighting, 1 to led, anything else
        // to music. For example, with idedt true and index 2, a two-item type-1 list removes
        // led[2] and appends both items at the end.
        if (data.isNotEmpty()) {
            if (data[0].type == 3) {
                unidata!!.lighting.addAll(data)
                lightFragment.setData(unidata!!.lighting, this)
            } else if (data[0].type == 1) {
                if (idedt) unidata!!.led.removeAt(index)
                unidata!!.led.addAll(data)
                ledDevFragment.setData(unidata!!.led, this)
            } else {
                if (idedt) unidata!!.music.removeAt(index)
                unidata!!.music.addAll(data)
                musicFragment.setData(unidata!!.music, this)
            }
        }
        // Clearing every sticky event, even after an empty list, keeps the same list from being
        // delivered again on a later registration.
        EventBus.getDefault().removeAllStickyEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The flag and index are read by the next onMessageEvent for the led or music list.
     */
    fun setisEdt(isedt: Boolean, index: Int) {
        idedt = isedt
        this.index = index
    }

    /**
     * The position must lie within the list, or removeAt throws IndexOutOfBoundsException; the
     * fragment is not updated here.
     */
    fun removelight(position: Int) {
        unidata!!.lighting.removeAt(position)
    }

    fun removeled(position: Int) {
        unidata!!.led.removeAt(position)
    }

    fun removemusci(position: Int) {
        unidata!!.music.removeAt(position)
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means an edit flag only affects events handled before the activity next
        // returns to the foreground.
        idedt = false
    }

    /**
     * Re-sending the list on every page selection keeps each fragment in step with changes the
     * subscriber made while its page was off screen.
     */
    private val changeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                lightFragment.setData(unidata!!.lighting, this@EdtUniverseActivity)
            } else if (position == 1) {
                ledDevFragment.setData(unidata!!.led, this@EdtUniverseActivity)
            } else {
                musicFragment.setData(unidata!!.music, this@EdtUniverseActivity)
            }
            for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                val tab =
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)
                // Every tab's custom view is the TextView set in the mediator callback, so this
                // cast matches what attach created.
                val customView = tab!!.customView
                val titleTextView = customView as TextView
                if (tab.position == position) {
                    //其实也可以采用修改大小、颜色的方式加强被选中和未选中的标签的对比度
                } else {
                    //其实也可以采用修改大小、颜色的方式加强被选中和未选中的标签的对比度
                }
            }
        }
    }
    /**
     * A value of 1 selects the update endpoint on save, and any other value selects add; initView
     * overwrites it from the intent.
     */
    var type = 1
}
