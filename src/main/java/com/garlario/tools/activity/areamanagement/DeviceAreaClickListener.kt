/*
 * Handles a click that moves the marked devices of the activity into a chosen area. When at least
 * one entry of `dataTuya` has `isRnFind` set, it opens a full-width bottom dialog holding three
 * lists, built from `data3`, `data2` and `data1`. Picking a row in any list passes that row's
 * roomId and name to `activity.relation`. It then drops every marked device from `dataTuya`,
 * refreshes the activity's list and its empty state, and closes the dialog. All state lives in the
 * activity; this listener keeps only its reference.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceArealocalAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class DeviceAreaClickListener(private val activity: NobelongActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Counts the marked devices. With none marked, only a toast is shown and no dialog opens.
        var s=0
        for (i in 0 until activity.dataTuya.size) {
            if (activity.dataTuya.get(i).isRnFind) {
                s++
            }
        }

        if (s == 0) {
            activity.showToast("请选择设备！", false)
        } else {
            // The dialog is rebuilt on every click, so each opening inflates a fresh layout and
            // creates fresh adapters over the activity's current lists.
            val dialog = Dialog(activity, R.style.BottomDialog)
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_device_area, null)
            dialog.setContentView(contentView)
            // Setting the width to the screen width after setContentView makes the bottom-anchored
            // dialog span the display instead of wrapping its content.
            val layoutParams = contentView.layoutParams
            layoutParams.width = activity.resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

            val recyclerView_view =
                contentView.findViewById<RecyclerView>(R.id.recyclerView3)
            val tv_name = contentView.findViewById<TextView>(R.id.tv_name)
            val bt_submit = contentView.findViewById<TextView>(R.id.bt_submit)
            val iv = contentView.findViewById<ImageView>(R.id.iv)
            val btSubmit = contentView.findViewById<LinearLayout>(R.id.lay_all)
            // The lay_all row and the name label are hidden in this dialog, leaving the three
            // lists as the visible content.
            btSubmit.visibility=View.GONE
            tv_name.visibility = View.GONE
            recyclerView_view.layoutManager = LinearLayoutManager(activity)
            recyclerView_view.addItemDecoration(SpaceItemDecorationNew(0))
            // recyclerView3 shows data3 with adapter mode 3; the two lists below follow the same
            // pattern with data2 and mode 2, then data1 and mode 1.
            val adapter1 =
                DeviceArealocalAdapter(activity.data3, 3)
            recyclerView_view.adapter = adapter1
            adapter1.onItemClickListener =
                object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        position: Int
                    ) {
                        // The position is read straight into data3, the same list handed to
                        // adapter1, to pick the roomId and name passed on.
                        activity.relation(
                            activity.data3[position].roomId,
                            activity.data3[position].name
                        )
                        // Marked devices are gathered first and removed in a second pass. Removing
                        // inside the index loop would shift later items down and skip one.
                        // Example: with marks at indices 1 and 2, an in-place removal at 1 moves
                        // the second mark to index 1, and the loop goes on to index 2 without
                        // seeing it.
                        val lo = ArrayList<Any>()
                        for (i in 0 until activity.dataTuya.size) {
                            if (activity.dataTuya.get(i).isRnFind) {
                                lo.add(activity.dataTuya[i])
                            }
                        }
                        for (i in 0 until lo.size) {
                            // remove takes the object itself, so each call drops the first entry
                            // equal to it.
                            activity.dataTuya.remove(lo.get(i))
                        }
                        // The refresh, the empty-state update and the dismiss come only after the
                        // removal, so all three work on the shortened dataTuya.
                        activity.adapter.notifyDataSetChanged()
                        activity.noData()
                        dialog.dismiss()
                    }
                }

            val recyclerView_view1 =
                contentView.findViewById<RecyclerView>(R.id.recyclerView2)
            recyclerView_view1.layoutManager = LinearLayoutManager(activity)
            recyclerView_view1.addItemDecoration(SpaceItemDecorationNew(0))
            val adapter2 =
                DeviceArealocalAdapter(activity.data2, 2)
            recyclerView_view1.adapter = adapter2
            adapter2.onItemClickListener =
                object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        position: Int
                    ) {
                        // Same flow as the data3 list, with roomId and name read from data2 at the
                        // clicked position.
                        activity.relation(
                            activity.data2[position].roomId,
                            activity.data2[position].name
                        )
                        val lo = ArrayList<Any>()
                        for (i in 0 until activity.dataTuya.size) {
                            if (activity.dataTuya.get(i).isRnFind) {
                                lo.add(activity.dataTuya[i])
                            }
                        }
                        for (i in 0 until lo.size) {
                            activity.dataTuya.remove(lo.get(i))
                        }
                        activity.adapter.notifyDataSetChanged()
                        activity.noData()
                        dialog.dismiss()
                    }
                }

            val recyclerView_view2 =
                contentView.findViewById<RecyclerView>(R.id.recyclerView1)
            recyclerView_view2.layoutManager = LinearLayoutManager(activity)
            recyclerView_view2.addItemDecoration(SpaceItemDecorationNew(0))
            val adapter3 =
                DeviceArealocalAdapter(activity.data1, 1)
            recyclerView_view2.adapter = adapter3
            adapter3.onItemClickListener =
                object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        position: Int
                    ) {
                        // Same flow again, this time reading roomId and name from data1.
                        activity.relation(
                            activity.data1[position].roomId,
                            activity.data1[position].name
                        )
                        val lo = ArrayList<Any>()
                        for (i in 0 until activity.dataTuya.size) {
                            if (activity.dataTuya.get(i).isRnFind) {
                                lo.add(activity.dataTuya[i])
                            }
                        }
                        for (i in 0 until lo.size) {
                            activity.dataTuya.remove(lo.get(i))
                        }
                        activity.adapter.notifyDataSetChanged()
                        activity.noData()
                        dialog.dismiss()
                    }
                }



            val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
            // The close icon is hidden. The dialog is therefore left by picking an area or by
            // touching outside it, as enabled above.
            iv_close.visibility = View.GONE
            iv_close.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
