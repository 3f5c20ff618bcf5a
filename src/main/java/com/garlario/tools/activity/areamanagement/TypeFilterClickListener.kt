/*
 * Opens the type popup under the view111 label and applies the chosen device-type filter. Each row
 * maps to a type code written to istype. Then page resets to 0, view111 shows the row's label, and
 * getDevices1 reloads. Row 0 clears the filter. Rows 6 through 15 carry fixed codes and labels.
 * Every other row takes its code from its position and its label from getTexta.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class TypeFilterClickListener(private val activity: NobelongActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.selectPopup1 =
            SelectPopup1(activity, object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Row 0 gives an empty istype and a black label. Rows 6 to 15 use the fixed
                    // codes below. All other rows fall to the else branch. Every non-zero row
                    // colors the label red.
                    when (position) {
                        0 -> {
                            activity.istype=""
                            // page is reset in every branch before getDevices1, so each new filter
                            // reloads from the first page.
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "全部"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.black
                                )
                            )
                            activity.getDevices1()
                        }

                        // Rows 6 to 15 do not follow the position-minus-one rule of the else
                        // branch. Example: row 6 would give "5" under that rule but is set to
                        // "110" here.
                        6->{
                            activity.istype="110"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "空调网关"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        7->{
                            activity.istype="111"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "空调"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        8->{
                            activity.istype="112"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "射频网关"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        9->{
                            activity.istype="113"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "自发电开关"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        10->{
                            activity.istype="103"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "窗帘"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        11->{
                            activity.istype="118"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "窗帘控制器"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        12->{
                            activity.istype="119"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "空开控制器"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        13->{
                            activity.istype="120"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "空开"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        14->{
                            activity.istype="109"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "恒温控制器"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        15->{
                            // Row 15 sets the code "6". The else branch would produce "6" only for
                            // row 7, which is handled above as "111", so "6" is reached only from
                            // row 15.
                            activity.istype="6"
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = "其他"
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            activity.getDevices1()
                        }

                        else->{
                            // The code is the position minus one as text. Example: row 1 gives
                            // "0", row 5 gives "4", and a row past 15 such as 16 gives "15". The
                            // label comes from getTexta for the same position rather than from a
                            // fixed string.
                            activity.istype=(position-1).toString()
                            activity.page = 0
                            activity.findViewById<TextView>(R.id.view111).text = activity.getTexta(position)
                            activity.findViewById<TextView>(R.id.view111).setTextColor(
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
        // The popup is kept on the activity as selectPopup1 and shown anchored to view111, the
        // label the branches above rewrite.
        activity.selectPopup1!!.show(activity.findViewById<TextView>(R.id.view111))
    }
}
