/*
 * Binds terminal items into item_terminal_screen rows that show the name, the store name after a
 * dash, the resolution, a selection radio or a screen icon, and an online badge. The adapter-wide
 * screenFlag decides for every row whether the radio or the screen icon is visible, and each
 * item's checkFlag picks the radio image. Callers switch modes through setScreenFlag and then
 * rebind rows so the change shows.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.terminal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR
import com.tuya.smart.alarm.R as AlarmR

class TerminalScreenAdapter(list: List<terminal>, private var screenFlag: Boolean) :
    BaseQuickAdapter<terminal, BaseViewHolder>(R.layout.item_terminal_screen, list) {

    fun getScreenFlag(): Boolean {
        return screenFlag
    }

    /**
     * Only stores the flag, so rows already on screen keep their old icons until they are bound
     * again, for example after notifyDataSetChanged.
     */
    fun setScreenFlag(screenFlag: Boolean) {
        this.screenFlag = screenFlag
    }

    override fun convert(helper: BaseViewHolder, item: terminal) {
        val ivCheck = helper.getView<ImageView>(AlarmR.id.iv_check)
        val ivScreen = helper.getView<ImageView>(R.id.iv_screen)
        // INVISIBLE rather than GONE keeps the hidden icon's space in the row, so switching modes
        // does not shift the other views.
        if (screenFlag) {
            ivCheck.visibility = ImageView.INVISIBLE
            ivScreen.visibility = ImageView.VISIBLE
        } else {
            ivCheck.visibility = ImageView.VISIBLE
            ivScreen.visibility = ImageView.INVISIBLE
        }
        if (item.checkFlag) {
            ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.radio_check_true
                )
            )
        } else {
            ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.radio_check_no
                )
            )
        }
        helper.setText(OtaR.id.tv_name, item.name).setText(R.id.tv_area, " - " + item.storeName)
            .setText(R.id.tv_dpi, "分辨率：" + item.dpi)

        val textView = helper.getView<TextView>(R.id.tv_yd)
        // Only the value 1 counts as online and gets the g1 tint with the label 在线 (online). Any
        // other value, such as 0 or 2, takes the offline branch, which tints the badge background
        // with chart2 and labels it 离线 (offline).
        if (item.isOnLine == 1) {
            //在线
            //设置文本背景着色
            textView.getBackground().setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(mContext, R.color.g1),
                    PorterDuff.Mode.SRC_IN
                )
            )
            helper.setText(R.id.tv_yd1, "在线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.g1))
        } else {
            //离线
            //设置文本背景着色
            textView.getBackground().setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(mContext, R.color.chart2),
                    PorterDuff.Mode.SRC_IN
                )
            )
            helper.setText(R.id.tv_yd1, "离线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.chart2))
        }
    }
}
