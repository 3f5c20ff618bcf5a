/*
 * Lets the user narrow the fragment's device list by type from a popup, then rebuilds the shown
 * list. A click creates a new SelectPopup2, stores it on the fragment and shows it with the
 * view111 label. Choosing a row sets istype and rebuilds datas1 from the full list datas11. The
 * filter uses the type, the name text and, when isonline is 1 or 2, the deviceStatus chosen in the
 * status popup. Type and status are kept as shared fragment state, so each popup's filter combines
 * with the other popup's last choice.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.stream.Collectors

internal class SelectPopup2ClickListener(private val fragment: ExecutionTaskWYFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each click builds a fresh popup and overwrites selectPopup1, so the field refers to the
        // most recently opened one.
        fragment.selectPopup1 = SelectPopup2(
            fragment.requireContext(),
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    position: Int
                ) {
                    // Row 0 sets istype to 2, which the status popup also treats as meaning no
                    // type filter, so only status and name are applied here.
                    if (position == 0) { //全部
                        fragment.page= 1
                        fragment.istype=2
                        // isonline 0 means no status filter; 1 and 2 both filter on deviceStatus,
                        // whose value ("normal" or "offline") is set by the status popup.
                        if (fragment.isonline==0) {
                            fragment.datas1.clear()
                            // An empty name field keeps every device, since any string contains
                            // the empty string; a device with a null deviceName throws here.
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }else if (fragment.isonline==1) {
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus==fragment.deviceStatus }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }else{
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus==fragment.deviceStatus }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }
                        // Called only after datas1 is rebuilt, so it sees the new filtered
                        // contents.
                        fragment.noData()
                        fragment.requireView().findViewById<TextView>(R.id.view111).text = "全部"
                        // datas1 was changed in place, so the adapter is told to redraw the whole
                        // list.
                        fragment.adapter1.notifyDataSetChanged()
                    } else if (position == 1) {//左侧灯
                        fragment.page= 1
                        // istype is assigned before filtering because the filter lambdas read
                        // fragment.istype when the stream runs; e.g. with isonline 1, deviceStatus
                        // "normal" and name text "A", only normal type-1 devices whose name
                        // contains "A" are kept.
                        fragment.istype=1L
                        if (fragment.isonline==0) {
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceTypeValue==fragment.istype }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }else if (fragment.isonline==1) {
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus==fragment.deviceStatus }.filter { din -> din.deviceTypeValue==fragment.istype }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }else{
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus==fragment.deviceStatus }.filter { din -> din.deviceTypeValue==fragment.istype }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }
                        fragment.noData()
                        fragment.requireView().findViewById<TextView>(R.id.view111).text = "左侧灯"
                        fragment.adapter1.notifyDataSetChanged()
                    } else {//右侧灯
                        fragment.page= 1
                        fragment.istype=0L
                        if (fragment.isonline==0) {
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceTypeValue==fragment.istype }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }else if (fragment.isonline==1) {
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus==fragment.deviceStatus }.filter { din -> din.deviceTypeValue==fragment.istype }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }else{
                            fragment.datas1.clear()
                            fragment.datas1.addAll(fragment.datas11.stream().filter { din -> din.deviceStatus==fragment.deviceStatus }.filter { din -> din.deviceTypeValue==fragment.istype }.filter { din -> din.deviceName!!.contains(fragment.requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }.collect(Collectors.toList()))
                        }
                        fragment.noData()
                        fragment.requireView().findViewById<TextView>(R.id.view111).text = "右侧灯"
                        fragment.adapter1.notifyDataSetChanged()
                    }
                }
            }
        )
        // The popup is shown with the type label view111 as its argument, the same view whose text
        // the item handler rewrites.
        fragment.selectPopup1!!.show(fragment.requireView().findViewById<TextView>(R.id.view111))
    }
}
