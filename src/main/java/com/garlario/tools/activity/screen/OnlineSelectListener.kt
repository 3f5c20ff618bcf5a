/*
 * Rebuilds the terminal list when the online-status spinner changes. Each branch stores the chosen
 * status in the activity's shared isonline field. It then refills datas from the full datasall
 * list, filtered by the search text in edt_content, the current istype and, for positions 1 and 2,
 * the online flag, and tells the adapter to redraw. The type popup listener reads the same
 * isonline and istype fields, so both filters stay combined whichever one changes last.
 */
package com.garlario.tools.activity.screen

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.garlario.tools.R
import java.util.stream.Collectors

internal class OnlineSelectListener(private val activity: TerminalScreenActivity) : AdapterView.OnItemSelectedListener {


    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        // Positions map to isonline values 2, 1 and 0, where 2 means no online filter, a value the
        // type popup also checks; any other position leaves datas untouched.
        when (position) {
            0 -> {
                // datas is the list behind the adapter, so it is cleared and refilled in place
                // instead of being replaced.
                activity.datas.clear()
                activity.isonline = 2
                if (activity.istype != "all") {
                    // Keeps terminals whose name contains the search text and whose dpi equals the
                    // selected type, with no online filter.
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.dpi == activity.istype }.collect(
                        Collectors.toList()))
                } else {

                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.collect(
                        Collectors.toList()))
                }
                activity.adapter.notifyDataSetChanged()
            }
            1 -> {
                activity.datas.clear()
                activity.isonline = 1
                if (activity.istype != "all") {
                    // Same as position 0 plus isOnLine equal to 1, so with type X only online
                    // terminals of type X remain.
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.dpi == activity.istype }.filter { terminal -> terminal.isOnLine == activity.isonline }.collect(
                        Collectors.toList()))
                } else {
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.isOnLine == activity.isonline }.collect(
                        Collectors.toList()))
                }
                activity.adapter.notifyDataSetChanged()
            }
            2 -> {
                activity.isonline = 0
                activity.datas.clear()
                if (activity.istype != "all") {
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.dpi == activity.istype }.filter { terminal -> terminal.isOnLine == activity.isonline }.collect(
                        Collectors.toList()))
                } else {
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.isOnLine == activity.isonline }.collect(
                        Collectors.toList()))
                }
                activity.adapter.notifyDataSetChanged()
            }

        }
        // Runs after every selection, including positions outside 0 to 2, so the empty-state view
        // matches the current datas.
        activity.noData()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
