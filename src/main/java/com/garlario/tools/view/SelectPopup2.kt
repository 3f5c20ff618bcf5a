/*
 * Shows a popup list of eight fixed strings directly below an anchor view and passes each tap to
 * the caller's listener. The constructor inflates the layout, finds the list container and
 * RecyclerView, fills the items and sets up the window and outside-tap handling. The adapter is
 * created lazily by the first show call. After a row is tapped, the listener is called and the
 * popup closes.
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
import java.util.ArrayList

/**
 * 在控件下方弹出的选择列表
 * PopupWindows
 */
class SelectPopup2(private val myContext: Context, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener) :
    PopupWindow() {
    private var recyclerView: RecyclerView? = null
    /**
     * Stays true until the first show call builds the layout manager and adapter. It is never set
     * back, so later calls reuse that adapter.
     */
    private var myIsDirty = true
    /**
     * setPopup fills this during construction. It must be declared above the init block so the
     * list already exists when init runs.
     */
    var myItems: MutableList<String> = ArrayList()
    private val myMenuView: View
    private var popupLL: LinearLayout? = null


    private fun initWidget() {
        popupLL = myMenuView.findViewById(R.id.popup_layout)
        recyclerView = myMenuView.findViewById(R.id.recycler_view)
    }

    /**
     * Sets up the window as a focusable popup, 200 by 800 pixels, with a transparent background.
     * It also adds the items and installs the outside-tap handler.
     */
    private fun setPopup() {
        //设置弹出窗体的View
        this.contentView = myMenuView
        //设置弹出窗体的宽
        this.width = 200.toInt()
        //设置弹出窗体的高
        this.height = 800.toInt()
        //设置弹出窗体可获得焦点
        this.isFocusable = true

        //实例化一个ColorDrawable颜色为透明
        val dw = ColorDrawable(0x00000000)
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw)
        myItems.add("全部")
        myItems.add("灯具")
        myItems.add("开关")
        myItems.add("网关")
        myItems.add("窗帘")
        myItems.add("空调")
        myItems.add("恒温控制器")
        myItems.add("空开")
        // 点击列表区域外时消失
        myMenuView.setOnTouchListener(object : View.OnTouchListener {
            // Coordinates are relative to myMenuView. Only an ACTION_UP below popupLL's bottom
            // edge, or left or right of its edges, dismisses the popup. For example, with left 0,
            // right 200 and bottom 500, a tap at (100, 600) dismisses. Returning true consumes
            // every touch on the background.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val height = popupLL!!.bottom
                val left = popupLL!!.left
                val right = popupLL!!.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                if (event.action == MotionEvent.ACTION_UP) {
                    if (y > height || x < left || x > right) {
                        dismiss()
                    }
                }
                return true
            }
        })
    }

    init {
        val inflater = myContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent. initWidget and setPopup both read this view, so they must
        // run after it.
        myMenuView = inflater.inflate(R.layout.top_select, null)
        initWidget()
        setPopup()
    }

    fun show(view: View?) {
        if (view == null) {
            return
        }
        if (myIsDirty) {
            myIsDirty = false
            recyclerView!!.layoutManager = LinearLayoutManager(myContext)
            val adapter = SimgleAdapter1(myItems)
            recyclerView!!.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Passes the adapter, row view and row position on unchanged, then closes the
                    // popup.
                    myOnItemClickListener.onItemClick(adapter, view, position)
                    dismiss()
                }
            })
        }
        // Places the popup's top-left corner at the anchor's left edge and at its bottom on
        // screen. For example, an anchor at (40, 300) with height 60 gives (40, 360).
        var tmp = IntArray(2)
        view.getLocationOnScreen(tmp)
        val x = tmp[0]
        val y = tmp[1]
        val yy =  view.height
        // Below API level 19, show returns without displaying anything.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            showAtLocation(view,  Gravity.NO_GRAVITY, tmp[0], y+yy)
        }
    }
}
