/*
 * Lets the user narrow the fragment's device list by status from a popup; it is the counterpart of
 * the type popup. A click creates a SelectPopup, stores it on the fragment and shows it with the
 * view11 label. Choosing a row sets isonline and, for rows other than 0, deviceStatus. It then
 * rebuilds datas1 from the full list datas11 using that status, the current istype unless it is 2,
 * and the name text. It finishes by refreshing the empty state, setting view11's text and colour,
 * and notifying adapter1; the type popup later reads the isonline and deviceStatus left behind.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.stream.Collectors

internal class SelectPopupClickListener(private val fragment: ExecutionTaskWYFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each click replaces selectPopup with a new instance.
        fragment.selectPopup = SelectPopup(
            fragment.requireContext(),
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    position: Int
                ) {
                    // Row 0 removes the status filter by setting isonline to 0; deviceStatus keeps
                    // its old value, but the type popup ignores it while isonline is 0.
                    if (position == 0) {
                        fragment.datas1.clear()
                        fragment.isonline = 0
                        // istype 2 is the value the type popup sets for its "all" row, so a type
                        // filter is added only when istype differs from it.
                        if (fragment.istype != 2L) {
                            // The name filter is a case-sensitive substring test on the current
                            // edt_name text; an empty field keeps every device, and a null
                            // deviceName throws.
                            fragment.datas1.addAll(
                                fragment.datas11.stream()
                                    .filter { din -> din.deviceTypeValue == fragment.istype }
                                    .filter { din ->
                                        din.deviceName!!.contains(
                                            fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                        )
                                    }
                                    .collect(Collectors.toList())
                            )
                        } else {
                            fragment.datas1.addAll(
                                fragment.datas11.stream()
                                    .filter { din ->
                                        din.deviceName!!.contains(
                                            fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                        )
                                    }
                                    .collect(Collectors.toList())
                            )
                        }
                        // Runs after datas1 holds the new result so it reflects the filtered
                        // contents.
                        fragment.noData()
                        fragment.requireView().findViewById<TextView>(R.id.view11).text = "全部"
                        // The label colour marks the choice: black for all, green for online and
                        // red for offline.
                        fragment.requireView().findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.black)
                        )
                        fragment.adapter1.notifyDataSetChanged()
                    } else if (position == 1) {
                        // deviceStatus is set before the stream runs because the filter lambda
                        // reads it from the fragment at that moment.
                        fragment.isonline = 1
                        fragment.datas1.clear()
                        fragment.deviceStatus = "normal"
                        if (fragment.istype != 2L) {
                            // Example: with istype 0L and "A" typed, only devices with status
                            // "normal", type 0 and a name containing "A" are kept.
                            fragment.datas1.addAll(
                                fragment.datas11.stream()
                                    .filter { din -> din.deviceStatus == fragment.deviceStatus }
                                    .filter { din -> din.deviceTypeValue == fragment.istype }
                                    .filter { din ->
                                        din.deviceName!!.contains(
                                            fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                        )
                                    }
                                    .collect(Collectors.toList())
                            )
                        } else {
                            fragment.datas1.addAll(
                                fragment.datas11.stream()
                                    .filter { din -> din.deviceStatus == fragment.deviceStatus }
                                    .filter { din ->
                                        din.deviceName!!.contains(
                                            fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                        )
                                    }
                                    .collect(Collectors.toList())
                            )
                        }
                        fragment.noData()
                        fragment.requireView().findViewById<TextView>(R.id.view11).text = "在线"
                        fragment.requireView().findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.green)
                        )
                        fragment.adapter1.notifyDataSetChanged()
                    } else {
                        // Any position other than 0 or 1 falls here and selects offline devices.
                        fragment.datas1.clear()
                        fragment.isonline = 2
                        fragment.deviceStatus = "offline"
                        if (fragment.istype != 2L) {
                            fragment.datas1.addAll(
                                fragment.datas11.stream()
                                    .filter { din -> din.deviceStatus == fragment.deviceStatus }
                                    .filter { din -> din.deviceTypeValue == fragment.istype }
                                    .filter { din ->
                                        din.deviceName!!.contains(
                                            fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                        )
                                    }
                                    .collect(Collectors.toList())
                            )
                        } else {
                            fragment.datas1.addAll(
                                fragment.datas11.stream()
                                    .filter { din -> din.deviceStatus == fragment.deviceStatus }
                                    .filter { din ->
                                        din.deviceName!!.contains(
                                            fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                        )
                                    }
                                    .collect(Collectors.toList())
                            )
                        }
                        fragment.noData()
                        fragment.requireView().findViewById<TextView>(R.id.view11).text = "离线"
                        fragment.requireView().findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.red)
                        )
                        // The list was mutated in place, so the whole adapter is refreshed rather
                        // than single items.
                        fragment.adapter1.notifyDataSetChanged()
                    }
                }
            }
        )
        // The popup is shown with the status label view11 as its argument, the same view whose
        // text and colour the item handler changes.
        fragment.selectPopup!!.show(fragment.requireView().findViewById<TextView>(R.id.view11))
    }
}
