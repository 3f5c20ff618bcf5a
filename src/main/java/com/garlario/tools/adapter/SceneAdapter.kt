/*
 * Binds each scene Action into an item_scene row, with a title in tv1, an icon in iv1 and a
 * description in tv2. convert first picks the title and icon from executorType: type 1 falls back
 * to the device list, type 3 to the group list, and type 5 builds a delay text. It then adds to
 * the description from actionDisplayNew when present, or else from the raw executorProperty data
 * points. Where a cast to Map fails with ClassCastException, each stage falls back to another
 * reading: JSON keyed by the task codes, or the typed ExecutorProperty fields.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garlario.tools.R
import com.garlario.tools.bean.Action
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.HSBColorUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.json.JSONArray
import org.json.JSONObject

/**
 * The base adapter owns list. groupList and datas1 are read only during binding, to find names the
 * action lacks, so replacing them affects rows bound afterwards.
 */
class SceneAdapter(list: List<Action>, var groupList :List<group>, var datas1 :ArrayList<deviceItemNew>) :
    BaseQuickAdapter<Action, BaseViewHolder>(R.layout.item_scene, list) {

    /**
     * Called by BaseQuickAdapter for every bound row. name and sayDes are local and written at the
     * end, so only view state such as visibility and the icon carries over between recycled rows.
     */
    override fun convert(holder: BaseViewHolder, item: Action) {
        val ivImg = holder.getView<ImageView>(R.id.iv1)
        val ivImg1 = holder.getView<ImageView>(R.id.iv2)
        val tv1 = holder.getView<TextView>(R.id.tv2!!)
        // Rows are recycled and delay rows hide iv2, so both views are made visible again here;
        // otherwise a row that last showed a delay would keep iv2 hidden.
        tv1.visibility = View.VISIBLE
        ivImg1.visibility = View.VISIBLE
        var name=""
        var sayDes = ""
        // Type 1 uses entityName as is; datas1 is scanned by deviceId only when that name is
        // empty. The scan has no break, so with duplicate ids the last match wins, and a matching
        // entry with a null deviceName throws.
        if (item.executorType==1.toLong()){
            name =item.entityName
            if (name.isEmpty()&& datas1.isNotEmpty()){
                for (a in datas1.indices){
                    if (item.entityId == datas1.get(a).deviceId){
                        name =datas1.get(a).deviceName!!
                    }
                }
            }
            // The icon is chosen from substrings of the final name, 空调 before 窗帘, so a name
            // containing both gets the air icon; any other name gets the light icon.
            if (name.contains("空调")){
                ivImg.setImageResource(R.drawable.icon_air);
            }else if (name.contains("窗帘")){
                ivImg.setImageResource(R.drawable.icon_curtain);
            }else{
                ivImg.setImageResource(R.drawable.exce_light);
            }
        } else if (item.executorType==3.toLong()) {
            name =""
            // Type 3 prefers the attached group's name; otherwise groupList is scanned against
            // entityId, the last match wins, and with no match the title stays empty.
            if (item.group != null){
                name = item.group!!.name!!
            }else if (groupList.isNotEmpty()) {
                for (a in groupList.indices){
                    if (item.entityId == groupList.get(a).groupPackageId){
                        name = groupList.get(a).name!!
                    }
                }
            }


            ivImg.setImageResource(R.drawable.exce_group);
        } else if (item.executorType==0.toLong()) {
            // Type 0 takes its title only from the attached group.
            name =item.group!!.name!!
            ivImg.setImageResource(R.drawable.exce_appli);
        }else if(item.executorType==5.toLong()){
            // Delay action: hour, minutes and seconds plus a millisecond part
            ivImg1.visibility = View.GONE
            var second :String
            var minutes :String
            var hour :String
            var millisecond :String
            // executorProperty must be a non-null map for delay actions. Any other type makes
            // this cast throw, and that is not caught.
            if ((item.executorProperty!! as Map<String, Any>).size > 0){
                // Every part starts at "00", so a missing key reads as zero. Values arrive as
                // doubles and are truncated, e.g. seconds 30.0 gives "30" and 2.7 gives "2", while
                // 0.0 stays "00".
                hour ="00"
                second ="00"
                minutes ="00"
                millisecond ="00"
                for ((key1, value1) in (item.executorProperty as Map<String, Any>)) {
                    if ((key1 == "seconds")) {
                        second = if(value1.toString() == "0.0"){
                            "00"
                        }else{
                            value1.toString().toDouble().toInt().toString()
                        }
                    }else if ((key1 == "minutes")) {
                        minutes = if(value1.toString() == "0.0"){
                            "00"
                        }else{
                            value1.toString().toDouble().toInt().toString()
                        }
                    }else if ((key1 == "hour")) {
                        hour = if(value1.toString() == "0.0"){
                            "00"
                        }else{
                            value1.toString().toDouble().toInt().toString()
                        }
                    }else {
                        // Any key other than seconds, minutes and hour is taken as the millisecond
                        // part, so with several such keys the last one iterated wins.
                        millisecond = if(value1 != "") {
                            value1.toString().toDouble().toInt().toString()
                        } else{
                            ""
                        }
                    }
                }
            }else{
                hour ="00"
                second ="00"
                minutes ="00"
                millisecond ="00"
            }
            // Worked example: hour 1.0, minutes 0.0, seconds 30.0 and millisecond 500.0 give
            // "1:00:30". A nonzero result from formatTurnSecond is printed with 秒, then "500毫秒" is
            // appended. A zero result, or a zero or empty millisecond part, adds nothing, so an
            // all-zero delay gives an empty description.
            sayDes = (if (DateUtil.formatTurnSecond("$hour:$minutes:$second")==0.toLong()){""}else{DateUtil.formatTurnSecond("$hour:$minutes:$second").toString() +"秒"}) +
                    (if (millisecond == "" || millisecond.toInt()==0) "" else {"$millisecond" +"毫秒"})
            ivImg.setImageResource(R.drawable.icon_yanchi);
            name ="延时"
        }
        // With display info, type 1 reads it and the other non-delay types read executorProperty;
        // delay rows keep the text built above.
        if (item.actionDisplayNew != null){
            if (item.executorType == 1.toLong()){
                try {
                    if (item.actionDisplayNew !=null){
                        // The generic Map cast only checks that the object is a Map, and a value
                        // that is not an ArrayList fails at the next cast with the same exception.
                        // Parts already appended to sayDes stay in place before the JSON fallback
                        // adds more.
                        val ss =item.actionDisplayNew as Map<String, Any>
                        if (ss.size > 0){
                            for ((key, value) in ss) {
                                val aStringList =value as ArrayList<String>
                                // Each value is a label followed by a value. 彩光 entries take their
                                // text from executorProperty key "5" through
                                // HSBColorUtil.hextoString; other entries need at least two items.
                                if (aStringList[0] =="彩光"){
                                    val sa =item.executorProperty
                                    for ((key1, value1) in sa as Map<String, Any>) {
                                        if ((key1 == "5")) {
                                            sayDes += ("彩光" + "：" + HSBColorUtil.hextoString(value1 as String) + " | ")
                                        }
                                    }
                                }else{
                                    sayDes += (aStringList[0] + "：" + aStringList[1] + " | ")
                                }
                            }
                        }
                    }
                }catch (e :java.lang.ClassCastException){
                    // Display info is not a map: read it as JSON keyed by the task codes
                    if (item.tasks.size > 0){
                        // Each task code is split on "|": the first segment picks the formatting
                        // rule and the third is the JSON key, e.g. "WindSpeed|a|k" uses rule
                        // WindSpeed with key k. A code with fewer than three segments throws
                        // IndexOutOfBoundsException, which is not caught here.
                        for (a in item.tasks.indices){
                            val sKey = item.tasks[a].code.split("|")[2]
                            val sKey1 = item.tasks[a].code.split("|")[0]
                            // actionDisplayNew is parsed again from its toString() on each use,
                            // and keys missing from the object are skipped.
                            if (JSONObject(item.actionDisplayNew.toString()).has(sKey)){
                                val json = JSONArray("${JSONObject(item.actionDisplayNew.toString()).get(sKey)}")
                                // Entry 0 is the label and entry 1 the value. The check only rules
                                // out an empty array, so a one-item array makes get(1) throw
                                // JSONException.
                                if (json.length() > 0){
                                    // Values are compared in string form, so 2 matches "2" but 2.0
                                    // does not and falls to the last branch; e.g. WindSpeed with
                                    // ["风速", 2] appends "风速：中| ".
                                    if (sKey1 =="windspeed"){
                                        sayDes += (if (json.get(1).toString() == "1"){(json.get(0).toString() + "：1档" + "| ")}else if (json.get(1).toString() == "2"){(json.get(0).toString() + "：2档" + "| ")}
                                        else{(json.get(0).toString() + "：3档" + "| ")})
                                    }else if (sKey1 =="WindSpeed"){
                                        sayDes += (if (json.get(1).toString() == "1"){(json.get(0).toString() + "：高" + "| ")}else if (json.get(1).toString() == "2"){(json.get(0).toString() + "：中" + "| ")}
                                        else{(json.get(0).toString() + "：低" + "| ")})
                                    }else if (sKey1 =="20"){
                                        // Codes 20, 36 and 1020 share this value table, as do 19
                                        // and 1019 below; any unlisted value falls to the final
                                        // label.
                                        sayDes += if (json.get(1).toString() == "5"){(json.get(0).toString() + "：高风" + "| ")}else if (json.get(1).toString() == "3"){(json.get(0).toString() + "：中风" + "| ")}else if (json.get(1).toString() == "0"){(json.get(0).toString() + "：自动" + "| ")}else{(json.get(0).toString() + "：低风" + "| ")}
                                    }else if (sKey1 =="36"){
                                        sayDes += (if (json.get(1).toString() == "5"){(json.get(0).toString() + "：高风" + "| ")}else if (json.get(1).toString() == "3"){(json.get(0).toString() + "：中风" + "| ")}else if (json.get(1).toString() == "0"){(json.get(0).toString() + "：自动" + "| ")}else{(json.get(0).toString() + "：低风" + "| ")})
                                    }else if (sKey1 =="1020"){
                                        sayDes += (if (json.get(1).toString() == "5"){(json.get(0).toString() + "：高风" + "| ")}else if (json.get(1).toString() == "3"){(json.get(0).toString() + "：中风" + "| ")}else if (json.get(1).toString() == "0"){(json.get(0).toString() + "：自动" + "| ")}else{(json.get(0).toString() + "：低风" + "| ")})
                                    }else if (sKey1 =="WorkMode"){
                                        sayDes += (if (json.get(1).toString() == "1"){(json.get(0).toString() + "：制冷" + "| ")}else if (json.get(1).toString() == "2"){(json.get(0).toString() + "：除湿" + "| ")}else if (json.get(1).toString() == "4"){(json.get(0).toString() + "：送风" + "| ")}else{(json.get(0).toString() + "：制热" + "| ")})
                                    }else if (sKey1 =="19"){
                                        sayDes += (if (json.get(1).toString() == "1"){(json.get(0).toString() + "：制冷" + "| ")}else if (json.get(1).toString() == "4"){(json.get(0).toString() + "：除湿" + "| ")}else if (json.get(1).toString() == "0"){(json.get(0).toString() + "：自动" + "| ")}else if (json.get(1).toString() == "3"){(json.get(0).toString() + "：送风" + "| ")}else{(json.get(0).toString() + "：制热" + "| ")})
                                    }else if (sKey1 =="37"){
                                        sayDes += (if (json.get(1).toString() == "1"){(json.get(0).toString() + "：送风" + "| ")}else{(json.get(0).toString() + "：排风" + "| ")})
                                    }else if (sKey1 =="1019"){
                                        sayDes += (if (json.get(1).toString() == "1"){(json.get(0).toString() + "：制冷" + "| ")}else if (json.get(1).toString() == "4"){(json.get(0).toString() + "：除湿" + "| ")}else if (json.get(1).toString() == "0"){(json.get(0).toString() + "：自动" + "| ")}else if (json.get(1).toString() == "3"){(json.get(0).toString() + "：送风" + "| ")}else{(json.get(0).toString() + "：制热" + "| ")})
                                    }else if (sKey1 =="mode"){
                                        sayDes += (if (json.get(1).toString() == "cold"){(json.get(0).toString() + "：制冷" + "| ")}else if (json.get(1).toString() == "wet"){(json.get(0).toString() + "：除湿" + "| ")}else if (json.get(1).toString() == "wind"){(json.get(0).toString() + "：送风" + "| ")}else{(json.get(0).toString() + "：制热" + "| ")})
                                    }else if (sKey1 =="colour_data"){
                                        sayDes += ((json.get(0).toString() + "：" + HSBColorUtil.hextoString(json.get(1).toString()) + " | "))
                                    }else{
                                        // Codes without a rule print the raw value after the
                                        // label.
                                        sayDes += ((json.get(0).toString() + "：" + json.get(1)) + " | ");
                                    }
                                }
                            }
                        }
                    }
                }
            }else if (item.executorType != 5.toLong()){
                try {
                    // Only the six known keys add text here. Booleans come from String.toBoolean,
                    // which is true only for "true" in any letter case, so "1" reads as 关闭.
                    // Numbers are truncated through Double, e.g. "75.6" gives 75.
                    if (item.executorProperty != null && (item.executorProperty as Map<String, Any>).size > 0) {
                        for ((key, value) in item.executorProperty as Map<String, Any>) {
                            if ((key == "do_not_disturb")) {
                                sayDes += ("通电勿扰：" + (if (value.toString().toBoolean()) "开启" else "关闭") + " | ");
                            }else if ((key == "switch_led")) {
                                sayDes += ("开关：" + (if (value.toString().toBoolean()) "开启" else "关闭") + " | ");
                            }else if ((key == "bright_value")) {
                                sayDes += ("亮度值：" + value.toString().toDouble().toLong() + " | ");
                            }else if ((key == "on")) {
                                sayDes += ("开关：" + (if (value.toString().toBoolean()) "开启" else "关闭") + " | ");
                            }else if ((key == "temp_value")) {
                                sayDes += ("冷暖值：" + value.toString().toDouble().toLong() + " | ");
                            }else if ((key == "countdown")) {
                                sayDes += ("倒计时：" + value.toString().toDouble().toLong() + " | ");
                            }
                        }
                    }
                }catch (e :java.lang.ClassCastException){
                    if (item.executorProperty !=null){
                        // Reached when executorProperty is a typed ExecutorProperty rather than a
                        // map. Zero numbers and null flags are skipped, so a brightness of 0 is
                        // never shown. Any other type throws from this cast inside the catch block
                        // and is not caught here.
                        val p =item.executorProperty as ExecutorProperty
                        if (p.bright_value != 0.toLong()) {
                            sayDes += ("亮度值：" + p.bright_value + " | ");
                        }
                        if (p.temp_value != 0.toLong()) {
                            sayDes += ("冷暖值：" + p.temp_value + " | ");
                        }
                        if (p.countdown != 0.toLong()){
                            sayDes += ("倒计时：" + p.countdown + " | ");
                        }
                        if (p.switch_led != null) {
                            sayDes += ("开关：" + (if (p.switch_led!!) "开启" else "关闭") + " | ");
                        }
                        if (p.do_not_disturb != null) {
                            sayDes += ("通电勿扰：" + (if (p.do_not_disturb!!) "开启" else "关闭") + " | ");
                        }
                    }
                }
            }
        }else{
            // Without display info, describe the raw data points of executorProperty
            try {
                // Keys match both field names and numeric data point codes, so "switch_led" and
                // "1" give the same 开关 text; keys that match nothing add nothing.
                if (item.executorProperty != null && (item.executorProperty as Map<String, Any>).size > 0){
                    for ((key, value) in (item.executorProperty as Map<String, Any>)) {
                        when (key) {
                            "do_not_disturb" -> sayDes += ("通电勿扰：" + (if (value.toString().toBoolean()) "开启" else "关闭") + " | ")
                            "switch_led", "1", "17", "35", "1017" -> sayDes += ("开关：" + (if (value.toString().toBoolean()) "开启" else "关闭") + " | ")
                            "bright_value", "3" -> sayDes += ("亮度值：" + value.toString().toDouble().toLong() + " | ")
                            "4", "temp_value" -> sayDes += ("冷暖值：" + value.toString().toDouble().toLong() + " | ")
                            "5" -> sayDes += ("彩光：" + HSBColorUtil.hextoString(value.toString()) + " | ")
                            "18", "1018" -> sayDes += ("温度：" + value.toString().toDouble().toLong() + " | ")
                            "19", "1019" -> {
                                sayDes += "模式"
                                // Mode values may arrive as text such as "3.0", so they pass
                                // through Float and Int before comparison: "3.0" becomes "3" and
                                // shows 送风. A non-numeric value throws NumberFormatException,
                                // which is not caught.
                                val mode = value.toString().toFloat().toInt().toString()
                                sayDes += (if (mode == "1") "：制冷| " else if (mode == "4") "：除湿| " else if (mode == "0") "：自动| " else if (mode == "3") "：送风| " else "：制热| ")
                            }
                            "20", "36", "1020" -> {
                                sayDes += "风量"
                                // Same conversion as mode: "5.0" gives 高风, and any value other
                                // than 5, 3 or 0 shows 低风.
                                val speed = value.toString().toFloat().toInt().toString()
                                sayDes += (if (speed == "5") "：高风| " else if (speed == "3") "：中风| " else if (speed == "0") "：自动| " else "：低风| ")
                            }
                            "37" -> {
                                sayDes += "模式"
                                sayDes += (if (value.toString().toFloat().toInt().toString() == "1") "：送风| " else "：排风| ")
                            }
                            "39" -> sayDes += ("断路器：" + (if (value.toString().toBoolean()) "开启" else "关闭") + " | ")
                            "103" -> sayDes += ("行程：" + value.toString().toDouble().toLong() + " | ")
                            "countdown" -> sayDes += ("倒计时：" + value.toString().toDouble().toLong() + " | ")
                        }
                    }
                }
            }catch (e :java.lang.ClassCastException){
                if (item.executorProperty !=null){
                    // Same typed fallback as for displayed actions, leaving out zero values and
                    // null flags.
                    val p =item.executorProperty as ExecutorProperty
                    if (p.bright_value != 0.toLong()) {
                        sayDes += ("亮度值：" + p.bright_value + " | ");
                    }
                    if (p.temp_value != 0.toLong()) {
                        sayDes += ("冷暖值：" + p.temp_value + " | ");
                    }
                    if (p.countdown != 0.toLong()){
                        sayDes += ("倒计时：" + p.countdown + " | ");
                    }
                    if (p.switch_led != null) {
                        sayDes += ("开关：" + (if (p.switch_led!!) "开启" else "关闭") + " | ");
                    }
                    if (p.do_not_disturb != null) {
                        sayDes += ("通电勿扰：" + (if (p.do_not_disturb!!) "开启" else "关闭") + " | ");
                    }
                }
            }
        }
        // Title and description are written only here, after every branch has run, so each row
        // shows what this bind built.
        holder.setText(R.id.tv1, name);
        holder.setText(R.id.tv2, sayDes);
        // Registers iv2 and iv3 with the adapter's child click callback, so taps on them reach the
        // listener set on this adapter instead of the row click.
        holder.addOnClickListener(R.id.iv2);
        holder.addOnClickListener(R.id.iv3);

    }

}
