/*
 * Shows a dropdown-style popup list just below an anchor view, listing a fixed leading entry
 * followed by the caller's strings. Construction inflates the layout, finds the container and the
 * RecyclerView, and sets the window size, focus and a transparent background. The adapter is built
 * only on the first show call, guarded by myIsDirty. Item clicks are passed to the caller's
 * listener and then close the popup, and touches released outside the container's bounds also
 * dismiss it.
 */
package com.garlario.tools.utils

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

class SelectPopup2(private val myContext: Context, private val myItems11: List<String?>, private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener) : PopupWindow()
{
    private var popupLL: LinearLayout? = null
    private var recyclerView:RecyclerView? = null
    /**
     * Starts true and is cleared by the first show; nothing in this class sets it back, so later
     * shows reuse the first adapter.
     */
    private var myIsDirty = true
    private var myMenuView: View? = null
    /**
     * Position 0 holds the fixed leading entry and caller item k lands at position k+1; with items
     * ["a","b"], clicking "b" reports position 2.
     */
    var myItems: MutableList<String?> = ArrayList()
    init {

        val inflater = myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        myMenuView = inflater.inflate(R.layout.top_select, null)
        initWidget()
        setPopup()
    }
    private fun initWidget()
    {
        popupLL = myMenuView!!.findViewById(R.id.popup_layout)
        recyclerView = myMenuView!!.findViewById(R.id.recycler_view)
    }
    private fun setPopup()
    {
        contentView = myMenuView
        width = (270)
        // The height is 200 times the number of caller items, so three items give 600 pixels.
        height = (200) * myItems11.size
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        myItems.add("全部")
        myItems.addAll(myItems11)
        myMenuView!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean
            {
                // These bounds are in the container's parent coordinates, matching the touch
                // coordinates taken from the root view.
                val bottom = popupLL!!.bottom
                val left = popupLL!!.left
                val right = popupLL!!.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                if (event.action == MotionEvent.ACTION_UP) {
                    if (y > bottom || x < left || x > right) {
                        dismiss()
                    }
                }
                // Returning true consumes every touch on the root view, whether or not it
                // dismisses the popup.
                return true
            }
        })

    }
    fun show(anchor: View?)
    {
        if (null == anchor) return
        val sdk = Build.VERSION.SDK_INT
        if (myIsDirty) {
            //如果数据有改变的话
            //构建内容，如列表适配器
            myIsDirty = false
            recyclerView!!.layoutManager = LinearLayoutManager(myContext)
            val adapter = SimgleAdapter1(myItems as MutableList<String>)
            recyclerView!!.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The listener receives the position within myItems, counting the leading
                    // entry, before the popup closes.
                    myOnItemClickListener.onItemClick(adapter, view, position)
                    dismiss()
                }
            })
        }
        // getLocationOnScreen writes x at index 0 and y at index 1, so the popup's top-left sits
        // at the anchor's bottom-left; an anchor at (40, 300) with height 100 shows it at (40,
        // 400).
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorLoc_x = location[0]
        val anchorLoc_y = location[1]
        val anchorHeight = anchor.height
        // On SDK versions below 19 nothing is shown, although the adapter may already have been
        // built.
        if (sdk >= 19) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLoc_x, anchorLoc_y + anchorHeight)
        }
    }
}
