/*
 * Binds each DeviceBean into an item_light_devices row. The row shows a trimmed name, a selection
 * radio from rnFind, an open or closed toggle from isShare, an area icon from devAttribute, the
 * device icon loaded by Picasso, and an online or offline badge. Clicks on the edit icon, row,
 * toggle and radio are registered for the child-click listener. When
 * StringUtils.ishaslightpresicess is true, the edit icon and radio are hidden.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.bean.DeviceBean

class LightingDevicesAdapter(list: List<DeviceBean>) :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_light_devices, list) {

    override fun convert(helper: BaseViewHolder, item: DeviceBean) {
        val name = item.name
        // Keeps only the text before the first "(": "Lamp(2)" becomes "Lamp". split always returns
        // at least one element, so index 0 exists even when the name has no parenthesis.
        val split = name.split("(")
        val string = split[0]
        helper.setText(R.id.name_light, string)
        helper.addOnClickListener(R.id.icon_edit)
        helper.addOnClickListener(R.id.shadowView)
        helper.addOnClickListener(R.id.iv)
        helper.addOnClickListener(R.id.iv_check)
        if (StringUtils.ishaslightpresicess(mContext)) {
            helper.setVisible(R.id.icon_edit, false)
            val view = helper.getView<View>(R.id.iv_check) as ImageView
            view.visibility = View.GONE
        } else {
            helper.setVisible(R.id.icon_edit, true)
            helper.setVisible(R.id.iv_check, true)
        }
        // The radio image is set even when the radio is hidden, so it is correct if the row is
        // later shown with the icon visible.
        if (item.rnFind) {
            helper.setImageResource(R.id.iv_check, R.drawable.radio_check_true)
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.radio_check_no)
        }

        val deviceCategory = item.deviceCategory
        // The toggle appears only for categories containing "dj". INVISIBLE, rather than GONE,
        // keeps its space so the other views do not shift.
        if (deviceCategory.contains("dj")) {
            (helper.getView<View>(R.id.iv) as ImageView).visibility = View.VISIBLE
        } else {
            (helper.getView<View>(R.id.iv) as ImageView).visibility = View.INVISIBLE
        }
        // This picks the image whatever the visibility chosen above.
        val isShare = item.isShare
        if (isShare) {
            helper.setImageResource(R.id.iv, R.drawable.icon_open)
        } else {
            helper.setImageResource(R.id.iv, R.drawable.icon_close)
        }

        val devAttribute = item.devAttribute
        // 4 maps to the ly icon and 2 to the lc icon. 1 and every other value share the fj icon.
        if (devAttribute == 4L) {
            helper.setImageDrawable(R.id.iv_ly, ContextCompat.getDrawable(mContext,R.drawable.icon_area_ly))
        } else if (devAttribute == 2L) {
            helper.setImageDrawable(R.id.iv_ly, ContextCompat.getDrawable(mContext,R.drawable.icon_area_lc))
        } else if (devAttribute == 1L) {
            helper.setImageDrawable(R.id.iv_ly, ContextCompat.getDrawable(mContext,R.drawable.icon_area_fj))
        } else {
            helper.setImageDrawable(R.id.iv_ly, ContextCompat.getDrawable(mContext,R.drawable.icon_area_fj))
        }
        helper.setText(R.id.tv2, "")
        val iv1 = helper.getView<ImageView>(R.id.iv1)
        // Picasso is given the Tuya SDK's application context here, not the adapter's mContext.
        Picasso.with(TuyaSdk.getApplication()).load(item.iconUrl).into(iv1)
        val tv_yd = helper.getView<TextView>(R.id.tv_yd)
        // SRC_IN tints only the opaque pixels of the badge background. The label below takes the
        // same color as the badge.
        if (item.isOnline){
            tv_yd.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.g1), PorterDuff.Mode.SRC_IN))
            helper.setText(R.id.tv_yd1,"在线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext,R.color.g1))
        }else{
            tv_yd.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.chart2), PorterDuff.Mode.SRC_IN))
            helper.setText(R.id.tv_yd1,"离线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext,R.color.chart2))
        }
    }
}
