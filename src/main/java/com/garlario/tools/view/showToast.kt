/*
 * Shows a full-screen popup, tinted with a translucent dark background, built from an inflated
 * layout whose text view is looked up once. The init block inflates the layout and then configures
 * the window, so both steps can read the inflated view. show() measures the content and drops the
 * popup below a given anchor view, centred horizontally over it.
 */
package com.garlario.tools.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.garlario.tools.R

/**
 * 全屏半透明的提示弹窗
 */
class showToast (private val myContext: Context, private val text: String) : PopupWindow() {
    //弹窗全部内容
    private var myMenuView: View

    //提示文字
    private var  tx: TextView? = null

    //初始化界面
    @SuppressLint("InflateParams")
    private fun initWidget() {
        // Runs from init after myMenuView is inflated, so the lookup sees the inflated layout.
        tx = myMenuView.findViewById(R.id.tv_toast)
    }

    //设置PopupWindow
    private fun setPopup() {
        //设置还PopupWindow的视图
        contentView = myMenuView
        //设置PopupWindow弹出窗体的宽度
        width = ViewGroup.LayoutParams.FILL_PARENT
        //设置PopupWindow弹出窗体的高度
        height = ViewGroup.LayoutParams.FILL_PARENT
        //设置PopupWindow弹出窗体可点击
        isFocusable = true
        //设置软键盘自适应
        inputMethodMode = INPUT_METHOD_NEEDED
        // Combined with INPUT_METHOD_NEEDED, an open soft keyboard resizes the popup rather than
        // covering it.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        //设置背景透明颜色
        //只有设置了这个背景透明，那么点击其他位置才会使PopupWindow消失，否则无法消失
        setBackgroundDrawable(ColorDrawable(0x33000000))
    }

    /**
     * 显示在自定义位置
     */
    fun show(view: View?) {
        // A null anchor shows nothing.
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // On API 24 and up, the height becomes the display's pixel height instead of
                // FILL_PARENT.
                height = view.resources.displayMetrics.heightPixels
            }
            // Horizontal offset that centres the content over the anchor, e.g. content 600 px wide
            // over a 200 px anchor gives (200 - 600) / 2 = -200.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val i = (view.width - contentView.measuredWidth) / 2
            // The showAsDropDown overload that takes a gravity needs API 19, so nothing is shown
            // below KitKat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                showAsDropDown(view, i, 0, Gravity.START)
            }
        }

    }

    /**
     * The init block runs after the property declarations above, and myMenuView must be assigned
     * here before initWidget and setPopup read it.
     */
    init {
        //初始化试图
        val inflater = myContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with a null parent, so the root's layout params from XML are not
        // applied, which is what the lint suppression on initWidget covers.
        myMenuView = inflater.inflate(R.layout.toast_bg_layout1, null)
        //初始化控件
        initWidget()
        //设置PopupWindow
        setPopup()
    }
}
