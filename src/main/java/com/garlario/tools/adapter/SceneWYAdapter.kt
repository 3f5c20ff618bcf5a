/*
 * Binds each scene entry of a BaseQuickAdapter list to a row built from item_wyscene, showing the
 * scene name, a device-type icon and one inflated sub-row per instruction in its instructs list.
 * On every bind, convert clears the row's instruction container and rebuilds it, keeping a running
 * total of instruction delays to label when each step runs. Each sub-row reports taps through the
 * shared callBack with the scene's current list position and the instruction's index, while taps
 * on the row's iv2, iv5, lay_add and lay_addd views go to the adapter's child-click listener.
 */
package com.garlario.tools.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Takes the initial list and the callback; the layout id given to the base class is inflated for
 * each row holder, and the list becomes the adapter's data that indexOf searches when a sub-row is
 * tapped.
 */
class SceneWYAdapter(
    list: List<WYInstructsData>,
    callBack: GarlarioWYCallBack
) : BaseQuickAdapter<WYInstructsData, BaseViewHolder>(R.layout.item_wyscene, list) {

    /**
     * Read when a sub-row is clicked, not when it is bound, so assigning a new callback here also
     * redirects clicks on rows already on screen.
     */
    var callBack: GarlarioWYCallBack = callBack

    /**
     * Runs on every bind, including when a recycled holder is reused for another item, so each
     * view it touches is either set in both branches or rebuilt from scratch.
     */
    override fun convert(holder: BaseViewHolder, item: WYInstructsData) {
        val layWysence = holder.getView<LinearLayout>(R.id.lay_wysence)
        val ivIcon = holder.getView<ImageView>(R.id.iv1)
        val tvName = holder.getView<TextView>(R.id.tv1)

        // iv2 is shown or hidden according to whether op is zero; the iv5 setting made here is
        // replaced by the isCheckflag test that follows, so only that flag decides iv5's final
        // state.
        if (item.op == 0) {
            holder.setGone(R.id.iv5, false)
            holder.setGone(R.id.iv2, false)
        } else {
            holder.setGone(R.id.iv5, true)
            holder.setGone(R.id.iv2, true)
        }
        if (item.isCheckflag) {
            holder.setGone(R.id.iv5, true)
        } else {
            holder.setGone(R.id.iv5, false)
        }


        tvName.text = item.name
        // Holders are recycled, so without clearing, the sub-rows of the item previously bound
        // here would remain and the new ones would be appended after them.
        layWysence.removeAllViews()

        // running sum of delays, shown as the moment each instruction fires
        var dtime = 0
        // A step's time is the sum of delays up to and including that step: delays 500, 0 and 1000
        // give times of 500, 500 and 1500, each formatted through DateUtil.MillisToHMS.
        for (i in item.instructs.indices) {
            // The sub-row is inflated with no parent, so layout_ attributes on its root are not
            // applied and addView below gives it default LinearLayout parameters; an op matched by
            // no branch leaves its texts as inflated, with only the sequence number filled in.
            val llItem = LayoutInflater.from(mContext).inflate(R.layout.item_wyscene_item, null)

            val tvSeq = llItem.findViewById<TextView>(R.id.tv1)
            val tvTitle = llItem.findViewById<TextView>(R.id.tv2)
            val tvTime = llItem.findViewById<TextView>(R.id.tv3)
            val tvDetail = llItem.findViewById<TextView>(R.id.tv4)
//            根据op设置信息
            tvSeq.text = (i + 1).toString()
            val delay = item.instructs[i].delay
            // Added before the branches, so a step's own delay counts toward its displayed time as
            // well as toward every later step's time.
            dtime += delay
            // The loop target is stored zero-based and shown one-based, so loop 0 displays as
            // instruction 1; times of 0 selects the unlimited-repeat text, and a delay of 0 gives
            // an empty delay text in this and each branch below.
            if (item.instructs[i].op == 1) {//loop
                tvTitle.text = "循环至  指令" + (item.instructs[i].loop + 1)

                var description = if (item.instructs[i].times == 0)//times次，0表示无限
                    "无限重复"
                else
                    "重复次数" + item.instructs[i].times
                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text = "$description  $describeOneStep"
            } else if (item.instructs[i].op == 2) {
                tvTitle.text = "场景  " + item.instructs[i].name

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text = describeOneStep
            } else if (item.instructs[i].op == 3) {
                var oo = if (item.instructs[i].state == 1) "开启" else "关闭"
                tvTitle.text = "继电器  ${item.instructs[i].button}$oo"

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text = describeOneStep
            } else if (item.instructs[i].op == 4) {
                var ii = if (item.instructs[i].on == 1) "开启" else "关闭"
                tvTitle.text ="开关  "+ ii

                // A tTime of 0 gives an empty fade text, so the detail then begins with the two
                // separating spaces followed by the delay text.
                var fadeTimeText = if (item.instructs[i].tTime == 0) "" else "渐变时间" + item.instructs[i].tTime//0表示立即执行或者直接开关,其他表示渐变时长
                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "$fadeTimeText  $describeOneStep"
            } else if (item.instructs[i].op == 5) {
                tvTitle.text ="亮度  "+ item.instructs[i].level

                var fadeTimeText = if (item.instructs[i].tTime == 0) "" else "渐变时间" + item.instructs[i].tTime//0表示立即执行或者直接开关,其他表示渐变时长
                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "$fadeTimeText  $describeOneStep"
            } else if (item.instructs[i].op == 6) {
                tvTitle.text = "色温  "+ item.instructs[i].kelvin
                var fadeTimeText = if (item.instructs[i].tTime == 0) "" else "渐变时间" + item.instructs[i].tTime//0表示立即执行或者直接开关,其他表示渐变时长
                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "$fadeTimeText  $describeOneStep"
            } else if (item.instructs[i].op == 7) {
                // Integer.toHexString drops leading zeros and prints negatives in two's-complement
                // form, so rgb 0xFF00 shows as FF00 and -1 as FFFFFFFF; only zero gets the fixed
                // eight-digit text.
                if (item.instructs[i].rgb == 0) {
                    tvTitle.text = "色彩  #00000000"
                } else {
                    tvTitle.text =
                        "色彩  #" + Integer.toHexString(item.instructs[i].rgb)?.uppercase()
                }

                var fadeTimeText = if (item.instructs[i].tTime == 0) "" else "渐变时间" + item.instructs[i].tTime//0表示立即执行或者直接开关,其他表示渐变时长
                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "$fadeTimeText  $describeOneStep"
            } else if (item.instructs[i].op == 8) {
                tvTitle.text = "行程  "+ item.instructs[i].openedPercent //开合度

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text = "  $describeOneStep"
            } else if (item.instructs[i].op == 9) {
                var ii = if (item.instructs[i].power == 1) "开启" else "关闭"
                tvTitle.text = "电源  "+ ii

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 11) {
                // Here delay is both the title value and, when nonzero, the detail text; it was
                // already added to dtime, so the shown time includes this pause.
                tvTitle.text = "延时  " + item.instructs[i].delay + "毫秒"

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 17) {
                // For ops 17 to 20 the value is the string v compared against digit text; only "1"
                // shows the on text, and any other value shows the off text.
                var ii = if (item.instructs[i].v == "1") "开启" else "关闭"
                tvTitle.text ="开关  "+ ii

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 18) {
                tvTitle.text = "温度  "+ item.instructs[i].v

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 19) {
                // The mode starts as the automatic text for v "0"; "1" to "4" each pick a mode,
                // and any other value leaves the mode text empty.
                var moshi = "自动"
                if (item.instructs[i].v != "0") {
                    moshi = if (item.instructs[i].v == "1") {
                        "制冷"
                    } else if (item.instructs[i].v == "2") {
                        "制热"
                    } else if (item.instructs[i].v == "3") {
                        "送风"
                    } else if (item.instructs[i].v == "4") {
                        "除湿"
                    } else {
                        ""
                    }
                }
                tvTitle.text = "工作模式  " + moshi

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 20) {
                var fengsu = "自动"
                if (item.instructs[i].v != "0") {
                    // Each test is an exact string match, so the order of "4" before "3" does not
                    // change the result; unmatched values give an empty speed text.
                    fengsu = if (item.instructs[i].v == "1") {
                        "低风"
                    } else if (item.instructs[i].v == "2") {
                        "中低风"
                    } else if (item.instructs[i].v == "4") {
                        "中高风"
                    } else if (item.instructs[i].v == "3") {
                        "中风"
                    } else if (item.instructs[i].v == "5") {
                        "高风"
                    } else {
                        ""
                    }
                }

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTitle.text = "风速  " + fengsu
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 35) {
                // For ops 35 to 39 the value comes from a field of the nested p object (a115,
                // a116, a117 or a41) rather than from v.
                val dp=item.instructs[i].p
                var ii = if (dp.a115 == 1) "开启" else "关闭"
                tvTitle.text ="开关  "+ ii

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 36) {
                var fengsu = "自动"
                val dp=item.instructs[i].p
                // Integer form of the op 20 speed table: 0 keeps the automatic text, 1 to 5 map to
                // speeds, and anything else yields an empty text.
                if (dp.a116 != 0) {
                    fengsu = if (dp.a116 == 1) {
                        "低风"
                    } else{
                        if(dp.a116==2) {
                            "中低风"
                        }else{
                            if(dp.a116==4){
                                "中高风"
                            }else{
                                if(dp.a116==3){
                                    "中风"
                                }else{
                                    if(dp.a116==5){
                                    "高风"
                                } else {
                                    ""
                                }
                                }
                            }
                        }
                    }
                }

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTitle.text = "风速  " + fengsu
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 37) {
                val dp=item.instructs[i].p
                // Only a117 equal to 1 selects the first mode text; every other value shows the
                // second.
                var mm = if (dp.a117 == 1) "送风" else "排风"
                tvTitle.text ="模式  "+ mm

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            } else if (item.instructs[i].op == 39) {
                val dp=item.instructs[i].p
                var mm = if (dp.a41 == 1) "开启" else "关闭"
                tvTitle.text ="断路器  "+ mm

                val describeOneStep =
                    if (item.instructs[i].delay == 0) "" else ("延迟" + item.instructs[i].delay)
                tvTime.text = "时刻" + DateUtil.MillisToHMS(dtime)
                tvDetail.text =  "  $describeOneStep"
            }


            // Captured by the listener below as the instruction's position within this scene's
            // instructs list, passed as the second argument to getText.
            val index = i
            llItem.setOnClickListener(
                View.OnClickListener {
                    // The scene position is looked up at click time rather than at bind, so it
                    // follows list changes made since the bind; indexOf returns the first element
                    // equal to item, or -1 if it is no longer in data, which arrives as the string
                    // "-1".
                    val sceneIndex: String = data.indexOf(item).toString() + ""
                    callBack.getText(sceneIndex, index)
                }
            )
            layWysence.addView(llItem)

        }

        // Types not listed here, such as 2, fall back to the same icon as type 0; several types
        // share the curtain-gate and switch-light icons.
        when (item.devType) {
            0 -> ivIcon.setImageResource(R.drawable.icon_nlight)
            1 -> ivIcon.setImageResource(R.drawable.icon_grouplight)
            3 -> ivIcon.setImageResource(R.drawable.icon_switchlight)
            103 -> ivIcon.setImageResource(R.drawable.icon_wycurtain)
            106 -> ivIcon.setImageResource(R.drawable.icon_curtaingate)
            109 -> ivIcon.setImageResource(R.drawable.icon_wynewwind)//新风系统
            110 -> ivIcon.setImageResource(R.drawable.airgateway)
            111 -> ivIcon.setImageResource(R.drawable.wyair)
            112 -> ivIcon.setImageResource(R.drawable.icon_curtaingate)
            113 -> ivIcon.setImageResource(R.drawable.icon_switchlight)
            118 -> ivIcon.setImageResource(R.drawable.icon_curtaingate)
            119 -> ivIcon.setImageResource(R.drawable.icon_curtaingate)
            120 -> ivIcon.setImageResource(R.drawable.icon_mcb)
            10000 -> ivIcon.setImageResource(R.drawable.exce_appli)
            else -> ivIcon.setImageResource(R.drawable.icon_nlight)
        }

        // Registers these child views so taps on them reach the adapter's item-child click
        // listener with this row's position, separate from the sub-row taps sent through callBack.
        holder.addOnClickListener(R.id.iv2)
        holder.addOnClickListener(R.id.iv5)
        holder.addOnClickListener(R.id.lay_addd)
        holder.addOnClickListener(R.id.lay_add)

    }
}
