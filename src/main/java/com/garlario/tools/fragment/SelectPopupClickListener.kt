/*
 * On click, shows a three-choice SelectPopup anchored on view11 that refilters the fragment's
 * device list. The chosen position rebuilds datas1 from the full list datas11. Position 0 keeps
 * every status, 1 keeps deviceStatus "normal" and any other position keeps "offline". Each branch
 * also keeps only names containing the current edt_name text and, unless istype is 2, only devices
 * whose deviceTypeValue equals istype. It then records the choice in isonline, calls noData,
 * relabels and recolours view11, and notifies adapter1. All state read and written lives in the
 * ExecutionTaskFragment passed in.
 */
package com.garlario.tools.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup
import java.util.stream.Collectors

class SelectPopupClickListener(private val taskFragment: ExecutionTaskFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(taskFragment) {
            // Only the third lambda argument, the chosen row position, decides the filter; a new
            // popup replaces selectPopup on every click.
            selectPopup = SelectPopup(
                requireContext()
            ) { _, _, position ->
                if (position == 0) {
                    // Clearing first means datas1 holds only this filter's result, while datas11
                    // stays the unfiltered source.
                    datas1.clear()
                    // This branch leaves deviceStatus untouched, so it keeps whatever the last
                    // status choice set.
                    isonline = 0
                    // An istype of 2 skips the type filter; for example, istype 1 with search text
                    // "lamp" keeps only type-1 devices whose name contains "lamp". Empty search
                    // text matches every name, the match is case-sensitive, and a null deviceName
                    // throws at !!.
                    if (istype != 2L) {
                        datas1.addAll(
                            datas11.stream()
                                .filter { di -> di.deviceTypeValue == istype }
                                .filter { di ->
                                    di.deviceName!!.contains(
                                        requireView().findViewById<EditText>(
                                            R.id.edt_name
                                        ).text.toString()
                                    )
                                }
                                .collect(Collectors.toList())
                        )

                    } else {
                        // Same name filter without the type check, which applies when istype is 2.
                        datas1.addAll(
                            datas11.stream()
                                .filter { di ->
                                    di.deviceName!!.contains(
                                        requireView().findViewById<EditText>(
                                            R.id.edt_name
                                        ).text.toString()
                                    )
                                }
                                .collect(Collectors.toList())
                        )
                    }
                    // Called only after datas1 is refilled, so it sees the new list.
                    noData()
                    requireView().findViewById<TextView>(R.id.view11).text = "全部"
                    requireView().findViewById<TextView>(R.id.view11).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    // A full notifyDataSetChanged is used because the whole list content was
                    // replaced.
                    adapter1.notifyDataSetChanged()
                } else if (position == 1) {
                    isonline = 1
                    datas1.clear()

                    // Set before filtering because the filter lambdas read this fragment field,
                    // and it stays set for later filtering.
                    deviceStatus = "normal"
                    if (istype != 2L) {
                        datas1.addAll(
                            datas11.stream()
                                .filter { di -> di.deviceStatus == deviceStatus }
                                .filter { di -> di.deviceTypeValue == istype }
                                .filter { di ->
                                    di.deviceName!!.contains(
                                        requireView().findViewById<EditText>(
                                            R.id.edt_name
                                        ).text.toString()
                                    )
                                }
                                .collect(Collectors.toList())
                        )
                    } else {
                        datas1.addAll(
                            datas11.stream()
                                .filter { di -> di.deviceStatus == deviceStatus }
                                .filter { di ->
                                    di.deviceName!!.contains(
                                        requireView().findViewById<EditText>(
                                            R.id.edt_name
                                        ).text.toString()
                                    )
                                }
                                .collect(Collectors.toList())
                        )
                    }
                    // As with position 0, noData follows the refill and precedes the label change.
                    noData()
                    requireView().findViewById<TextView>(R.id.view11).text = "在线"
                    requireView().findViewById<TextView>(R.id.view11).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.green
                        )
                    )
                    adapter1.notifyDataSetChanged()
                } else {
                    datas1.clear()
                    isonline = 2
                    // Same pattern as "normal": the field is updated first, then the filters below
                    // compare each device against it.
                    deviceStatus = "offline"
                    if (istype != 2L) {
                        datas1.addAll(
                            datas11.stream()
                                .filter { di -> di.deviceStatus == deviceStatus }
                                .filter { di -> di.deviceTypeValue == istype }
                                .filter { di ->
                                    di.deviceName!!.contains(
                                        requireView().findViewById<EditText>(
                                            R.id.edt_name
                                        ).text.toString()
                                    )
                                }
                                .collect(Collectors.toList())
                        )
                    } else {
                        datas1.addAll(
                            datas11.stream()
                                .filter { di -> di.deviceStatus == deviceStatus }
                                .filter { di ->
                                    di.deviceName!!.contains(
                                        requireView().findViewById<EditText>(
                                            R.id.edt_name
                                        ).text.toString()
                                    )
                                }
                                .collect(Collectors.toList())
                        )
                    }
                    noData()
                    requireView().findViewById<TextView>(R.id.view11).text = "离线"
                    requireView().findViewById<TextView>(R.id.view11).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        )
                    )
                    adapter1.notifyDataSetChanged()
                }
            }
            // The popup is anchored on view11, the same view whose text and colour each choice
            // rewrites.
            selectPopup!!.show(requireView().findViewById(R.id.view11))
        }
    }
}
