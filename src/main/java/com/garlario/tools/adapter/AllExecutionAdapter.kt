/*
 * Binds each schedule_group_delay in a BaseQuickAdapter list to an item_execution row, setting a
 * type icon, a name and a summary line built from the item's action. convert dispatches on the
 * action's executorType: device actions (1) build the summary from the property map, then the
 * display fields, then the task codes, each fallback reached by catching ClassCastException.
 * Groups (3) read a typed ExecutorProperty, type 4 shows only a name, and delays (5) format a time
 * string. Rows with no action but with a group show the group name. Every row then registers child
 * clicks on iv2 and iv_del, and addFlag overwrites hashMapFlag.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.HSBColorUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * The list is handed straight to BaseQuickAdapter as its backing data; hashMapFlag is a public
 * mutable property that addFlag overwrites, and convert as shown does not consult it.
 */
class AllExecutionAdapter(list: MutableList<schedule_group_delay>, var hashMapFlag: Boolean) :
    BaseQuickAdapter<schedule_group_delay, BaseViewHolder>(R.layout.item_execution, list) {

    /**
     * Runs once per bind of a recycled row, so each branch sets the visibility of tv and iv2
     * itself rather than relying on the state left by a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: schedule_group_delay) {
        // Collects the summary as "label：value | " segments; if no branch appends anything the
        // summary ends up empty.
        var con = ""
        // tv2 holds the summary text, iv1 the type icon and iv2 a second icon that is shown or
        // hidden with the summary.
        val tv: TextView = holder.getView(R.id.tv2)
        val iv2: ImageView = holder.getView(R.id.iv2)
        val iv: ImageView = holder.getView(R.id.iv1)
        // Without an action the row can only show a group, handled in the final else.
        if (item.action != null) {
            // Only types 1, 3, 4 and 5 are handled; any other value sets no name, icon or text,
            // and only the click listeners at the end are registered.
            when (item.action!!.executorType) {
                // Device action: the summary is built from whichever representation of the
                // action's properties can be read.
                1 -> {
                    tv.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    holder.setText(R.id.name, item.action!!.entityName)
                    // The icon comes from substrings of the entity name, checked in order, so a
                    // name containing both "空调" and "窗帘" gets the air-conditioner icon; anything
                    // else gets the light icon.
                    if (item.action!!.entityName.contains("空调")) {
                        iv.setImageResource(R.drawable.icon_air)
                    } else if (item.action!!.entityName.contains("窗帘")) {
                        iv.setImageResource(R.drawable.icon_curtain)
                    } else {
                        iv.setImageResource(R.drawable.exce_light)
                    }
                    // Only when the stored lightingType equals "wangyue" is the raw property map
                    // tried first; any other value goes straight to the display-text fallbacks in
                    // the else branch below.
                    if (Common.getParam(mContext, "lightingType").equals("wangyue")) {
                        try {
                            // In this branch executorProperty is read as a map from numeric
                            // property codes to values. A property object that is not a map throws
                            // ClassCastException and falls to the display-text handling below. Keys not listed here add
                            // nothing. The segments follow the map's iteration order, not any fixed
                            // order.
                            val diff = item.action!!.executorProperty as Map<String, Any>
                            for (entry in diff.entries) {
                                val key = entry.key
                                val value = entry.value

                                when (key) {
                                    "1" -> {
                                        // parseBoolean is true only for the text "true" in any
                                        // letter case, so a value such as 1 or "on" is shown as
                                        // closed (关闭).
                                        val `is` = java.lang.Boolean.parseBoolean(`value`.toString())
                                        con += "开关：" + (if (`is`) "开启 | " else "关闭 | ")
                                    }
                                    "17" -> {
                                        val open = java.lang.Boolean.parseBoolean(`value`.toString())
                                        con += "开关：" + (if (open) "开启 | " else "关闭 | ")
                                    }
                                    "3" -> {
                                        // The value goes through Double before Long so that both
                                        // "75" and "75.0" parse; fractions are truncated, e.g.
                                        // 75.9 shows as 75.
                                        val light = `value`.toString().toDouble().toLong()
                                        con += "亮度值：$light | "
                                    }
                                    "18" -> {
                                        val temp = `value`.toString().toDouble().toLong()
                                        con += "温度：$temp | "
                                    }
                                    "4" -> {
                                        val temp = `value`.toString().toDouble().toLong()
                                        con += "冷暖值：$temp | "
                                    }
                                    "5" -> {
                                        // The value's string form is passed to
                                        // HSBColorUtil.hextoString and its result is shown as the
                                        // colour-light text.
                                        con += "彩光：" + HSBColorUtil.hextoString(`value`.toString()) + " | "
                                    }
                                    "20" -> {
                                        con += "风量"
                                        // Going through Float and Int turns "5.0" into "5" so the
                                        // string cases match; 3.7 truncates to "3". Any value
                                        // other than 5, 3 or 0, e.g. 1 or 2, shows as low wind
                                        // (低风).
                                        val wind = value.toString().toFloat().toInt().toString()
                                        when (wind) {
                                            "5" -> con += "：高风| "
                                            "3" -> con += "：中风| "
                                            "0" -> con += "：自动| "
                                            else -> con += "：低风| "
                                        }
                                    }
                                    "35" -> {
                                        val open = java.lang.Boolean.parseBoolean(`value`.toString())
                                        con += "开关：" + (if (open) "开启 | " else "关闭 | ")
                                    }
                                    "36" -> {
                                        con += "风量"
                                        val wind = value.toString().toFloat().toInt().toString()
                                        when (wind) {
                                            "5" -> con += "：高风| "
                                            "3" -> con += "：中风| "
                                            "0" -> con += "：自动| "
                                            else -> con += "：低风| "
                                        }
                                    }
                                    "37" -> {
                                        con += "模式"
                                        val mode = value.toString().toFloat().toInt().toString()
                                        // Only modes 1 and 2 get a suffix; any other value leaves
                                        // the bare "模式" label with no separator, so the next
                                        // segment is joined directly onto it.
                                        when (mode) {
                                            "1" -> con += "：送风| "
                                            "2" -> con += "：排风| "

                                        }
                                    }
                                    "39" -> {
                                        // Key 39 uses the same boolean rule as the switch keys but
                                        // with the circuit-breaker label.
                                        val open = java.lang.Boolean.parseBoolean(`value`.toString())
                                        con += "断路器：" + (if (open) "开启 | " else "关闭 | ")
                                    }
                                    "103" -> {
                                        val travel = `value`.toString().toDouble().toLong()
                                        con += "行程：$travel | "
                                    }
                                    "19" -> {
                                        con += "模式"
                                        val mode = value.toString().toFloat().toInt().toString()
                                        // Modes 1, 4, 0 and 3 are named; every other value,
                                        // including 2, is shown as heating (制热).
                                        when (mode) {
                                            "1" -> con += "：制冷| "
                                            "4" -> con += "：除湿| "
                                            "0" -> con += "：自动| "
                                            "3" -> con += "：送风| "
                                            else -> con += "：制热| "
                                        }
                                    }

                                    "1017" -> {
                                        // Keys 1017 to 1020 repeat the labels and value rules of
                                        // keys 17 to 20: switch, temperature, mode and wind.
                                        val `is` = java.lang.Boolean.parseBoolean(value.toString())
                                        con += "开关：" + (if (`is`) "开启 | " else "关闭 | ")
                                    }
                                    "1018" -> {
                                        val temp = `value`.toString().toDouble().toLong()
                                        con += "温度：$temp | "
                                    }
                                    "1019" -> {
                                        con += "模式"
                                        val wind = value.toString().toFloat().toInt().toString()
                                        when (wind) {
                                            "4" -> con += "：除湿| "
                                            "3" -> con += "：送风| "
                                            "1" -> con += "：制冷| "
                                            "0" -> con += "：自动| "
                                            else -> con += "：制热| "
                                        }
                                    }
                                    "1020" -> {
                                        con += "风量"
                                        val wind = value.toString().toFloat().toInt().toString()
                                        when (wind) {
                                            "5" -> con += "：高风| "
                                            "3" -> con += "：中风| "
                                            "0" -> con += "：自动| "

                                            else -> con += "：低风| "
                                        }
                                    }

                                }
                            }
                        } catch (exception: ClassCastException) {
                            // 属性无法按HashMap解析时，改用显示文本
                            if (item.action!!.actionDisplayNew == null) {
                                // actionDisplay uses "/" between parts, and it is rewritten to the
                                // " | " style used everywhere else. If the text mentions colour
                                // light and the property is a map, the whole text is replaced with
                                // one colour entry per property value, and each value must be a
                                // String hex code.
                                con = item.action!!.actionDisplay.replace("/", "|")
                                if (con.contains("彩光") && item.action!!.executorProperty is Map<*, *>) {
                                    val diff = item.action!!.executorProperty as Map<String, Any>
                                    con = ""
                                    for (entry in diff.entries) {
                                        val value = entry.value
                                        // This cast runs inside the catch handler, so a non-String
                                        // colour value throws ClassCastException out of convert
                                        // instead of reaching another fallback.
                                        con += "彩光：" + HSBColorUtil.hextoString(`value` as String) + " | "
                                    }
                                }
                            } else {
                                // If actionDisplayNew is not a map, or one of its values is not an
                                // ArrayList, the ClassCastException sends control to the task-code
                                // fallback below, which reads actionDisplayNew's text as JSON
                                // instead.
                                try {
                                    if (item.action!!.actionDisplayNew != null) {
                                        val diff = item.action!!.actionDisplayNew as Map<String, Any>
                                        if (diff.size > 0) {
                                            for (entry in diff.entries) {
                                                // Each entry is expected to be a [label, value]
                                                // pair, e.g. ["亮度", "80"] becomes "亮度：80 | "; a list
                                                // with fewer than two elements throws
                                                // IndexOutOfBoundsException, which is not caught.
                                                val value = entry.value as ArrayList<String>
                                                // When executorProperty is a map, a colour entry is
                                                // expanded from every executorProperty value rather
                                                // than from this list, and each value is converted
                                                // with HSBColorUtil.hextoString.
                                                if (value[0] == "彩光" && item.action!!.executorProperty is Map<*, *>) {
                                                    val diff = item.action!!.executorProperty as Map<String, Any>
                                                    for (entry in diff.entries) {
                                                        val value = entry.value as String
                                                        con += "彩光：" + HSBColorUtil.hextoString(`value`) + " | "
                                                    }
                                                } else {
                                                    // Segments follow the map's iteration order and are
                                                    // appended to whatever con already holds.
                                                    con += value[0] + "：" + value[1] + " | "
                                                }
                                            }
                                        }
                                    }
                                } catch (ex: ClassCastException) {
                                    // Fallback driven by task codes: each code is split on "|",
                                    // the first part picks the formatting and the third part is
                                    // the key looked up in actionDisplayNew. For example, the code
                                    // "mode|x|101" looks up "101" and formats it with the "mode"
                                    // arm; a code with fewer than three parts throws
                                    // IndexOutOfBoundsException.
                                    if (item.action!!.tasks.size > 0) {
                                        for (i in 0 until item.action!!.tasks.size) {
                                            val str = item.action!!.tasks[i].code.split("|")[2]
                                            val str1 = item.action!!.tasks[i].code.split("|")[0]
                                            // actionDisplayNew's toString must be JSON object
                                            // text; otherwise the JSONObject constructor throws
                                            // JSONException, which is not caught. The object is
                                            // parsed again for every task.
                                            val jsonObject = JSONObject(item.action!!.actionDisplayNew.toString())
                                            if (jsonObject.has(str)) {
                                                val strings = jsonObject.get(str).toString()
                                                // The stored value is itself parsed as a JSON array
                                                // whose element 0 is the label and element 1 the
                                                // value; tasks whose key is absent add nothing.
                                                val jsonArray = JSONArray(strings)
                                                if (jsonArray.length() > 0) {
                                                    // Each arm returns con plus one new segment, so
                                                    // segments build up in task order. Matching is
                                                    // case-sensitive: "windspeed" maps 1/2/other to
                                                    // gears 1/2/3, while "WindSpeed" maps them to
                                                    // high/medium/low.
                                                    con = when (str1) {
                                                        "windspeed" -> {
                                                            if (jsonArray[1].toString() == "1") {
                                                                con + jsonArray[0].toString() + "：1档| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "2") {
                                                                    con + jsonArray[0].toString() + "：2档| "
                                                                } else con + jsonArray[0].toString() + "：3档| "
                                                            }
                                                        }
                                                        "WindSpeed" -> {
                                                            if (jsonArray[1].toString() == "1") {
                                                                con + jsonArray[0].toString() + "：高| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "2") {
                                                                    con + jsonArray[0].toString() + "：中| "
                                                                } else con + jsonArray[0].toString() + "：低| "
                                                            }
                                                        }
                                                        "20", "36", "1020" -> {
                                                            // These three codes share the wind rule used for the
                                                            // property map: 5 is high, 3 is medium, 0 is
                                                            // automatic and everything else is low.
                                                            if (jsonArray[1].toString() == "5") {
                                                                con + jsonArray[0].toString() + "：高风| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "3") {
                                                                    con + jsonArray[0].toString() + "：中风| "
                                                                } else {
                                                                    if (jsonArray[1].toString() == "0") {
                                                                        con + jsonArray[0].toString() + "：自动| "
                                                                    } else con + jsonArray[0].toString() + "：低风| "
                                                                }
                                                            }
                                                        }
                                                        "WorkMode" -> {//模式
                                                            // WorkMode uses its own numbering: 1 is cooling, 2
                                                            // dehumidifying, 4 fan only and every other value
                                                            // heating. Under the "19"/"1019" rule, 4 is
                                                            // dehumidifying and 3 is fan only.
                                                            if (jsonArray[1].toString() == "1") {
                                                                con + jsonArray[0].toString() + "：制冷| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "2") {
                                                                    con + jsonArray[0].toString() + "：除湿| "
                                                                } else {
                                                                    if (jsonArray[1].toString() == "4") {
                                                                        con + jsonArray[0].toString() + "：送风| "
                                                                    } else con + jsonArray[0].toString() + "：制热| "
                                                                }
                                                            }
                                                        }
                                                        "19", "1019" -> {//模式
                                                            // Same value rule as keys 19 and 1019 in the
                                                            // property-map path.
                                                            if (jsonArray[1].toString() == "1") {
                                                                con + jsonArray[0].toString() + "：制冷| "
                                                            } else if (jsonArray[1].toString() == "4") {
                                                                con + jsonArray[0].toString() + "：除湿| "
                                                            } else if (jsonArray[1].toString() == "0") {
                                                                con + jsonArray[0].toString() + "：自动| "
                                                            } else if (jsonArray[1].toString() == "3") {
                                                                con + jsonArray[0].toString() + "：送风| "
                                                            } else con + jsonArray[0].toString() + "：制热| "
                                                        }
                                                        "37" -> {//模式
                                                            // For code 37 only 1 means supply air (送风); every
                                                            // other value is shown as exhaust (排风).
                                                            if (jsonArray[1].toString() == "1") {
                                                                con + jsonArray[0].toString() + "：送风| "
                                                            } else con + jsonArray[0].toString() + "：排风| "
                                                        }
                                                        "mode" -> {
                                                            // This code carries text values: "cold", "wet" and
                                                            // "wind" are named, and anything else is shown as
                                                            // heating.
                                                            if (jsonArray[1].toString() == "cold") {
                                                                con + jsonArray[0].toString() + "：制冷| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "wet") {
                                                                    con + jsonArray[0].toString() + "：除湿| "
                                                                } else {
                                                                    if (jsonArray[1].toString() == "wind") {
                                                                        con + jsonArray[0].toString() + "：送风| "
                                                                    } else con + jsonArray[0].toString() + "：制热| "

                                                                }
                                                            }
                                                        }

                                                        else -> if (str1 == "colour_data") {
                                                            // Colour data is converted through
                                                            // HSBColorUtil.hextoString; any other unmatched code
                                                            // shows element 1 as it is.
                                                            con + jsonArray[0].toString() + "：" + HSBColorUtil.hextoString(jsonArray[1].toString()) + " | "
                                                        } else
                                                            con + jsonArray[0].toString() + "：" + jsonArray[1] + " | "
                                                    }
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        }

                    } else {
                        // Path for non-wangyue lighting: it starts directly from the display
                        // fields, and its casts of executorProperty have no is-Map guard.
                        if (item.action!!.actionDisplayNew == null) {
                            con = item.action!!.actionDisplay.replace("/", "|")
                            if (con.contains("彩光")) {
                                // This cast is outside any try, so a property that is not a map
                                // throws ClassCastException out of convert whenever the display
                                // text mentions colour light.
                                val diff = item.action!!.executorProperty as Map<String, Any>
                                con = ""
                                for (entry in diff.entries) {
                                    val value = entry.value
                                    con += "彩光：" + HSBColorUtil.hextoString(`value` as String) + " | "
                                }
                            }
                        } else {
                            // A ClassCastException in this block, including one from the unguarded
                            // property cast a few lines below, leads to the task-code fallback.
                            try {
                                if (item.action!!.actionDisplayNew != null) {
                                    val diff = item.action!!.actionDisplayNew as Map<String, Any>
                                    if (diff.size > 0) {
                                        for (entry in diff.entries) {
                                            val value = entry.value as ArrayList<String>
                                            if (value[0] == "彩光") {
                                                // Here a non-map property is caught by the catch
                                                // below, unlike the cast in the branch above.
                                                val diff = item.action!!.executorProperty as Map<String, Any>
                                                for (entry in diff.entries) {
                                                    val value = entry.value as String
                                                    con += "彩光：" + HSBColorUtil.hextoString(`value`) + " | "
                                                }
                                            } else {
                                                con += value[0] + "：" + value[1] + " | "
                                            }
                                        }
                                    }
                                }
                            } catch (ex: ClassCastException) {
                                // The task-code arms in this branch have no cases for "20", "36",
                                // "1020", "19", "1019" or "37", so those codes reach the else arm
                                // and show element 1 without translation.
                                if (item.action!!.tasks.size > 0) {
                                    for (i in 0 until item.action!!.tasks.size) {
                                        val str = item.action!!.tasks[i].code.split("|")[2]
                                        val str1 = item.action!!.tasks[i].code.split("|")[0]
                                        val jsonObject = JSONObject(item.action!!.actionDisplayNew.toString())
                                        if (jsonObject.has(str)) {
                                            val strings = jsonObject.get(str).toString()
                                            val jsonArray = JSONArray(strings)
                                            if (jsonArray.length() > 0) {
                                                con = when (str1) {
                                                    "windspeed" -> {
                                                        if (jsonArray[1].toString() == "1") {
                                                            con + jsonArray[0].toString() + "：1档| "
                                                        } else {
                                                            if (jsonArray[1].toString() == "2") {
                                                                con + jsonArray[0].toString() + "：2档| "
                                                            } else con + jsonArray[0].toString() + "：3档| "
                                                        }
                                                    }
                                                    "WindSpeed" -> {
                                                        if (jsonArray[1].toString() == "1") {
                                                            con + jsonArray[0].toString() + "：高| "
                                                        } else {
                                                            if (jsonArray[1].toString() == "2") {
                                                                con + jsonArray[0].toString() + "：中| "
                                                            } else con + jsonArray[0].toString() + "：低| "
                                                        }
                                                    }
                                                    "WorkMode" -> {//模式
                                                        if (jsonArray[1].toString() == "1") {
                                                            con + jsonArray[0].toString() + "：制冷| "
                                                        } else {
                                                            if (jsonArray[1].toString() == "2") {
                                                                con + jsonArray[0].toString() + "：除湿| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "4") {
                                                                    con + jsonArray[0].toString() + "：送风| "
                                                                } else con + jsonArray[0].toString() + "：制热| "
                                                            }
                                                        }
                                                    }
                                                    "mode" -> {
                                                        if (jsonArray[1].toString() == "cold") {
                                                            con + jsonArray[0].toString() + "：制冷| "
                                                        } else {
                                                            if (jsonArray[1].toString() == "wet") {
                                                                con + jsonArray[0].toString() + "：除湿| "
                                                            } else {
                                                                if (jsonArray[1].toString() == "wind") {
                                                                    con + jsonArray[0].toString() + "：送风| "
                                                                } else con + jsonArray[0].toString() + "：制热| "

                                                            }
                                                        }
                                                    }

                                                    else -> if (str1 == "colour_data") {
                                                        con + jsonArray[0].toString() + "：" + HSBColorUtil.hextoString(jsonArray[1].toString()) + " | "
                                                    } else
                                                        con + jsonArray[0].toString() + "：" + jsonArray[1] + " | "
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                    // The summary is written once, after every fallback has run.
                    tv.text = con
                }
                // Type 4 shows only the entity name with the appliance icon, so the summary and
                // iv2 are hidden.
                4 -> {
                    tv.visibility = View.GONE
                    iv2.visibility = View.GONE
                    holder.setText(R.id.name, item.action!!.entityName)
                    iv.setImageResource(R.drawable.exce_appli)
                }
                //分组
                3 -> {
                    // Group action: the summary is built from a typed ExecutorProperty rather than
                    // a map.
                    tv.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    holder.setText(R.id.name, item.action!!.entityName)
                    iv.setImageResource(R.drawable.icon_group)
                    var bri = ""

                    // A map-valued or other non-ExecutorProperty executorProperty throws
                    // ClassCastException here, and convert does not catch it.
                    val property = item.action!!.executorProperty as ExecutorProperty

                    if (property != null) {
                        // Numeric fields equal to 0 count as unset and are left out, so a
                        // brightness of exactly 0 never appears. Segments always follow the order
                        // brightness, colour temperature, countdown, switch, do-not-disturb.
                        if (property.bright_value != 0L) {
                            bri += "亮度值：${property.bright_value} | "
                        }
                        if (property.temp_value != 0L) {
                            bri += "冷暖值：${property.temp_value} | "
                        }
                        if (property.countdown != 0L) {
                            bri += "倒计时：${property.countdown} | "
                        }
                        // The Boolean fields are shown only when non-null, and false shows as
                        // closed.
                        if (property.switch_led != null) {
                            bri += "开关：${if (property.switch_led!!) "开启 | " else "关闭 | "}"
                        }
                        if (property.do_not_disturb != null) {
                            bri += "通电勿扰：${if (property.do_not_disturb!!) "开启 | " else "关闭 | "}"
                        }

                    }
                    tv.text = bri
                }
                //延时
                5 -> {
                    // Delay step: the name is fixed to "延时", iv2 is hidden and the summary shows
                    // the duration.
                    tv.visibility = View.VISIBLE
                    iv2.visibility = View.GONE
                    holder.setText(R.id.name, "延时")
                    // Kotlin's split(".") splits on a literal dot, not a regex. For "3.500" the
                    // summary is formatTurnSecond("3") followed by "秒500毫秒"; for "3.0", "3.000" or
                    // "3" only the seconds part appears.
                    if (item.action!!.time.split(".").size > 1) {
                        // A millisecond part that is not an integer makes toInt throw
                        // NumberFormatException.
                        val ms: String = if (item.action!!.time.split(".")[1].toInt() == 0) {
                            ""
                        } else {
                            item.action!!.time.split(".")[1] + "毫秒"
                        }
                        tv.text = DateUtil.formatTurnSecond(item.action!!.time.split(".")[0]).toString() + "秒" + ms
                    } else {
                        tv.text = DateUtil.formatTurnSecond(item.action!!.time.split(".")[0]).toString() + "秒"
                    }

                    iv.setImageResource(R.drawable.icon_yanchi)
                }
            }
        }else{
            // With a group and no action, the summary is cleared and the group name and icon are
            // shown; if both are null no view is changed.
            if (item.group !=null){
                tv.visibility = View.VISIBLE
                iv2.visibility = View.VISIBLE
                tv.text = ""
                holder.setText(R.id.name, item.group!!.name)
                iv.setImageResource(R.drawable.icon_group)
            }
        }
        // Both child-click listeners are registered on every bind, whatever the branch and even
        // when iv2 is hidden, so clicks reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv2)
        holder.addOnClickListener(R.id.iv_del)
    }

    /**
     * Only updates the stored flag; nothing is rebound, so rows already on screen do not change
     * until they are bound again.
     */
    fun addFlag(hashMapFlag: Boolean) {
        this.hashMapFlag = hashMapFlag
    }

}
