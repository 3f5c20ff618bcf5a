/*
 * Shows the add-devices screen: two pages in a ViewPager2, filled by DevicesPagerAdapter and
 * linked to a TabLayout through a TabLayoutMediator. initView sets the status bar, loading dialog,
 * title and back button. initData then sets the pager's adapter, registers the page callback and
 * attaches the mediator, which gives each tab a TextView colored by selection. onDestroy undoes
 * the mediator and callback.
 */
package com.garlario.tools.activity.areamanagement

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AddDevicesActivity : BaseActivity() {

    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")
    lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned only in initData and detached in onDestroy, so onDestroy throws if initData never
     * ran.
     */
    lateinit var mediator: TabLayoutMediator
    override fun getLayoutId(): Int {

        // The layout must hold title_centre, title_left, viewPager2 and tabLayout, since every
        // lookup below finds them by ID.
        return R.layout.activity_play_task
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        loadingDialog =
            LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        val title = findViewById<TextView>(R.id.title_centre)
        title.text = "添加设备"
        val titleLeft = findViewById<ImageView>(R.id.title_left)
        titleLeft.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val tabs = arrayOf("手动添加", "自动发现")
        findViewById<ViewPager2>(R.id.viewPager2).apply {
            // No neighbouring pages are built ahead of time, and keeping pages is left to
            // RecyclerView caching.
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        }
        // The tabs array sets both the page count and the labels, and the pages are fragments tied
        // to this activity's fragment manager and lifecycle.
        findViewById<ViewPager2>(R.id.viewPager2).adapter =
            DevicesPagerAdapter(this, tabs, supportFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)

        mediator =
            TabLayoutMediator(
                findViewById(R.id.tabLayout), findViewById(R.id.viewPager2)
            ) { tab: TabLayout.Tab, position ->
                val textView = TextView(this)
                // ColorStateList takes the first state set that matches, and the empty set matches
                // any state. A selected tab therefore gets activeColor and every other tab gets
                // normalColor, so the empty set must stay last.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    activeColor, normalColor
                )

                val colorStateList = ColorStateList(
                    states, colors
                )
                textView.text = tabs[position]
                textView.setTextColor(colorStateList)
                tab.customView = textView

            }
        mediator.attach()
    }
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tabCount = findViewById<TabLayout>(R.id.tabLayout).tabCount
            for (index in 0 until tabCount) {
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.customView as TextView
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.position
            }
        }
    }

    override fun onDestroy() {
        mediator.detach()
        findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }
}
