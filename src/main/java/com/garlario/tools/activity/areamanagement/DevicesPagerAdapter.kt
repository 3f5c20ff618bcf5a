/*
 * Supplies the add-devices pages as fragments, one per tab label, and passes each fragment its
 * label.
 */
package com.garlario.tools.activity.areamanagement

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garlario.tools.fragment.AutoFragment
import com.garlario.tools.fragment.ManuaFragment

class DevicesPagerAdapter(
    private val activity: AddDevicesActivity, private val tabs: Array<String>,
    manager: FragmentManager, lifecycle: Lifecycle,
) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the manual page and any other position is the automatic one, so with two
        // tabs position 1 gets AutoFragment.
        return if (position == 0) ManuaFragment.newInstance(tabs[position])
        else AutoFragment.newInstance(tabs[position])
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

}
