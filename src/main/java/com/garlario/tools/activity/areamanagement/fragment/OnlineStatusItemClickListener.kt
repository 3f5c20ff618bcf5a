/*
 * Applies the online-status filter picked in the popup that OnlineStatusClickListener opens. Each
 * branch sets owner.isonline, resets owner.page to 0, updates the view11 label and its color, then
 * calls owner.search(). Position 0 clears the filter with a black label, and position 1 sets "1"
 * with a green label.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineStatusItemClickListener(private val parent: OnlineStatusClickListener) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (position == 0) {
            parent.owner.isonline = ""
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view11)
            tv.text = "全部"
            parent.owner.view!!.findViewById<TextView>(R.id.view11)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.black))
            parent.owner.search()
        } else if (position == 1) {
            parent.owner.isonline = "1" //在线
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view11)
            tv.text = "在线"
            parent.owner.view!!.findViewById<TextView>(R.id.view11)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.green))
            parent.owner.search()
        } else {
            parent.owner.isonline = "2" //离线
            parent.owner.page = 0
            val tv = parent.owner.view!!.findViewById<TextView>(R.id.view11)
            tv.text = "离线"
            parent.owner.view!!.findViewById<TextView>(R.id.view11)
                .setTextColor(ContextCompat.getColor(parent.owner.requireContext(), R.color.red))
            parent.owner.search()
        }
    }
}
