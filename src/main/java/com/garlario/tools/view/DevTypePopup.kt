/*
 * A drop-down list placed under an anchor view. The constructor inflates top_select, finds the
 * container and the list, sizes the window and seeds three fixed labels into myItems. The first
 * show binds a vertical list adapter over myItems, and every show opens the window just below the
 * anchor. A tapped row goes to the constructor's listener before the window closes, and a touch
 * released outside the container also closes it.
 */
package com.garlario.tools.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SimgleAdapter1
import com.chad.library.adapter.base.BaseQuickAdapter

class DevTypePopup(private val myContext: Context, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener) : PopupWindow() {
    private val myMenuView: View
    private var popupLL: LinearLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * True until the first show binds the adapter. After that, show skips the binding and reuses
     * the same adapter and listener.
     */
    private var myIsDirty = true
    var myItems: MutableList<String> = ArrayList()


    init {
        val mInflater = myContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        myMenuView = mInflater.inflate(R.layout.top_select, null)
        initWidget()
        setPopup()
    }

    private fun initWidget() {
        popupLL = myMenuView.findViewById(R.id.popup_layout) as LinearLayout?
        recyclerView = myMenuView.findViewById(R.id.recycler_view) as RecyclerView?
    }

    private fun setPopup() {
        this.contentView = myMenuView
        this.width = 200
        this.height = 600
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        myItems.add("全部")
        myItems.add("屏幕")
        myItems.add("灯具")

        //点击空白区域关闭
        myMenuView.setOnTouchListener(object : View.OnTouchListener {
            // Only ACTION_UP is acted on, but true is returned for every action, so the menu view
            // consumes all touches. A release below popupLL's bottom or past its left or right
            // edge dismisses the window; a release above its top does not. For example, with left
            // 0, right 200 and bottom 300, a release at (100, 350) closes the window and one at
            // (100, 150) keeps it open.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val spinnerHeight: Int = popupLL!!.bottom
                val spinnerLeft: Int = popupLL!!.left
                val spinnerRight: Int = popupLL!!.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                if (event.action == MotionEvent.ACTION_UP) {
                    if (y > spinnerHeight || x < spinnerLeft || x > spinnerRight) {
                        dismiss()
                    }
                }
                return true
            }
        })
    }

    fun show(anchor: View?) {
        if (anchor == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        }
        if (myIsDirty) {
            val linearLayoutManager = LinearLayoutManager(myContext)
            recyclerView!!.layoutManager = linearLayoutManager

            val adapter = SimgleAdapter1(myItems)
            recyclerView!!.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The caller's listener runs while the popup is still showing; dismiss follows
                    // it.
                    myOnItemClickListener.onItemClick(adapter, view, position)
                    dismiss()
                }
            })
            myIsDirty = false
        }
        val location = IntArray(2)
        // 获取Anchor在屏幕中的位置，处理SDK旧版本兼容问题
        anchor.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // The popup's top-left is set to the anchor's left edge and bottom edge in screen pixels.
        // For example, an anchor at (40, 120) with height 56 places it at (40, 176).
        val anchorHeight = anchor.height
        // On versions before KitKat this call is skipped and show returns without displaying
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y + anchorHeight)
        }
    }


}
