/*
 * Shows three statistics tabs in a ViewPager2 whose pages are three fragment instances created
 * together with this fragment, so updata() can refresh them directly. onViewCreated wires the
 * title bar icon to open MessageActivity, sets the pager adapter, registers changeCallback and
 * attaches a TabLayoutMediator that gives each tab a coloured TextView. onPageSelected records the
 * selected page as a 1-based tabposition. The callback is registered in onViewCreated and
 * unregistered in onDestroyView, and the mediator attached there is detached in onDestroy, so
 * those teardown calls depend on onViewCreated having run first.
 */
package com.garlario.tools.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garlario.tools.R
import com.garlario.tools.activity.MessageActivity
import com.garlario.tools.utils.ManagerActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StatisticsFragment : Fragment() {
    var agree = false

    private val activeColor = Color.parseColor("#369AFE")
    private val normalColor = Color.parseColor("#333333")

    lateinit var mediator: TabLayoutMediator
    /**
     * These are created with the fragment rather than by the adapter. createFragment hands back
     * these same instances, which is what lets updata() reach the live pages.
     */
    var dataFragment = DataFragment.newInstance()
    var dataFragment1 = DataFragment1.newInstance()
    var dataFragment2 = DataFragment2.newInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_message, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    /**
     * Holds the 1-based index of the selected page, e.g. page 0 gives 1. It starts at 1 to match
     * the first page.
     */
    var tabposition = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_message)
        requireView().findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            startActivity(Intent(activity, MessageActivity::class.java))
        }

        requireView().findViewById<TextView>(R.id.title_centre).text = "示例"
        requireView().findViewById<ImageView>(R.id.title_left).visibility = View.INVISIBLE

        val tabs = arrayOf("数据总览", "店铺能耗", "安防客流")
        // -1 is ViewPager2's default limit, which leaves offscreen pages to the RecyclerView's
        // normal caching.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = -1
        requireView().findViewById<ViewPager2>(R.id.viewPager2).adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 or 1 falls through to dataFragment2. With getItemCount
                // at 3, that is only position 2.
                return if (position == 0) {
                    dataFragment
                } else if (position == 1) {
                    dataFragment1
                } else {
                    dataFragment2
                }
            }
        }
        requireView().findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)

        requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        requireView().findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        // Each tab gets a TextView whose ColorStateList shows activeColor while the tab is
        // selected and normalColor otherwise. The selection styling therefore follows the tab
        // state without any code in the page callback.
        mediator = TabLayoutMediator(requireView().findViewById(R.id.tabLayout), requireView().findViewById(R.id.viewPager2)) { tab, position ->
            val textView = TextView(context)
            val colors = intArrayOf(activeColor, normalColor)
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colorStateList = ColorStateList(states, colors)
            textView.text = tabs[position]
            textView.gravity = Gravity.CENTER
            textView.setTextColor(colorStateList)
            tab.customView = textView
        }
        // attach() builds the tabs from the adapter's item count, so it has to come after the
        // adapter is set.
        mediator.attach()
    }

    /**
     * Refreshes all three pages, including ones not on screen, because they are held as fields
     * rather than looked up from the pager.
     */
    fun updata() {
        dataFragment.onRefresh()
        dataFragment1.onRefresh()
        dataFragment2.onRefresh()
    }

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (tabHeaderIndex in 0 until requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                val tabAt = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabHeaderIndex)!!
                tabAt.customView as TextView
                // Written on each loop pass but depends only on position, so the final value is
                // position + 1.
                tabposition = position + 1
                tabAt.position
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the pager stops calling back into this
        // fragment once its view is torn down.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detaching removes the links the mediator set up between the TabLayout and the pager.
        mediator.detach()
        // The fragment's view is normally already gone at this point
        val pager = view?.findViewById<ViewPager2>(R.id.viewPager2)
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(changeCallback)
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): StatisticsFragment {
            // Follows the same empty-argument pattern as the other fragments, and no arguments are
            // read.
            val fragment = StatisticsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
