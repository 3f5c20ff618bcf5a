/*
 * Handles taps on a list of device categories by rebuilding the fragment's datas1 list from
 * datas11. Each tapped position picks a deviceTypeValue code and stores it in the fragment's
 * istype. Items are kept only if they match that type (position 0 keeps every type), contain the
 * text typed in edt_name, and, when isonline is non-zero, have the fragment's deviceStatus. The
 * label view111 is then set to the chosen category in gray, noData runs and adapter1 is notified.
 * All state lives on holder.fragment, so the fragment's view and context must exist when a tap
 * arrives.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.deviceItemNew
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.stream.Collectors

/**
 * The holder is kept only to reach its fragment. Every read and write below goes through
 * holder.fragment, so the listener has no state of its own and uses the fragment's current fields
 * at the moment of each tap.
 */
class ExecutionTaskWYItemClickListener(private val holder: ExecutionTaskWYOnViewCreated):BaseQuickAdapter.OnItemClickListener {
    /**
     * Only position is used, and adapter and view are ignored, so the meaning of each row is fixed
     * by the hardcoded positions below. Every branch repeats the same steps in the same order:
     * clear datas1, set istype, refill datas1, relabel view111, call noData, then notify adapter1.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Positions map to type codes as follows: 0→2 (no type filter), 1→0, 2→3, 4→103, 5→111,
        // 6→109 and 7→120. Position 3 and any position of 8 or more reach the else branch and use
        // code 1.
        when (position) {
            0 -> {
                //全部
                holder.fragment.datas1.clear()
                // This branch still writes 2 into istype, so anything that later reads istype sees
                // 2. No deviceTypeValue filter is applied below, however, so items of any type
                // pass.
                holder.fragment.istype = 2
                // datas1 is cleared before datas11 is streamed, so the two must be separate list
                // objects. If they were the same list, the stream would read an already empty list
                // and the result would stay empty.
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        // With isonline non-zero, an item must have a deviceStatus equal to the
                        // fragment's deviceStatus and a deviceName containing the edt_name text.
                        // For example, the search text "A" keeps "Hall A" but not "hall a",
                        // because contains is case-sensitive. An empty search box keeps every
                        // name, because any string contains the empty string.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        // With isonline at zero, the status check is skipped and only the name
                        // filter applies. Every item reaching the name filter must have a non-null
                        // deviceName, since !! throws NullPointerException otherwise. The
                        // fragment's view must also exist for view!!. The EditText is looked up
                        // again for each item, but it yields the same text throughout one tap.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    }
                )
                // view111 shows the chosen category name. The same TextView is looked up twice,
                // once to set its text and once to set its color.
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "全部"
                // The color is resolved through requireContext, which throws IllegalStateException
                // if the fragment is no longer attached when the tap is handled.
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                // noData runs only after datas1 holds the filtered result, so it sees the new
                // contents rather than the cleared list.
                holder.fragment.noData()
                // The whole data set is reported as changed because datas1 was rebuilt from
                // scratch, and no per-item change range is tracked.
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            1 -> {
                //灯具
                holder.fragment.datas1.clear()
                // istype must be set before the stream runs, because the type filter reads
                // holder.fragment.istype inside its lambda when collect executes. Assigning it
                // afterward would filter by the code of the previously chosen category.
                holder.fragment.istype = 0
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        // The filters run in the order status, then type, then name. For position
                        // 1, an item with deviceTypeValue 0, the matching status and a name
                        // containing the search text is kept, while an otherwise identical item
                        // with deviceTypeValue 3 is dropped.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        // Here the name filter comes before the type filter. Each filter tests one
                        // item on its own and the stream is sequential, so this order changes
                        // neither which items survive nor their relative order from datas11.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                // Every branch sets the label text and color the same way apart from the text
                // itself, so view111 shows the category of the last tapped position.
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "灯具"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            2 -> {
                //开关
                holder.fragment.datas1.clear()
                // Code 3 is what the type filters below compare deviceTypeValue against, and it
                // stays stored in istype after the tap.
                holder.fragment.istype = 3
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                // After this relabel, noData and the adapter notification follow in the same order
                // as in every other branch.
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "开关"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            4 -> {
                //窗帘
                holder.fragment.datas1.clear()
                // Position 4 maps to code 103. Position 3 has no branch of its own and falls
                // through to the else branch with code 1.
                holder.fragment.istype = 103
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        // Only items with deviceTypeValue 103 survive, subject to the same status
                        // and name rules as in every other branch.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "窗帘"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            5 -> {
                //空调
                holder.fragment.datas1.clear()
                // Code 111 keeps only items whose deviceTypeValue equals 111, so an empty datas1
                // results when datas11 holds none of them.
                holder.fragment.istype = 111
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "空调"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            6 -> {
                //恒温控制器
                holder.fragment.datas1.clear()
                // Code 109 is written before the stream so that the lazily evaluated type filter
                // compares against 109 rather than the previous code.
                holder.fragment.istype = 109
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "恒温控制器"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            7 -> {
                //空开
                holder.fragment.datas1.clear()
                // Code 120 applies to position 7, the highest position with its own branch.
                holder.fragment.istype = 120
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "空开"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
            else -> {
                //网关
                holder.fragment.datas1.clear()
                // This branch handles position 3, every position from 8 upward, and any other
                // value not listed above. All of them filter for deviceTypeValue 1.
                holder.fragment.istype = 1
                holder.fragment.datas1.addAll(
                    if (holder.fragment.isonline != 0) {
                        // The same three filters apply here as in the other typed branches. With
                        // isonline non-zero, an item must have type 1, the fragment's deviceStatus
                        // and a name containing the search text.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew -> din.deviceStatus.equals(holder.fragment.deviceStatus) }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .collect(Collectors.toList())
                    } else {
                        // With isonline at zero, the only rules are type 1 and the name match, in
                        // that order of effect regardless of how the filters are arranged.
                        holder.fragment.datas11.stream()
                            .filter { din: deviceItemNew ->
                                din.deviceName!!.contains(
                                    holder.fragment.view!!.findViewById<EditText>(
                                        R.id.edt_name
                                    ).text.toString()
                                )
                            }
                            .filter { din: deviceItemNew -> din.deviceTypeValue == holder.fragment.istype }
                            .collect(Collectors.toList())
                    }
                )
                holder.fragment.view!!.findViewById<TextView>(R.id.view111).text = "网关"
                holder.fragment.view!!.findViewById<TextView>(R.id.view111)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.fragment.requireContext(),
                            R.color.gray
                        )
                    )
                // As in every branch, noData and the notification come last, after datas1 and the
                // label have been updated.
                holder.fragment.noData()
                holder.fragment.adapter1.notifyDataSetChanged()
            }
        }
    }

}
