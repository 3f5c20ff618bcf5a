/*
 * Responds to a tap in a device-type picker by rebuilding the fragment's visible device list
 * datas1 from the full list datas11, then updating a label and refreshing adapter1. Each position
 * sets the fragment's istype code first, because the type-filter lambdas read that field when they
 * run. All state the handler touches lives on outer.fragment: datas1, datas11, istype, isonline,
 * deviceStatus and adapter1. The listener itself owns none of it. Every branch follows the same
 * order: clear, set istype, filter and add, set the label text and colour, call noData, then
 * notify the adapter.
 */
package com.garlario.tools.fragment

import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.view.View

/**
 * Holds only the handler through which it reaches the fragment. requireView and requireContext are
 * called on every click, so a click that arrives while the fragment has no view throws
 * IllegalStateException.
 */
internal class ExecutionTaskItemClickListener(
    val outer: ExecutionTaskViewCreatedHandler,
) : BaseQuickAdapter.OnItemClickListener {
    // Refills datas1 from datas11 for the picked device type, keeping only devices
    // whose name contains the search text (and whose status matches when isonline is set).
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        // Position 0 applies no type filter at all. istype is still set to 2, but the chain below
        // never compares deviceTypeValue, so every type passes. Example: if datas11 holds "A1"
        // (type 0), "B1" (type 3) and "C2" (type 103) and the search text is "1", the list keeps
        // A1 and B1.
        if (position == 0) {
            // The list is cleared before addAll so it never mixes the results of the previous pick
            // with the new ones.
            outer.fragment.datas1.clear()
            outer.fragment.istype = 2
            // isonline works only as a switch. Any nonzero value adds a check against the
            // fragment's current deviceStatus. Zero ignores status entirely.
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(
                    outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                        .filter {
                            // The name match is a case-sensitive substring test, so an empty
                            // search box keeps every device. deviceName must be non-null on every
                            // device that reaches this check, or the !! throws
                            // NullPointerException. The EditText is looked up again for each
                            // device, so the text used is whatever the field holds at that moment.
                            it.deviceName!!.contains(
                                outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                            )
                        })
            } else {
                outer.fragment.datas1.addAll(
                    outer.fragment.datas11.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            }
            // The label shows the picked category's name. Its colour is reset to gray on every
            // pick, whatever the position.
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "全部"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            // noData runs only after datas1 has been refilled, and before the adapter is told to
            // redraw.
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else if (position == 1) {
            outer.fragment.datas1.clear()
            // istype must be assigned before the filter below. filter on a List runs eagerly right
            // here, and its lambda reads outer.fragment.istype. Moving this assignment after
            // addAll would filter by the previous pick's type.
            outer.fragment.istype = 0
            if (outer.fragment.isonline != 0) {
                // In this branch status is checked first, then type, then name, so the name check
                // and its !! only see devices that already match both. The result is the
                // intersection of all three conditions, whatever the order.
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                // Without the status switch, the name test runs over all of datas11 before the
                // type filter. Every device's name is therefore dereferenced, not only those of
                // the picked type.
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "灯具"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else if (position == 2) {
            outer.fragment.datas1.clear()
            outer.fragment.istype = 3
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "开关"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else if (position == 4) {
            outer.fragment.datas1.clear()
            // Example: with isonline nonzero and search text "lamp", this branch keeps only
            // devices whose deviceStatus equals the fragment's deviceStatus, whose deviceTypeValue
            // is 103 and whose name contains "lamp".
            outer.fragment.istype = 103
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "窗帘"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else if (position == 5) {
            outer.fragment.datas1.clear()
            outer.fragment.istype = 111
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "空调"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else if (position == 6) {
            outer.fragment.datas1.clear()
            outer.fragment.istype = 109
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "恒温控制器"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else if (position == 7) {
            outer.fragment.datas1.clear()
            outer.fragment.istype = 120
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "空开"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            outer.fragment.adapter1.notifyDataSetChanged()
        } else {
            outer.fragment.datas1.clear()
            // This branch catches every position not listed above, including 3 and any position
            // past 7. All of them filter by type code 1.
            outer.fragment.istype = 1
            if (outer.fragment.isonline != 0) {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter { it.deviceStatus == outer.fragment.deviceStatus }
                    .filter { it.deviceTypeValue == outer.fragment.istype }.filter {
                        it.deviceName!!.contains(
                            outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                        )
                    })
            } else {
                outer.fragment.datas1.addAll(outer.fragment.datas11.filter {
                    it.deviceName!!.contains(
                        outer.fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                    )
                }.filter { it.deviceTypeValue == outer.fragment.istype })
            }
            outer.fragment.requireView().findViewById<TextView>(R.id.view111).text = "网关"
            outer.fragment.requireView().findViewById<TextView>(R.id.view111)
                .setTextColor(ContextCompat.getColor(outer.fragment.requireContext(), R.color.gray))
            outer.fragment.noData()
            // The adapter is notified last, after the label and noData, so the list redraws once
            // per click with its final contents.
            outer.fragment.adapter1.notifyDataSetChanged()
        }
    }

}
