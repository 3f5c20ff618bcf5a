/*
 * Shows a plan's play tasks in four swipeable tabs and opens the task editor for the tab in view.
 * initView wires the title bar and reads the plan id from the launching intent. initData builds
 * one DayPlayFragment per tab label with that id and links the pager to the tab strip. The page
 * callback keeps type in step with the visible tab, and onDestroy detaches the mediator and
 * removes the callback.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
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
import com.garlario.tools.fragment.DayPlayFragment
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PlayTaskActivity : BaseActivity() {
    /**
     * Tab text colour for the selected tab; normalColor is used for every other state.
     */
    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")
    lateinit var mediator: TabLayoutMediator
    lateinit var loadingDialog: LoadingDialog
    /**
     * One-based index of the visible tab, sent to EditTaskActivity as "type"; it starts at 1 to
     * match the first page.
     */
    var  type =1;




    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

         loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()
        findViewById<TextView>(R.id.title_centre).apply {
            text = "播放任务"
        }
        findViewById<ImageView>(R.id.title_left).apply {
            setOnClickListener { finish() }
        }

        findViewById<ImageView>(R.id.iv_map_nearby).apply {
            visibility = View.VISIBLE
            // id and type are read at tap time, so the editor gets the current tab and the id
            // assigned below, even though this listener is set up first.
            setOnClickListener {
                val intent = Intent(this@PlayTaskActivity, EditTaskActivity::class.java)
                intent.putExtra("planId",this@PlayTaskActivity.id)
                intent.putExtra("type",type)
                startActivity(intent)
            }
        }
        if (intent!=null){
            // A missing "id" extra leaves id at 0.
            id=intent!!.getLongExtra("id",0)
        }

    }
    var id:Long=0

    override fun initData() {
        val tabs: Array<String> =
            arrayOf<String>("日常播放", "节假日播放", "日常插播", "节假日插播");
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, so no extra off-screen pages are
        // requested.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit=-1
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Each page gets its tab label and the plan id; id is read when the page is
                // created, not when the adapter is set.
                return DayPlayFragment.newInstance(tabs[position], id)
            }

            override fun getItemCount(): Int {
                return tabs.size
            }
        }

        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        mediator =
            TabLayoutMediator(
                findViewById<TabLayout>(R.id.tabLayout),
                findViewById<ViewPager2>(R.id.viewPager2)
            ) { tab, position ->
                val tabTextView = TextView(this)

                // The selected state comes before the empty set because the empty set matches any
                // state and the first matching entry wins.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                val colors = intArrayOf(activeColor, normalColor)
                val colorStateList = ColorStateList(states, colors)

                tabTextView.text = tabs.get(position)
                tabTextView.gravity = Gravity.CENTER
                tabTextView.setTextColor(colorStateList)
                tab.customView = tabTextView
            }
        // attach() fills the TabLayout from the adapter and calls the lambda once per page, so
        // each tab gets its own coloured TextView.
        mediator.attach()
    }

    override fun onDestroy() {
        // The mediator is detached and the callback removed before super, so the pager and tabs
        // stop calling back into this activity.
        mediator.detach()

        findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }



    private val changeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Maps the page index to type: position 0 gives 1, and the last page, position 3,
                // gives 4.
                type=position+1
                for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                    val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
                    val tabTextView = tab.customView as TextView
                    val isSelected = (tab.position == position)

                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_task
    }

}
