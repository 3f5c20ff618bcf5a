/*
 * Shows a two-tab message screen, with security messages on the first page and music messages on
 * the second. A ViewPager2 supplies the pages, and a TabLayoutMediator links it to the tab strip.
 * The mediator gives each tab a custom text view whose color follows its selected state. A
 * page-change callback records the current page as the 1-based tabposition, and onDestroy detaches
 * the mediator and unregisters that callback.
 */
package com.garlario.tools.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.fragment.MusicMsgFragment
import com.garlario.tools.fragment.WarningFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MessageActivity : BaseActivity() {
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")
    /**
     * 1-based index of the shown page: 1 for the security page and 2 for the music page. It starts
     * at 1 to match the first page.
     */
    var tabposition = 1

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_centre).text = "消息提醒"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        val tabs = arrayOf("安防消息", "音乐消息")
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            // Position 0 gets the security fragment; any other position, which here can only be 1,
            // gets the music fragment.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0)
                    WarningFragment.newInstance(tabs[position])
                else
                    MusicMsgFragment.newInstance(tabs[position])
            }
        }
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        mediator = TabLayoutMediator(
            findViewById(R.id.tabLayout), findViewById(R.id.viewPager2
            )
        ) { tab, position ->
            val tv = TextView(this@MessageActivity)
            // The selected-state entry must come first, because the empty array matches every
            // state; listed first, it would make selected tabs #333333 too.
            val type = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colorList = ColorStateList(type, intArrayOf(activeColor, normalColor))
            tv.text = tabs[position]
            tv.gravity = Gravity.CENTER
            tv.setTextColor(colorList)
            tab.customView = tv
        }
        mediator.attach()
    }

    /**
     * Property initializers run when the activity is constructed, so this callback already exists
     * by the time initView registers it.
     */
    private val changeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val cnt: Int = findViewById<TabLayout>(R.id.tabLayout).tabCount
                for (i in 0 until cnt) {
                    val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)
                    val tv = tab!!.customView as TextView
                    // For example, selecting page 1 sets tabposition to 2.
                    tabposition = position + 1
                    if (tab.position == position) {
                    } else {
                    }

                }
            }
        }

    /**
     * Assigned in initView and read in onDestroy, so an activity destroyed before initView ran
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var mediator: TabLayoutMediator
    override fun onDestroy() {
        mediator.detach()
        if (findViewById<ViewPager2>(R.id.viewPager2) != null) {
            findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(
                changeCallback
            )
        }
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.activity_static_message

    override fun initData() {}
}
