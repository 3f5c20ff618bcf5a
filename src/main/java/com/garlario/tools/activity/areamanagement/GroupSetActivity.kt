/*
 * Builds a two-page tabbed screen for a device group. The outer initView reads room, store, area,
 * group and a string list from the launching intent, then the private initView builds a ViewPager2
 * whose two pages are device-group fragments and links it to a TabLayout through a
 * TabLayoutMediator that gives each tab a colored TextView. The extras must be read before pages
 * are created, because createFragment reads these fields only when a page is built and
 * force-unwraps array and group. The mediator and the page callback are set up in initView and
 * released in onDestroy.
 */
package com.garlario.tools.activity.areamanagement

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.fragment.DeviceGroupFragment
import com.garlario.tools.activity.areamanagement.fragment.DeviceGroupFragment1
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.group
import com.garlario.tools.utils.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class GroupSetActivity : BaseActivity() {
    /**
     * Filled from the required "roomId" extra; the !! on that read throws if the extra is absent.
     */
    var roomId: String = ""
    lateinit var mediator: TabLayoutMediator
    /**
     * Handed to both fragments; it must be non-null by the time ViewPager2 creates a page, or
     * createFragment throws.
     */
    var array: ArrayList<String>? = null
    /**
     * Both ids fall back to 0 when their extras are missing; only the first page receives areaId.
     */
    var storeId: Long = 0
    var areaId: Long = 0
    lateinit var areaTree: AreaTree
    var group: group? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_play_task
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        // Unchecked cast of the serializable extra; a missing extra leaves null, which only fails
        // later in createFragment.
        array = intent.getSerializableExtra("array") as ArrayList<String>?
        roomId = intent.getStringExtra("roomId")!!
        storeId = intent.getLongExtra("storeId", 0)
        areaId = intent.getLongExtra("areaId", 0)
        group = intent.getParcelableExtra("group")
        val toolTitle: TextView = findViewById(R.id.title_centre)
        toolTitle.text = "群组设置"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        initView()
    }
    /**
     * Property initializers run at construction, so these colors are ready before any tab is
     * configured.
     */
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val ftTitle = arrayOf("设备变更", "群组设备")
        // Keeps ViewPager2's default offscreen behaviour rather than preloading neighbouring
        // pages.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                // The page count comes from the title array, so tabs and pages stay in step; every
                // position other than 0 falls to the else branch.
                return ftTitle.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 creates DeviceGroupFragment with areaId, and position 1 creates
                // DeviceGroupFragment1, which is not given areaId.
                return if (position == 0) {
                    DeviceGroupFragment.newInstance(roomId, array!!,group!!,storeId,areaId)
                } else {
                    DeviceGroupFragment1.newInstance(roomId, array!!,group!!,storeId)
                }

            }
        }
        // Registered on every run of initView and removed again in onDestroy.
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        // After attach, the mediator calls the strategy once per adapter item, so it sees
        // positions 0 and 1.
        mediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById(R.id.viewPager2),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val textView: TextView = TextView(this)

                // 定义TabLayout的颜色列表
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                // States and colors pair by index: a selected tab matches the first set and gets
                // activeColor, while the empty set matches any other state and gives normalColor;
                // swapping them would make every tab normalColor.
                val colors = intArrayOf(activeColor, normalColor)
                val colorStateList = ColorStateList(states, colors)

                // 设置TextView的文本颜色
                textView.text = ftTitle[position]
                textView.gravity = Gravity.CENTER
                textView.setTextColor(colorStateList)
                // The custom view replaces the tab's default label, so the title text is set here
                // instead of through tab.text.
                tab.customView = textView
            })
        // Must follow the adapter assignment, because TabLayoutMediator requires ViewPager2 to
        // have an adapter when it attaches.
        mediator.attach()
    }

    private val changeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                val tabLayout1 = findViewById<TabLayout>(R.id.tabLayout)
                val tabCount = tabLayout1.tabCount
                for (j in 0 until tabCount) {
                    val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(j)
                    // Each tab is expected to carry a TextView as its custom view
                    val customView = tab!!.customView as TextView
                }
            }
        }

    override fun initData() {
    }

    /**
     * Detaching and unregistering before super.onDestroy removes the listeners this screen added
     * to the tab layout and pager.
     */
    override fun onDestroy() {
        mediator.detach()
        findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }
}
