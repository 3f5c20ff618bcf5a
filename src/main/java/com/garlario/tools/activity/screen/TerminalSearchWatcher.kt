/*
 * Rebuilds the visible list activity.datas from the full list activity.datasall after each edit of
 * the search box. Up to three filters apply: online state, where isonline 2 means any state; type,
 * where istype "all" means any dpi; and name, which must contain the typed text, matched
 * case-sensitively. The adapter is then refreshed and activity.noData() runs.
 */
package com.garlario.tools.activity.screen

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.RequiresApi
import com.garlario.tools.R
import java.util.stream.Collectors

class TerminalSearchWatcher(private val activity: TerminalScreenActivity): TextWatcher {
    /**
     * Java streams need API 24, so callers on older devices must not reach this method.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun afterTextChanged(edt_content: Editable?) {
        // Empty text skips the name filter and applies only the online and type filters.
        if (edt_content.toString() == "") {

            // The list is cleared first so that entries from the last filter are not kept twice.
            activity.datas.clear()
            if (activity.isonline!=2) {
                if (activity.istype != "all") {

                    activity.datas.addAll(activity.datasall.stream().filter { it.isOnLine==activity.isonline }.filter { it.dpi==activity.istype }.collect(Collectors.toList()))
                } else {
                    activity.datas.addAll(activity.datasall.stream().filter { it.isOnLine==activity.isonline }.collect(Collectors.toList()))
                }
            }else{
                if (activity.istype != "all") {
                    activity.datas.addAll(activity.datasall.stream().filter { it.dpi==activity.istype }.collect(Collectors.toList()))
                }else{
                    activity.datas.addAll(activity.datasall)
                }
            }

            activity.adapter.notifyDataSetChanged()
        } else {

            activity.datas.clear()
            if (activity.isonline!=2) {
                if (activity.istype != "all") {
                    // The search text is read again from the edt_content view for each element,
                    // not from the edt_content argument. For example, with isonline 1, istype
                    // "all" and text "A1", the result keeps terminals with isOnLine 1 whose name
                    // contains "A1".
                    activity.datas.addAll(activity.datasall.stream().filter { it.isOnLine==activity.isonline }.filter { it.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) } .filter { it.dpi==activity.istype }.collect(Collectors.toList()))
                } else {
                    activity.datas.addAll(activity.datasall.stream().filter { it.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) } .filter { it.isOnLine==activity.isonline }.collect(Collectors.toList()))
                }
            }else{
                if (activity.istype != "all") {
                    activity.datas.addAll(activity.datasall.stream().filter { it.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) } .filter { it.dpi==activity.istype }.collect(Collectors.toList()))
                }else{
                    activity.datas.addAll(activity.datasall.stream().filter { it.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) } .collect(Collectors.toList()))
                }
            }
            activity.adapter.notifyDataSetChanged()
        }
        // This runs after both branches, so the empty-state check sees the final list.
        activity.noData()
    }

    /**
     * Only afterTextChanged does work; this method and onTextChanged are empty because TextWatcher
     * requires them.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }
}
