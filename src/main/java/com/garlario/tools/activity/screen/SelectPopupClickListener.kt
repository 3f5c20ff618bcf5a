/*
 * Opens a popup of terminal types anchored at the view111 label and refilters the terminal list
 * when a type is picked. The callback writes the choice into the activity's shared istype field.
 * It then rebuilds datas from datasall using the search text and the online state that the status
 * spinner left in isonline. Finally it refreshes the adapter, updates the label and refreshes the
 * empty state.
 */
package com.garlario.tools.activity.screen

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.utils.SelectPopup2
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.stream.Collectors

internal class SelectPopupClickListener(private val activity: TerminalScreenActivity) : View.OnClickListener {


    override fun onClick(view: View) {
        // A new popup is built on every click and stored in the activity's selectPopup2 field,
        // which the show call below reads back.
        activity.selectPopup2 = SelectPopup2(activity, activity.myItems1, { adapter, view, position ->
            if (position == 0) {
                activity.datas.clear()
                activity.istype = "all"

                // An isonline value of 2 means no online filter, so only the search text applies.
                if (activity.isonline == 2) {
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.collect(
                        Collectors.toList()))
                } else {
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.isOnLine == activity.isonline }.filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.collect(
                        Collectors.toList()))
                }
                activity.adapter.notifyDataSetChanged()
                activity.findViewById<TextView>(R.id.view111).text = "全部"
                activity. findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(activity, R.color.black))

            } else {
                activity.datas.clear()
                activity.istype = "" + activity.myItems1[position - 1]
                if (activity.isonline == 2) {
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.dpi == activity.istype }.collect(
                        Collectors.toList()))
                } else {
                    // Combines all three filters, so with isonline 0 and type X only offline
                    // terminals of type X whose name matches remain.
                    activity.datas.addAll(activity.datasall.stream().filter { terminal -> terminal.isOnLine == activity.isonline }.filter { terminal -> terminal.name.contains(activity.findViewById<EditText>(R.id.edt_content).text.toString()) }.filter { terminal -> terminal.dpi == activity.istype }.collect(
                        Collectors.toList()))
                }
                // The label shows the chosen type in place of the all text set in the other
                // branch.
                activity.findViewById<TextView>(R.id.view111).text = "" + activity.myItems1[position - 1]

                activity. findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(activity, R.color.black))

                activity.adapter.notifyDataSetChanged()

            }
            // Runs for both branches so the empty-state view matches the refiltered datas.
            activity.noData()

        })
        activity.selectPopup2!!.show(activity.findViewById<TextView>(R.id.view111))
    }
}
