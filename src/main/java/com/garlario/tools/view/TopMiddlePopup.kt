/*
 * Full-width popup window listing storePageList through PopupShopAdapter in a vertical
 * RecyclerView. Item clicks go straight to the listener the caller passed in, and show() drops the
 * popup below an anchor view.
 */
package com.garlario.tools.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.PopupShopAdapter
import com.garlario.tools.bean.storePage
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Store picker dropped below a view: one row per store, the chosen one (checkFlag) ticked; a tap
 * reports the store's index in the list to the caller's listener.
 */
class TopMiddlePopup(
    private val myContext: Context,
    private val myOnItemClickListener: BaseQuickAdapter.OnItemClickListener,
    private val storePageList: MutableList<storePage>
) : PopupWindow() {

    init {
        // Inflated with no parent, so the layout root's own params are ignored; the window's width
        // and height are set below.
        val view = LayoutInflater.from(myContext).inflate(R.layout.top_select, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(myContext)
        val adapter = PopupShopAdapter(storePageList)
        adapter.setOnItemClickListener(myOnItemClickListener)
        recyclerView.adapter = adapter
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable with a background set, so the back key and taps outside
        // dismiss the popup; the background is fully transparent, so only the layout shows.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    fun show(view: View?) {
        // A null anchor shows nothing.
        if (view != null) {
            showAsDropDown(view, 0, 0, Gravity.START)
        }
    }
}
