/*
 * A drop-down filter list placed under an anchor view, using the same layout and touch-to-close
 * handling as DevTypePopup. Each constructor goes through the primary one, which inflates the view
 * and seeds three fixed labels. The secondary forms then replace those labels and bind the list at
 * once, while the primary form binds on its first show. setData can swap the entries later and
 * keeps a parallel list of TypeItemData, so a tapped position maps back to its item for the choose
 * listener.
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
import com.garlario.tools.bean.TypeItemData
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectPopup(private val myContext: Context, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener) : PopupWindow() {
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
     * These are declared after init, so they are assigned after init runs. The init steps never
     * read them, and the click handler reads data only on a later tap.
     */
    private var data: List<TypeItemData?> = ArrayList()
    private var chooseListener: ((TypeItemData?) -> Unit)? = null

    /** The width of the popup's list. */
    var contentWidth: Int
        get() = width
        set(value) {
            width = value
        }

    /** Form with the caller's own entries; the listener gets the position picked. */
    constructor(context: Context?, items: List<String>, selected: Int, listener: OnSelectPositionListener) :
            this(context!!, BaseQuickAdapter.OnItemClickListener { _, _, position -> listener.onPositionSelectd(position) }) {
        myItems.clear()
        myItems.addAll(items)
        bindList()
    }

    /** Form for filters whose entries come later through setData, as wide as their anchor. */
    constructor(context: Context, width: Int, kind: Int, contentWidth: Int) :
            this(context, BaseQuickAdapter.OnItemClickListener { _, _, _ -> }) {
        myItems.clear()
        // Both names here refer to the parameters, so the window takes the larger of the two; for
        // example, width 320 and contentWidth 280 give 320.
        this.contentWidth = maxOf(width, contentWidth)
        bindList()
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
        myItems.add("在线")
        myItems.add("离线")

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
        // This does nothing once a secondary constructor or an earlier show has bound the list.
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
     * Binds once, guarded by myIsDirty. On a tap, the primary listener runs first, then the choose
     * listener with data's item at that position, then dismiss. getOrNull gives null when data is
     * shorter than the shown list; for example, tapping the first default label before any setData
     * passes null.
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
                    chooseListener?.invoke(data.getOrNull(position))
                    dismiss()
                }
            })
            myIsDirty = false
        }
    }

    /** The entries, shown by name; the choose listener gets the one picked. */
    fun setData(items: List<TypeItemData?>) {
        data = items
        myItems.clear()
        // A null item is shown as an empty string rather than skipped, so each row's position
        // still matches its index in data.
        items.forEach { myItems.add(it?.name ?: "") }
        // myItems is cleared and refilled in place, so it stays the list handed to the adapter.
        // Before the list is bound there is no adapter, so this refresh is skipped and the first
        // bind shows the new entries.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setSelectDataChooseListener(listener: (TypeItemData?) -> Unit) {
        chooseListener = listener
    }

    /** Keeps the filter that the caller applied: its name, type code and device kinds. */
    fun show(name: String, type: String, kinds: String) {
        // Stores the three values in that order and displays nothing; the popup opens only through
        // show(anchor).
        applied = listOf(name, type, kinds)
    }

    var applied: List<String> = emptyList()
        private set

    interface OnSelectPositionListener {
        fun onPositionSelectd(position: Int)
    }
}
