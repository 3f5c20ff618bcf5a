/*
 * Opens the status popup under the view11 label and applies the chosen online-status filter to the
 * activity's device list. Choosing a row writes isonline, resets page to 0, updates view11's text
 * and color, and then calls getDevices1 to reload.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class StatusFilterClickListener(private val activity: NobelongActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.selectPopup = SelectPopup(activity, object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Row 0 clears the filter and turns the label black. Row 1 sets "1" in green. Any
                // other row sets "2" in red, so only three distinct results exist. Example: row 2
                // gives isonline "2" and the label 离线.
                when (position) {
                    0 -> {
                        activity.isonline=""
                        // page goes back to 0 before getDevices1, so the reload starts from the
                        // first page under the new filter.
                        activity.page = 0
                        activity.findViewById<TextView>(R.id.view11).text = "全部"
                        activity.findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black
                            )
                        )
                        activity.getDevices1()
                    }
                    1 -> {
                        activity.isonline="1"
                        activity.page = 0
                        activity.findViewById<TextView>(R.id.view11).text = "在线"
                        activity.findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.green
                            )
                        )
                        activity.getDevices1()
                    }
                    else -> {
                        activity.isonline="2"
                        activity.page = 0
                        activity.findViewById<TextView>(R.id.view11).text = "离线"
                        activity.findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.red
                            )
                        )
                        activity.getDevices1()
                    }
                }
            }
        })
        // The popup is kept on the activity and shown anchored to the view11 label, which the
        // branches above rewrite.
        activity.selectPopup!!.show(activity.findViewById<TextView>(R.id.view11))
    }
}
