/*
 * Applies the device-type filter picked from a popup list to the fragment that owns the popup.
 * Each branch sets owner.istype, resets owner.page to 0, rewrites the view111 label and its color,
 * then calls owner.search(). Position 0 clears the filter and paints the label black, and every
 * other position paints it red. Positions 6 to 15 map to fixed type codes and fixed labels. All
 * other positions derive the code from the position and take the label from owner.getTexta.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * parent is used only to reach owner, the fragment whose filter fields and views this listener
 * changes.
 */
class DeviceTypeItemClickListener(private val parent: DevFragmentSelectPopupClickListener) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Positions must follow the order of the popup's items, so inserting an item there shifts
        // every mapping below it.
        if (position == 0) {
            // An empty istype, shown with the "全部" label, is the unfiltered state.
            parent.owner.istype = ""
            // page goes back to 0 on every filter change, so search() does not continue the paging
            // of the previous filter.
            parent.owner.page = 0
            // view!! needs the fragment's view to exist when the popup item is clicked; it throws
            // if the view is null.
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "全部"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.black))
            parent.owner.search()
        } else if (position == 6) {
            // Positions 6 to 15 cannot use the position-minus-one rule of the last branch; for
            // example, position 6 would give "5" there but maps to "110" here.
            parent.owner.istype = "110" //空调网关
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "空调网关"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 7) {
            parent.owner.istype = "111" //空调
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "空调"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 8) {
            parent.owner.istype = "112" //射频网关
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "射频网关"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 9) {
            parent.owner.istype = "113" //自发电开关
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "自发电开关"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 10) {
            parent.owner.istype = "103" //窗帘
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "窗帘"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 11) {
            parent.owner.istype = "118" //窗帘控制器
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "窗帘控制器"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 12) {
            parent.owner.istype = "119" //空开控制器
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "空开控制器"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 13) {
            parent.owner.istype = "120" //空开
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "空开"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 14) {
            parent.owner.istype = "109" //恒温控制器
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "恒温控制器"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else if (position == 15) {
            // The code "6" is also what the last branch would give for position 7, but position 7
            // is taken by its own branch, so only position 15 yields "6".
            parent.owner.istype = "6" //其他
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = "其他"
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        } else {
            // This branch covers positions 1 to 5 and any position above 15. Position 1 gives "0",
            // position 3 gives "2" and position 16 gives "15". getTexta receives the raw position,
            // not position minus one.
            parent.owner.istype = (position - 1).toString()
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view111)
            tv.text = parent.owner.getTexta(position)
            parent.owner.view!!.findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            // search() runs last, after istype, page and the label are updated, so it reads the
            // new filter.
            parent.owner.search()
        }
    }

}
