/*
 * Builds a three-tab message screen: a ViewPager2 with a FragmentStateAdapter supplies one child
 * fragment per title in tabs, and a TabLayoutMediator links it to a TabLayout whose tabs are
 * coloured TextViews. Page 0 is a WarningFragment1 whose reference is kept in warningFragment1 so
 * updata() can refresh it, page 1 is a MusicMsgFragment and page 2 a WarningFragment. A
 * page-change callback stores the selected page as a 1-based tabposition. All wiring happens in
 * onViewCreated after onCreateView inflates the layout, and teardown is split between
 * onDestroyView and onDestroy.
 */
package com.garlario.tools.fragment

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
import com.garlario.tools.utils.ManagerActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MessageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated and detached in onDestroy.
     */
    lateinit var mediator: TabLayoutMediator
    private val activeColor = Color.parseColor("#369AFE") //被选中时颜色
    private val normalColor: Int = Color.parseColor("#333333") // 未选中时颜色
    /**
     * The instance created for page 0 is kept so that page 0 and updata() refer to the same fragment.
     */
    var warningFragment1: WarningFragment1 = WarningFragment1.newInstance()
    /**
     * Starts at 1 to match page 0, and onPageSelected keeps it at position + 1; for example,
     * selecting the last tab (position 2) sets 3.
     */
    var tabposition: Int = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_message, container, false)
        ManagerActivity.instance.addActivity(this.activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The left title icon is made INVISIBLE rather than GONE, so it keeps its space and the
        // centred title does not shift.
        requireView().findViewById<TextView>(R.id.title_centre).setText("消息提醒")
        requireView().findViewById<ImageView>(R.id.title_left).visibility = View.INVISIBLE
        // The order of these titles fixes the page order and count; getItemCount returns its size,
        // 3.
        val tabs = arrayOf("预警消息", "音乐消息", "安防消息")
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, so neighbouring pages are not created
        // ahead of time and retention is left to RecyclerView caching.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).setOffscreenPageLimit(-1)
        // The adapter uses childFragmentManager and the view lifecycle, so the pages belong to
        // this fragment's view and are torn down with it.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).setAdapter(object :
            FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0){
                    // Keeps the new instance, so updata() reaches the
                    // page on screen.
                    WarningFragment1.newInstance().also { warningFragment1 = it }
                } else if (position == 1) {
                    // Position 1 gets the music page with its own tab title.
                    MusicMsgFragment.newInstance(tabs[position])
                } else {
                    // Position 2, or any other position, gets a WarningFragment with the matching
                    // title.
                    WarningFragment.newInstance(tabs[position])
                }
            }
            override fun getItemCount(): Int {
                return tabs.size
            }
        })
        // Unregistered again in onDestroyView.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        // Fixed mode with fill gravity spreads the three tabs evenly across the width instead of
        // letting them scroll.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setTabMode(TabLayout.MODE_FIXED)
        requireView().findViewById<TabLayout>(R.id.tabLayout).setTabGravity(TabLayout.GRAVITY_FILL)
        // attach() must come after setAdapter, because TabLayoutMediator throws an
        // IllegalStateException if the ViewPager2 has no adapter yet.
        mediator = TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.viewPager2),
            object: TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val textView = TextView(context)
                    val colors = intArrayOf(
                        activeColor,
                        normalColor
                    )
                    // ColorStateList takes the first matching state set, so the selected state
                    // must come first. The empty set matches every state and acts as the fallback:
                    // a selected tab gets activeColor and every other tab gets normalColor.
                    val states = arrayOfNulls<IntArray>(2)
                    states[0] = intArrayOf(android.R.attr.state_selected)
                    states[1] = intArrayOf()
                    val colorStateList = ColorStateList(states, colors)
                    textView.text = tabs[position]
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(colorStateList)
                    // The custom view replaces the tab's default label, and onPageSelected later
                    // casts it back to TextView.
                    tab.customView = textView
                }
           })
        mediator.attach()
    }

    /**
     * Refreshes the page-0 instance that the adapter last created; until the adapter creates that
     * page, this is the instance built when the field was initialised.
     */
    fun updata(){
        warningFragment1.onRefresh()

    }

    /**
     * For each tab, the custom view is cast to TextView with !!, so every tab must have had its
     * TextView set in onConfigureTab, or this throws.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for(i in 0 until requireView().findViewById<TabLayout>(R.id.tabLayout).getTabCount()) {
                val mTab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)
                val view: TextView = mTab?.getCustomView()!! as TextView
                tabposition = position+1
            }
        }
    }

    /**
     * The view still exists during onDestroyView, so requireView can reach the pager to remove the
     * callback.
     */
    override fun onDestroyView() {
        requireView().findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroyView()
    }

    override fun onDestroy() {

        if (mediator != null) {
            mediator.detach()
        }
        // The safe call skips this when no view is present; by onDestroy the view is normally
        // gone.
        if (view?.findViewById<ViewPager2>(R.id.viewPager2) != null) {
            view!!.findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback);
        }
        super.onDestroy()
    }
}
