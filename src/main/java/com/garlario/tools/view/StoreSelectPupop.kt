/*
 * Shows a popup list of store pages under an anchor view and reports the chosen page to the
 * caller's listener. During construction, setPopup loads pages from CommonUtil.getstorePageList
 * and builds the row labels as a fixed first entry followed by one name per page. The adapter is
 * created on the first show call. Taps on page rows are translated into that page's id before the
 * listener is called. Outside taps and item taps close the window.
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
import com.garlario.tools.bean.storePage
import com.garlario.tools.utils.CommonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

/**
 * 在控件下方弹出的选择列表
 * PopupWindows
 */
class StoreSelectPupop(private val myContext: Context, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener  ) :
    PopupWindow() {
    private var recyclerView: RecyclerView? = null
    private var myIsDirty = true
    private val myMenuView: View
    private var popupLL: LinearLayout? = null

    /**
     * Entry i here backs row i + 1 of myItems. The click handler depends on that offset of one.
     */
    var storePageList: MutableList<storePage> = ArrayList()
    /**
     * Row labels: a fixed first entry, then each page's name in storePageList order.
     */
    var myItems:  MutableList<String> = ArrayList()


    private fun initWidget() {
        popupLL = myMenuView.findViewById(R.id.popup_layout)
        recyclerView = myMenuView.findViewById(R.id.recycler_view)

    }

    /**
     * Makes the window focusable, 200 by 800 pixels, with a transparent background. It loads pages
     * and labels and installs the outside-tap handler.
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
        // Empties the page list before loading, so page indexes line up with row indexes minus
        // one.
        storePageList.clear()
        myItems.add("全部")
        storePageList.addAll( CommonUtil.getstorePageList(myContext))
        for( i in 0 until storePageList.size){
            myItems.add(storePageList[i].name)
        }

        // 点击列表区域外时消失
        myMenuView.setOnTouchListener(object : View.OnTouchListener {
            // Coordinates are relative to myMenuView. An ACTION_UP below popupLL's bottom, or left
            // or right of its edges, dismisses the popup. For example, with right 200, x equal to
            // 250 closes it. Every touch is consumed.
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
        // initWidget and setPopup both read views from this layout, so it is inflated first.
        myMenuView = inflater.inflate(R.layout.top_select, null)
        initWidget()
        setPopup()
    }

    fun show(view: View?) {
        if (view == null) {
            return
        }
        // The adapter and layout manager are created only on the first call. Later calls reuse
        // them.
        if (myIsDirty) {
            myIsDirty = false
            recyclerView!!.layoutManager = LinearLayoutManager(myContext)
            val adapter = SimgleAdapter1(myItems)
            recyclerView!!.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // 第一项“全部”传位置，其余传对应的id
                    if(position==0) {
                        myOnItemClickListener.onItemClick(adapter, view, position)
                    }else {
                        myOnItemClickListener.onItemClick(adapter, view, storePageList[position - 1].id)
                    }
                    dismiss()
                }
            })
        }
        // The popup's top-left corner goes at the anchor's left x and at its top y plus its
        // height. For example, (0, 120) with height 40 gives (0, 160).
        var tmp = IntArray(2)
        view.getLocationOnScreen(tmp)
        val x = tmp[0]
        val y = tmp[1]
        val yy =  view.height
        // Below API level 19, show displays nothing.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            showAtLocation(view,  Gravity.NO_GRAVITY, tmp[0], y+yy)
        }
    }

    private fun storePage() {}

}
