/*
 * Hosts a two-page ViewPager2 with a TabLayout. Page 0 is OneKeyWYCFragment, and page 1 is a
 * ScreenWYCFragment built with the roomId taken from the launching intent. TabLayoutMediator gives
 * each tab a custom TextView whose text color follows the tab's selected state through a
 * ColorStateList. roomId is read before the pager is built because the page-1 factory uses it.
 * onDestroy detaches the mediator and unregisters the page callback that initView set up.
 */
package com.garlario.tools.activity.areamanagement.wylight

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
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.utils.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SwitchSetActivity : BaseActivity() {
    /**
     * Text colors for the selected tab and for every other tab, used by the ColorStateList built
     * in the mediator.
     */
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")
    var roomId=""

    lateinit var mediator: TabLayoutMediator
    lateinit var areaTree: AreaTree

    override fun getLayoutId(): Int {
        return R.layout.activity_play_task
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // The !! throws if the intent carries no "roomId" string extra.
        roomId = intent.getStringExtra("roomId")!!

        findViewById<TextView>(R.id.title_centre).text = "选择智能任务"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        initView()
    }

    private fun initView() {
        val tabs = arrayOf("一键执行", "场景")
        // The default limit lets ViewPager2 create off-screen pages only through its normal
        // caching, without explicitly preloading neighbours.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // Position 0 gives the one-key page; any other position, which can only be 1 because
            // there are two items, gives the scene page for roomId.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) OneKeyWYCFragment.newInstance()
                else ScreenWYCFragment.newInstance(roomId)
            }


            // Ties the page count to the tabs array, so the mediator's tabs[pos] lookup never runs
            // past the array.
            override fun getItemCount(): Int {
                return tabs.size
            }
        }
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        mediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewPager2)
        ) { tab, pos ->
            val textView = TextView(this)
            // The ColorStateList picks the first matching entry: the selected state gets
            // activeColor, and the empty state set matches everything else. If the empty set were
            // listed first, activeColor would never be used.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    activeColor,
                    normalColor
                )
            )
            textView.text = tabs[pos]
            textView.gravity = Gravity.CENTER
            textView.setTextColor(colorStateList)
            tab.customView = textView
        }
        // Creates the tabs from the adapter and links tab selection with paging. It must come
        // after the adapter is set, because TabLayoutMediator.attach throws IllegalStateException
        // when the ViewPager2 has no adapter.
        mediator.attach()
    }


    private val changeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
                val view = tab.customView
                // The cast works only because the mediator gave every tab a TextView as its
                // customView.
                val textView = view as TextView

                if (tab.position == position) {
                } else {
                }
            }
        }
    }

    override fun onDestroy() {
        // Both calls undo what initView set up, before the activity itself is torn down.
        mediator.detach()
        findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    override fun initData() {

    }


}
