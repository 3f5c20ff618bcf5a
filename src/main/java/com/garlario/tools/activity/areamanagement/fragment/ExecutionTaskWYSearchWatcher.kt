/*
 * Rebuilds the fragment's shown device or group list each time the search text changes, picking
 * the list by the label given to the constructor. In device mode, the full list datas11 is
 * filtered into datas1 by status (unless isonline is 0), by type (unless istype is 2) and by name.
 * In group mode, groups from datas22 whose names contain the query are copied into datas2. Each
 * path clears the shown list, refills it, calls noData and then notifies the matching adapter.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.text.Editable
import android.text.TextWatcher
import com.garlario.tools.bean.group
import java.util.stream.Collectors

/**
 * Filters the device list or the group list of the fragment by the typed search text.
 */
class ExecutionTaskWYSearchWatcher(private val fragment: ExecutionTaskWYFragment, private val text: String?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Any label other than these two, including null, leaves both lists unchanged.
        when (text) {
            "设备" -> if (s.toString() == "") {
                // The shown list is always refilled from the full list, so deleting characters
                // widens the result again.
                fragment.datas1.clear()
                // When isonline is 0 the status filter is skipped; otherwise only devices whose
                // deviceStatus equals the fragment's deviceStatus are kept.
                if (fragment.isonline != 0) {
                    // When istype is 2 the type filter is skipped; for example, istype 5 keeps
                    // only devices whose deviceTypeValue is 5.
                    if (fragment.istype != 2L) {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus == fragment.deviceStatus }
                                .filter { din -> din.deviceTypeValue == fragment.istype }
                                .collect(Collectors.toList()))
                    } else {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus == fragment.deviceStatus }
                                .collect(Collectors.toList()))
                    }
                } else {
                    if (fragment.istype != 2L) {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceTypeValue == fragment.istype }
                                .collect(Collectors.toList()))
                    } else {
                        // With no status filter, no type filter and an empty query, every device
                        // is shown.
                        fragment.datas1.addAll(fragment.datas11)
                    }
                }
                // noData runs after the refill, so it sees the new contents, and the adapter is
                // told to redraw last.
                fragment.noData()
                fragment.adapter1.notifyDataSetChanged()
            } else {
                fragment.datas1.clear()
                // Same branch choice as the empty-query case, plus a case-sensitive substring test
                // of the query against deviceName.
                if (fragment.isonline != 0) {
                    if (fragment.istype != 2L) {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus == fragment.deviceStatus }
                                .filter { din -> din.deviceName!!.contains(s.toString()) }
                                .filter { din -> din.deviceTypeValue == fragment.istype }
                                .collect(Collectors.toList()))
                    } else {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus == fragment.deviceStatus }
                                .filter { din -> din.deviceName!!.contains(s.toString()) }
                                .collect(Collectors.toList()))
                    }
                } else {
                    if (fragment.istype != 2L) {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceTypeValue == fragment.istype }
                                .filter { din -> din.deviceName!!.contains(s.toString()) }
                                .collect(Collectors.toList()))
                    } else {
                        fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceName!!.contains(s.toString()) }
                                .collect(Collectors.toList()))
                    }
                }
                fragment.noData()
                fragment.adapter1.notifyDataSetChanged()
            }
            "群组" -> if (s.toString() == "") {
                fragment.datas2.clear()
                // An empty query restores every group.
                fragment.datas2.addAll(fragment.datas22)
                fragment.noData()
                fragment.adapter2.notifyDataSetChanged()
            } else {
                // Matches are collected before datas2 is cleared; for example, the query "A" keeps
                // "Area1" but not "area2".
                val data = ArrayList<group>()
                for (i in fragment.datas22.indices) {
                    if (fragment.datas22[i].name!!.contains(s.toString())) {
                        data.add(fragment.datas22[i])
                    }
                }
                fragment.datas2.clear()
                fragment.datas2.addAll(data)
                fragment.noData()
                fragment.adapter2.notifyDataSetChanged()
            }
        }
    }
}
