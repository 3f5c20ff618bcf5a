package com.garlario.tools.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garlario.tools.activity.areamanagement.wylight.SwitchFragment

/** The keys of a gateway wall switch, one page a key, titled for the tab strip. */
class SwitchPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<SwitchFragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
