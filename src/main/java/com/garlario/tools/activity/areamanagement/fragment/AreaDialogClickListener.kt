/*
 * Opens a bottom dialog listing the owner fragment's areas in three lists, filled from
 * owner.data3, owner.data2 and owner.data1. Each click builds a new Dialog, stretches it to the
 * screen width, hides some header views and the close icon, then gives each list its own item
 * listener. Those listeners receive this object, so they can reach the fragment through owner, and
 * the dialog, so they can dismiss it after a pick.
 */
package com.garlario.tools.activity.areamanagement.fragment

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

class AreaDialogClickListener(val owner: DevFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val bottomDialog = Dialog(owner.requireContext(), R.style.BottomDialog)
        val contentView = LayoutInflater.from(owner.context).inflate(R.layout.dialog_device_area, null)
        bottomDialog.setContentView(contentView)
        // The view was inflated with a null root, so it only gets layout params from
        // setContentView, which is why the width is set after that call.
        val layoutParams = contentView.layoutParams
        layoutParams.width = owner.resources.displayMetrics.widthPixels
        contentView.layoutParams = layoutParams
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val view3: RecyclerView = contentView.findViewById(R.id.recyclerView3)
        val view1: TextView = contentView.findViewById(R.id.tv_name)
        val view2 = contentView.findViewById<TextView>(R.id.tv_name2)
        val iv: ImageView = contentView.findViewById(R.id.iv)
        val allLay: LinearLayout = contentView.findViewById(R.id.lay_all)
        allLay.visibility = View.GONE
        val spaceItemDecoration3 = SpaceItemDecorationNew(0)
        view1.visibility = View.GONE
        view3.layoutManager = LinearLayoutManager(owner.context)
        view3.addItemDecoration(spaceItemDecoration3)
        // The number passed with each list matches its data source (data3 with 3). The paired
        // listener reads that same list by click position, so a list and its listener must stay
        // paired.
        val adapter3 = DeviceArealocalAdapter(owner.data3, 3)
        view3.adapter = adapter3
        adapter3.onItemClickListener =
            AreaDialogData3ItemClickListener(this, bottomDialog)

        val view5: RecyclerView = contentView.findViewById(R.id.recyclerView2)
        val spaceItemDecoration5 = SpaceItemDecorationNew(0)
        view5.layoutManager = LinearLayoutManager(owner.context)
        view5.addItemDecoration(spaceItemDecoration5)
        val adapter5 = DeviceArealocalAdapter(owner.data2, 2)
        view5.adapter = adapter5
        adapter5.onItemClickListener =
            AreaDialogData2ItemClickListener(this, bottomDialog)

        val view7: RecyclerView = contentView.findViewById(R.id.recyclerView1)
        val spaceItemDecoration7 = SpaceItemDecorationNew(0)
        view7.layoutManager = LinearLayoutManager(owner.context)
        view7.addItemDecoration(spaceItemDecoration7)
        val adapter7 = DeviceArealocalAdapter(owner.data1, 1)
        view7.adapter = adapter7
        adapter7.onItemClickListener =
            AreaDialogData1ItemClickListener(this, bottomDialog)
        val iv_close: ImageView = contentView.findViewById(R.id.iv_close)
        // With the close icon hidden, the dialog closes on a touch outside it, on back, or when an
        // item listener dismisses it.
        iv_close.visibility = View.GONE
        // 关闭弹窗
        iv_close.setOnClickListener(AreaDialogCloseListener(bottomDialog))
        // The dialog is shown only after all three lists and their listeners are set up.
        bottomDialog.show()

    }
}
