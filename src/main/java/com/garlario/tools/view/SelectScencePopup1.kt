/*
 * Shows a popup list of three fixed strings right under an anchor view and forwards the tapped row
 * to the caller's listener. Construction inflates the layout, finds the container and list, adds
 * the items and sets up dismissal on outside taps. The first show call attaches the adapter. Each
 * later call only repositions and reopens the window.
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
@Suppress("UNREACHABLE_CODE")
class SelectScencePopup1(private val myContext: Context, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener) :
    PopupWindow() {
    private var recyclerView: RecyclerView? = null
    /**
     * Starts true and is cleared by the first show call, so the layout manager and adapter are
     * created exactly once.
     */
    private var myIsDirty = true
    /**
     * setPopup appends three entries during construction. The list is declared before init, so it
     * is initialized by then.
     */
    var myItems: MutableList<String> = ArrayList()
    private val myMenuView: View
    private var popupLL: LinearLayout? = null


    private fun initWidget() {
        popupLL = myMenuView.findViewById(R.id.popup_layout)
        recyclerView = myMenuView.findViewById(R.id.recycler_view)

    }

    /**
     * Makes the window a focusable popup, 200 by 800 pixels, with a transparent background. It
     * then appends the entries and registers the outside-tap listener.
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
        myItems.add("常规")
        myItems.add("指令")

        // 点击列表区域外时消失
        myMenuView.setOnTouchListener(object : View.OnTouchListener {
            // Uses event coordinates relative to myMenuView. On ACTION_UP, a point below popupLL's
            // bottom or outside its left and right edges dismisses the popup. For example, with
            // bottom 400, y equal to 450 closes it. Every event is consumed.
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
        // Must precede initWidget and setPopup, because both look up views or set content from
        // this inflated layout.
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
                    // The caller receives the raw row position, and the popup is dismissed
                    // afterwards.
                    myOnItemClickListener.onItemClick(adapter, view, position)
                    dismiss()
                }
            })
        }
        // Screen position of the anchor. The popup opens at the anchor's left x and at its top y
        // plus its height, so it sits just beneath it. For example, (10, 200) with height 50 gives
        // (10, 250).
        var tmp = IntArray(2)
        view.getLocationOnScreen(tmp)
        val x = tmp[0]
        val y = tmp[1]
        val yy =  view.height
        // On devices below API level 19, nothing is shown.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            showAtLocation(view,  Gravity.NO_GRAVITY, tmp[0], y+yy)
        }
    }
}
