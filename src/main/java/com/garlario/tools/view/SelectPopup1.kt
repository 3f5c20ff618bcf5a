/*
 * An area picker placed under an anchor view, using the same layout and touch-to-close handling as
 * the other popups here. The primary form seeds a fixed set of labels, while the one-argument form
 * clears them and binds at once, expecting the areas to arrive through setData. A tap reports the
 * picked area. If that area has rooms, the list is replaced by its rooms and the window stays
 * open, so each pick can go one level down until an item without rooms closes it.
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
import com.garlario.tools.bean.AreaTree
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectPopup1(private val myContext: Context, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener) : PopupWindow() {
    private val myMenuView: View
    private var popupLL: LinearLayout? = null
    private var recyclerView: RecyclerView? = null

    private var myIsDirty = true
    var myItems: MutableList<String> = ArrayList()


    init {
        val mInflater = myContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        myMenuView = mInflater.inflate(R.layout.top_select, null)
        initWidget()
        setPopup()
    }

    /**
     * setData keeps this parallel to myItems, so index i in data is row i on screen.
     */
    private var data: List<AreaTree?> = ArrayList()
    private var chooseListener: ((AreaTree?) -> Unit)? = null

    /** Area picker form: the areas come through setData. */
    constructor(context: Context) : this(context, BaseQuickAdapter.OnItemClickListener { _, _, _ -> }) {
        myItems.clear()
        bindList()
    }

    private fun initWidget() {
        popupLL = myMenuView.findViewById(R.id.popup_layout) as LinearLayout?
        recyclerView = myMenuView.findViewById(R.id.recycler_view) as RecyclerView?
    }

    private fun setPopup() {
        this.contentView = myMenuView
        this.width = 200
        this.height = 800
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        myItems.add("全部")
        myItems.add("智能灯")
        myItems.add("网关")
        myItems.add("非智灯")
        myItems.add("开关")
        myItems.add("传感器")
        myItems.add("空调网关")
        myItems.add("空调")
        myItems.add("射频网关")
        myItems.add("自发电开关")
        myItems.add("窗帘")
        myItems.add("窗帘控制器")
        myItems.add("空开控制器")
        myItems.add("空开")
        myItems.add("恒温控制器")
        myItems.add("其他")
        //点击空白区域关闭
        myMenuView.setOnTouchListener(object : View.OnTouchListener {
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
        // This does nothing after the one-argument constructor has bound the list.
        bindList()
        val location = IntArray(2)
        // 获取Anchor在屏幕中的位置，处理SDK旧版本兼容问题
        anchor.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val anchorHeight = anchor.height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y + anchorHeight)
        }
    }

    /**
     * Binds once, guarded by myIsDirty; the primary listener always runs before the choose
     * listener.
     */
    private fun bindList() {
        if (myIsDirty) {
            val linearLayoutManager = LinearLayoutManager(myContext)
            recyclerView!!.layoutManager = linearLayoutManager

            val adapter = SimgleAdapter1(myItems)
            recyclerView!!.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    myOnItemClickListener.onItemClick(adapter, view, position)
                    // This is null when the tap lies past the end of data, for example on a
                    // default label before any setData.
                    val picked = data.getOrNull(position)
                    // The choose listener fires on every pick, so drilling from an area into a
                    // room reports both, area first. isNullOrEmpty is true for a null item or null
                    // or empty rooms, so the !! below runs only when both are present. For
                    // example, an area with rooms [r1, r2] reloads the list as r1, r2, and picking
                    // r1, which has none, dismisses.
                    chooseListener?.invoke(picked)
                    // an area with rooms opens its rooms, so that a room can be picked
                    if (picked?.rooms.isNullOrEmpty()) dismiss() else setData(picked!!.rooms!!)
                }
            })
            myIsDirty = false
        }
    }

    /** The areas, shown by name; the choose listener gets the one picked. */
    fun setData(areas: List<AreaTree?>) {
        data = areas
        myItems.clear()
        // Null areas show as empty rows, which keeps positions aligned with data; the refresh is
        // skipped while no adapter is bound.
        areas.forEach { myItems.add(it?.name ?: "") }
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    fun setSelectDataChooseListener(listener: (AreaTree?) -> Unit) {
        chooseListener = listener
    }
}
