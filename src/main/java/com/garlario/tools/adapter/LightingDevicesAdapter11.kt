/*
 * Binds the same item_light_devices row as LightingDevicesAdapter1 with a reduced set of controls:
 * the edit icon is hidden and the checkbox shown whatever the permission check returns, and the
 * power button is kept invisible for every device type. Name trimming, checkbox image, device icon
 * choice and the online badge follow the same steps, keyed by deviceTypeValue when the stored
 * "lightingType" is "wangyue" and otherwise loaded from iconUrl. Each branch sets its view
 * explicitly, so recycled rows are fully overwritten.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.smart.sdk.TuyaSdk

class LightingDevicesAdapter11(list: MutableList<LightDevData.DataBean>) :
    BaseQuickAdapter<LightDevData.DataBean, BaseViewHolder>(R.layout.item_light_devices, list) {
    override fun convert(helper: BaseViewHolder, item: LightDevData.DataBean) {

        // A null deviceName throws here; the text before the first "(" becomes the label, so
        // "Strip(2)" shows "Strip".
        val split = item.deviceName!!.split("(")
        helper.setText(R.id.tv_ld, split[0])
        // These child ids still get click registration even though icon_edit and iv are hidden
        // below.
        helper.addOnClickListener(R.id.icon_edit) //编辑
        helper.addOnClickListener(R.id.tv_rename) //重命名
        helper.addOnClickListener(R.id.iv) //上下电
        helper.addOnClickListener(R.id.iv_check)
        //灯光权限判断
        if (StringUtils.ishaslightpresicess(mContext)) {
            helper.setVisible(R.id.icon_edit, false)
            helper.getView<ImageView>(R.id.iv_check).visibility = View.VISIBLE
        } else {
            helper.setVisible(R.id.icon_edit, false)
            helper.setVisible(R.id.iv_check, true)
        }
        // The checkbox image is written for both states so a reused holder does not keep another
        // row's selection.
        if (item.isRnFind) {
            helper.setImageResource(R.id.iv_check, R.drawable.radio_check_true)
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.radio_check_no)
        }
        //上下电按钮不显示
        if (item.deviceType != null) {
            // Both cases make iv invisible, and so does a null deviceType.
            if (item.deviceType.contains("intelligent_lamp")) {
                helper.getView<ImageView>(R.id.iv).visibility = View.INVISIBLE
            } else {
                helper.getView<ImageView>(R.id.iv).visibility = View.INVISIBLE

            }
        } else {
            helper.getView<ImageView>(R.id.iv).visibility = View.INVISIBLE
        }
        //上下电功能
        if (item.isSwitchStatus) {//开灯图片
            // The switch image is still updated although iv is never visible in this adapter.
            helper.setImageResource(R.id.iv, R.drawable.icon_open)
        } else {//关灯图片
            helper.setImageResource(R.id.iv, R.drawable.icon_close)
        }
        // Read on every bind; any value other than "wangyue", including null, takes the Glide
        // path.
        var ll = Common.getParam(mContext, "lightingType")
        val view = helper.getView<ImageView>(R.id.iv1)
        if (ll == "wangyue") {
            // Codes 3 and 113 share the switch light, 106, 112, 118 and 119 share the curtain
            // gateway, and anything unlisted shows icon_nlight.
            when (item.deviceTypeValue) {
                0 -> {
                    // Type 0 picks the RGB icon only for workMode "4"; null or other modes fall
                    // back to icon_nlight.
                    if (item.workMode == null) {
                        view.setImageResource(R.drawable.icon_nlight)
                    } else if (item.workMode == "4") {
                        view.setImageResource(R.drawable.icon_rgblight)
                    } else {
                        view.setImageResource(R.drawable.icon_nlight)
                    }
                }
                3 -> {
                    view.setImageResource(R.drawable.icon_switchlight)
                }
                113 -> {
                    view.setImageResource(R.drawable.icon_switchlight)
                }
                1 -> {
                    view.setImageResource(R.drawable.icon_gatewaylight)
                }
                110 -> {
                    view.setImageResource(R.drawable.airgateway)
                }
                111 -> {
                    view.setImageResource(R.drawable.wyair)
                }
                118 -> {
                    view.setImageResource(R.drawable.icon_curtaingate)
                }
                112 -> {
                    view.setImageResource(R.drawable.icon_curtaingate)
                }
                106 -> {
                    view.setImageResource(R.drawable.icon_curtaingate)
                }
                103 -> {
                    view.setImageResource(R.drawable.icon_wycurtain)
                }
                119 -> {
                    view.setImageResource(R.drawable.icon_curtaingate)
                }
                120 -> {
                    view.setImageResource(R.drawable.icon_mcb)
                }
                109->{
                    view.setImageResource(R.drawable.icon_wynewwind)
                }
                else -> {
                    view.setImageResource(R.drawable.icon_nlight)
                }
            }
        } else {
            // Glide is given the application context, so the request is not tied to a single
            // screen's lifecycle.
            Glide.with(TuyaSdk.getApplication())
                .load(item.iconUrl)
                .into(view)
        }
        val helperView1 = helper.getView<TextView>(R.id.tv_yd)
        // Exact match on "normal"; a null or different status takes the offline branch with
        // chart2.
        if (item.deviceStatus == "normal") {
            val background: Drawable = helperView1.background
            // SRC_IN tints the badge background to g1 while keeping its shape.
            background.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.g1
                ), PorterDuff.Mode.SRC_IN
            )
            helper.setText(R.id.tv_yd1, "在线")
            // Label colour matches the badge colour in both branches.
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.g1))
        } else {
            val background: Drawable = helperView1.background
            background.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.chart2
                ), PorterDuff.Mode.SRC_IN
            )
            helper.setText(R.id.tv_yd1, "离线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.chart2))
        }
    }
}
