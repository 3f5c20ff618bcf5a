package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import top.defaults.colorpicker.ColorPickerView

import kotlin.jvm.internal.Ref

/**点击事件*/
class ExecutionFunctionItemClickListener(override val activity: ExecutionFunctionActivity): BaseQuickAdapter.OnItemClickListener, ExecutionFunctionActivityInitView3 {
    /**
     * Opens one bottom-sheet dialog for the tapped row of activity.datas. When activity.switchFlag
     * is set, the dialog is chosen by the row's desc string. Otherwise it is chosen by the row
     * index, and only indices 0 to 4 open anything; any other index does nothing. Each confirm
     * button passes the chosen value to a helper. Where two helpers exist, activity.switchFlag picks
     * between them; several branches call the same helper either way.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // position indexes activity.datas directly, so the outer list must present activity.datas
        // in the same order. The same entity is captured by the confirm listeners built below, and
        // it supplies the desc, tv and pid that the seek-bar restores and choose build their task
        // keys from.
        val smartEntity = activity.datas[position]
        // This variable is shared by every closure created in this call. The option list writes it
        // and the confirm button reads it. It starts as null on every tap, so a newly opened
        // dialog never inherits an earlier choice.
        var code: String? = null
        // Decides how the dialog is chosen for the whole tap. Most confirm listeners read the flag
        // again when their button is pressed, so those inner checks follow the flag's value at
        // that moment rather than the value seen here; within this branch they take their first
        // arm unless the flag changes while the dialog is open.
        if (activity.switchFlag) {
            // Matching is exact and case-sensitive, so "windspeed" and "WindSpeed" open different
            // option lists with different stored tokens. A desc that matches none of the labels
            // falls through to the else arm at the end, which shows a two-option on/off list
            // rather than nothing.
            when (smartEntity.desc) {
                "PowerSwitch" -> {

                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    // setContentView has to come before contentView.layoutParams is read: a view
                    // inflated with a null parent has no layout params, and the dialog's window
                    // supplies them when it attaches the view, so reading them first would give
                    // null and the width assignment would fail.
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    // Stretches the content to the full display width in pixels, for example 1080
                    // on a 1080-pixel-wide screen, so the sheet spans the bottom edge instead of
                    // wrapping its content.
                    params.width = activity.resources.displayMetrics.widthPixels
                    // setLayoutParams requests a new layout, so the widened params are the ones
                    // used when the dialog is measured and shown.
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    // Dialog.getWindow can return null, so the gravity and animation calls are
                    // guarded; with BOTTOM gravity the sheet sits against the lower edge of the
                    // screen.
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        // The enter and exit animations come from this style resource and are set
                        // on this dialog's window only.
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // The option-list layout is shared by every switch, mode and speed dialog in
                    // this method; only this title and the options added below tell them apart.
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    // Each tap inflates a new RecyclerView, so the decoration added here belongs
                    // to this dialog alone and does not accumulate across taps.
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // The click listener's position numbers refer to this insertion order:
                    // position 0 is the first entry added and maps to "true", position 1 is the
                    // second and maps to "false".
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))
                    // This local adapter shadows the onItemClick parameter of the same name for
                    // the rest of this arm, so nothing below in this arm reaches the outer list's
                    // adapter; the on/off helpers called from here take no adapter argument.
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    // Runs on every tap of an option. The lambda's own adapter parameter is the
                    // option list's adapter, and that is what gets refreshed after the flags
                    // change.
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            // Only two rows exist, so pos is 0 or 1 here and code is set after any
                            // option tap; tapping the same option twice leaves code unchanged.
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            // Clearing every flag before marking the tapped one keeps at most one
                            // option shown as chosen, matching the single value held in code.
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle).setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // activity.switchFlag picks the power helper. Otherwise Switch receives the same
                        // arguments.
                        if (activity.switchFlag){
                            // power wraps code with onOff, so a null code (no option tapped)
                            // reaches MonitorConfirmListener as a holder whose element is null,
                            // "true" as the first label and "false" as the second, and the
                            // listener runs immediately within this same confirm tap.
                            power(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            // The five-argument Switch only forwards to power, so both arms of
                            // this check end in the same MonitorConfirmListener call with the same
                            // values.
                            Switch(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "switch_led" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Same title and same two options as the PowerSwitch dialog; only the desc
                    // that selects this arm and the helper name in the confirm differ.
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            // pos 0 gives "true" and pos 1 gives "false", the same tokens as the
                            // PowerSwitch list, so both descs feed onOff identically.
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle).setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // PowerPower forwards to power and the five-argument Switch does too,
                            // so whichever arm runs, the choice goes through onOff to
                            // MonitorConfirmListener; a tapped first row ends up as a holder with
                            // the first label.
                            PowerPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            Switch(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示
                    bottomDialog!!.show()
                }
                "WorkMode" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // A work-mode picker; the four labels below are paired with four English
                    // tokens purely by position.
                    tv_title.text = "工作模式"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Position numbers in the click listener follow this insertion order, 0 for
                    // the first label through 3 for the fourth; reordering these adds without
                    // changing the when below changes which token a label stores.
                    data.add(monitorType("制冷", false))
                    data.add(monitorType("除湿", false))
                    data.add(monitorType("送风", false))
                    data.add(monitorType("制热", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            // The English token, not the displayed label, is what code carries to
                            // confirm, e.g. tapping the third row sets code to "wind".
                            0 -> code = "cold"
                            1 -> code = "dehumidify"
                            2 -> code = "wind"
                            3 -> code = "heating"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle).setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // WorkModePower and WorkMode both go straight to choose, so the flag
                            // does not change the outcome: with code "wind" the row's value
                            // becomes "wind" and activity.tasks holds one entry under the row's
                            // desc|tv|pid key. If no row was tapped, choose shows a toast and the
                            // dialog stays open.
                            WorkModePower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WorkMode(activity, smartEntity,code,position,bottomDialog)
                        }

                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "Power" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))

                    // As in the other on/off arms, this local adapter hides the outer one for the
                    // rest of the arm; the confirm helpers below need none.
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "true"
                            1 -> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle).setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // The "Power" desc builds the same on/off list as "switch_led", and
                            // its confirm reaches power through either PowerPower or the
                            // five-argument Switch, so both descs behave the same.
                            PowerPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            Switch(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "mode" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Same work-mode title and four options as the "WorkMode" arm; a row whose
                    // desc is "mode" is handled identically.
                    tv_title.text = "工作模式"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据

                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("制冷", false))
                    data.add(monitorType("除湿", false))
                    data.add(monitorType("送风", false))
                    data.add(monitorType("制热", false))
                    val adapter = SwitchModeAdapter(data)
                    val modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "cold"
                            1 -> code = "dehumidify"
                            2 -> code = "wind"
                            3 -> code = "heating"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Identical routing to the WorkMode desc: both helpers call choose
                            // with the English token, so a row with desc "mode" stores the same
                            // tokens as one with "WorkMode".
                            WorkModePower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WorkMode(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "18" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // The seek-bar layout is shared by the temperature, travel, brightness,
                    // cold/warm and countdown dialogs; the title, range and which views are
                    // visible set them apart.
                    tv_title.text = "温度"
                    //空调的seekBar
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // The temperature bar spans 16 to 30 here. SeekBar keeps progress inside its
                    // min and max, so any progress set below, from a saved task or from the
                    // buttons, is clamped into that range.
                    seekbar.max = 30
                    seekbar.min = 16
                    val tv_seekbar = contentView.findViewById<TextView>(R.id.tv_100)
                    // Before any saved task is applied the label mirrors the bar's progress with a
                    // ℃ suffix; the listener that keeps label and bar in step is attached further
                    // down.
                    tv_seekbar.text = "${seekbar.progress}℃"
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            // The key is rebuilt from the entity's fields on each pass, e.g. desc
                            // "18", tv "A" and pid "5" give "18|A|5"; a task stored under any
                            // other tv or pid for the same desc does not match.
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt()
                                // The bar is moved before its change listener is attached, so that
                                // move triggers no callback and the label is written here directly
                                // from the same parsed number, without the ℃ suffix. task.value
                                // must print as a whole number, since toInt throws on text such as
                                // "25.5".
                                tv_seekbar.text = "${task.value.toString().toInt()}"
                            }
                        }
                    }

                    //空调的减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //空调的加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        // At the minimum of 16 the decrement asks for 15, the SeekBar clamps it
                        // back to 16, and the label is rewritten unchanged as 16℃.
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            // Setting progress from code fires onProgressChanged with fromUser
                            // false when the value actually changes, so the label is written by
                            // the listener and again on the next line with the same text.
                            seekbar.progress = jian
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    jia.setOnClickListener {
                        // At the maximum of 30 an increment asks for 31 and the SeekBar clamps it
                        // back to 30, so the label stays at 30℃.
                        if (seekbar.progress != 32) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    // Keeps the label in step with drags as well as with the plus and minus
                    // buttons; it writes the text whatever fromUser is.
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            tv_seekbar.text = "${progress}℃"
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // No option-list adapter exists in this arm, so adapter here is the outer
                        // list's adapter from onItemClick. The label view itself is passed, not a
                        // number, so whatever it shows at confirm time, such as "24℃" or the bare
                        // "24" written when a saved value was restored, is what the confirm class
                        // receives.
                        if (activity.switchFlag){
                            smartTemperatureSettingPower(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }else{
                            // smartTemperatureSettingPower only forwards to
                            // smartTemperatureSetting, so both arms run
                            // ExecutionFunctionActivityTemperatureConfirm with identical
                            // arguments.
                            smartTemperatureSetting(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }

                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                //风速
                "windspeed" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // This lower-case "windspeed" desc gets a three-step list whose tokens are
                    // digits, unlike the "WindSpeed" arm that follows.
                    tv_title.text = "风速"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Three speed labels; the listener turns positions 0, 1 and 2 into the tokens
                    // "1", "2" and "3", one higher than the position.
                    data.add(monitorType("1档", false))
                    data.add(monitorType("2档", false))
                    data.add(monitorType("3档", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "1"
                            1 -> code = "2"
                            2 -> code = "3"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // windspeedPower and windspeed both call choose, so the stored value
                            // is the digit string, e.g. "2" for the middle row, saved under the
                            // row's desc|tv|pid key.
                            windspeedPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            windspeed(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "WindSpeed" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "风速"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Unlike the other lists, no token table follows for these three labels: the
                    // click listener copies the tapped label itself into code.
                    data.add(monitorType("高", false))
                    data.add(monitorType("中", false))
                    data.add(monitorType("低", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    // data[pos].name becomes code, so the row's stored value is the displayed
                    // label text; renaming or reordering these labels changes what is stored.
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        code = data[pos].name
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // Both branches call WindSpeed, so activity.switchFlag has no effect for this
                        // desc.
                        if (activity.switchFlag){
                            WindSpeed(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WindSpeed(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "TemperatureSetting" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "温度"
                    //空调的seekBar
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // This bar runs from 19 to 30, a higher low end than the 16 used by the "18"
                    // and "1018" dialogs, so a saved value below 19 leaves the bar at 19.
                    seekbar.max = 30
                    seekbar.min = 19

                    val tv_seekbar = contentView.findViewById<TextView>(R.id.tv_100)
                    tv_seekbar.text = "${seekbar.progress}℃"
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt() / 1
                                // Dividing by 1 leaves the saved number unchanged, e.g. 24 stays
                                // 24; the label gets no ℃ suffix until the bar next changes.
                                tv_seekbar.text = "${task.value.toString().toInt() / 1}"
                            }
                        }
                    }

                    //空调的减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //空调的加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        // At 19 the decrement asks for 18 and the SeekBar clamps it back to 19, so
                        // the label is rewritten as 19℃.
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    jia.setOnClickListener {
                        // At 30 the increment asks for 31, which the bar clamps back to 30.
                        if (seekbar.progress != 32) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            tv_seekbar.text = "${progress}℃"
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Same confirm routing as the "18" dialog: the label view and the
                            // outer list's adapter go to
                            // ExecutionFunctionActivityTemperatureConfirm through either helper.
                            smartTemperatureSettingPower(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }else{
                            smartTemperatureSetting(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                //欲设温度
                "temp_set" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "温度"
                    //空调的seekBar
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // The maximum of 32 matches the plus button's stop value below, so in this
                    // dialog the increment guard and the bar's limit agree.
                    seekbar.max = 32
                    //SDK >= 26(即8.0) 时设置最小值
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // SeekBar.setMin exists from API 26, so on older devices this call is
                        // skipped and the bar's range starts at 0 instead of 16.
                        seekbar.min = 16
                    }
                    val tv_seekbar = contentView.findViewById<TextView>(R.id.tv_100)
                    tv_seekbar.text = "${seekbar.progress}℃"
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt() / 10
                                // The saved value is divided by 10 with integer division before it
                                // is shown, so 245 becomes 24 and 250 becomes 25; the fraction is
                                // dropped, and the bar is set from the same quotient.
                                tv_seekbar.text = "${task.value.toString().toInt() / 10}"
                            }
                        }
                    }

                    //空调的减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //空调的加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        // With the minimum of 16 in force a decrement at 16 is clamped back to 16;
                        // on devices below API 26 the decrement can go down to 0, where this guard
                        // stops it.
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    jia.setOnClickListener {
                        // At 32 the guard skips the increment, so the bar is never asked for a
                        // value above its maximum.
                        if (seekbar.progress != 32) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            tv_seekbar.text = "${progress}℃"
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // After a restore the label holds the quotient, e.g. "24" for a saved
                            // 245, so the value handed on through the label is on the divided
                            // scale rather than the saved one.
                            smartTemperatureSettingPower(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }else{
                            smartTemperatureSetting(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "19" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "工作模式"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Five labels in this order; the when below pairs them with five tokens by
                    // position, so a change to either list shifts the pairing.
                    data.add(monitorType("自动", false))
                    data.add(monitorType("制冷", false))
                    data.add(monitorType("除湿", false))
                    data.add(monitorType("送风", false))
                    data.add(monitorType("制热", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            // These tokens differ from the four-mode list used for "WorkMode" and
                            // "mode", e.g. position 1 gives "Cold" here but "dehumidify" there, so
                            // the branch that builds the dialog decides which vocabulary is
                            // stored.
                            0 -> code = "AC"
                            1 -> code = "Cold"
                            2 -> code = "hot"
                            3 -> code = "Wet"
                            4 -> code = "Comfortable"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Both helpers call choose, so the tapped token, e.g. "AC" for the
                            // first row, is stored under the row's desc|tv|pid key and shown on
                            // the row.
                            WorkModePower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WorkMode(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "20" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "风速"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Four speed labels, mapped by position to "Automatic", "Low", "Middle" and
                    // "High" in the listener below.
                    data.add(monitorType("自动", false))
                    data.add(monitorType("低风", false))
                    data.add(monitorType("中风", false))
                    data.add(monitorType("高风", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "Automatic"
                            1 -> code = "Low"
                            2 -> code = "Middle"
                            3 -> code = "High"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // WindSpeedPower and WindSpeed both call choose, so e.g. the last row
                            // stores "High" under the row's desc|tv|pid key whatever the flag
                            // says.
                            WindSpeedPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WindSpeed(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "17" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Same two-option on/off dialog as "switch_led" and "Power"; only the desc
                    // that selects it differs.
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))

                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // PowerPower and the five-argument Switch both reach power, so this
                            // desc ends in MonitorConfirmListener with the onOff holder either
                            // way.
                            PowerPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            Switch(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "1018" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "温度"
                    //空调的seekBar
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // Same 16 to 30 range as the "18" dialog, and the same clamping of
                    // out-of-range values.
                    seekbar.max = 30
                    seekbar.min = 16
                    val tv_seekbar = contentView.findViewById<TextView>(R.id.tv_100)
                    tv_seekbar.text = "${seekbar.progress}℃"
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt()  / 1
                                // Dividing by 1 again leaves the number unchanged, e.g. 22 stays
                                // 22, and the label is written without the ℃ suffix.
                                tv_seekbar.text = "${task.value.toString().toInt()  / 1}"
                            }
                        }
                    }

                    //空调的减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //空调的加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    jia.setOnClickListener {
                        if (seekbar.progress != 32) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            tv_seekbar.text = "${seekbar.progress}℃"
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            tv_seekbar.text = "${progress}℃"
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Routes through the same temperature confirm class as "18", passing
                            // the label view and the outer list's adapter.
                            smartTemperatureSettingPower(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }else{
                            smartTemperatureSetting(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "1019" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "工作模式"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // The same five labels as the "19" dialog, paired by position with the same
                    // five tokens below.
                    data.add(monitorType("自动", false))
                    data.add(monitorType("制冷", false))
                    data.add(monitorType("除湿", false))
                    data.add(monitorType("送风", false))
                    data.add(monitorType("制热", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "AC"
                            1 -> code = "Cold"
                            2 -> code = "hot"
                            3 -> code = "Wet"
                            4 -> code = "Comfortable"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Both helpers call choose, so this desc stores the same tokens as
                            // "19" does.
                            WorkModePower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WorkMode(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "1020" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "风速"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Same four speed labels and tokens as the "20" dialog.
                    data.add(monitorType("自动", false))
                    data.add(monitorType("低风", false))
                    data.add(monitorType("中风", false))
                    data.add(monitorType("高风", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "Automatic"
                            1 -> code = "Low"
                            2 -> code = "Middle"
                            3 -> code = "High"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Both helpers call choose with the speed token, as in the "20"
                            // dialog.
                            WindSpeedPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WindSpeed(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "1017" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Another two-option on/off dialog, built the same way as "17".
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))

                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Ends in power through either helper, the same as "17" and
                            // "switch_led".
                            PowerPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            Switch(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "103" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // A travel-value dialog on the seek-bar layout; unlike the temperature dialogs
                    // its value field is written with no unit.
                    tv_title.text = "行程"
                    //空调的seekBar
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // A 0 to 100 bar whose plus and minus guards match its limits, so neither
                    // button asks for a value the bar would clamp.
                    seekbar.max = 100
                    seekbar.min = 0

                    // tv_100 is taken as an EditText here and written with setText, so the field
                    // can also hold text the user typed; no watcher feeds typed text back into the
                    // bar.
                    val tv_seekbar = contentView.findViewById<EditText>(R.id.tv_100)
                    tv_seekbar.setText("${seekbar.progress}")
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt()
                                // The saved value is used unscaled, e.g. 40 puts the bar at 40 and
                                // writes "40" into the field.
                                tv_seekbar.setText("${task.value.toString().toInt()}")
                            }
                        }
                    }

                    //空调的减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //空调的加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            tv_seekbar.setText("${seekbar.progress}")
                        }
                    }
                    jia.setOnClickListener {
                        if (seekbar.progress != 100) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            tv_seekbar.setText("${seekbar.progress}")
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            tv_seekbar.setText("${progress}")
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // The EditText is passed where a TextView is expected, which works
                            // because EditText extends TextView; typed text therefore reaches the
                            // temperature confirm class just as bar-driven values do.
                            smartTemperatureSettingPower(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }else{
                            smartTemperatureSetting(
                                activity,
                                smartEntity,
                                tv_seekbar,
                                position,
                                adapter,
                                bottomDialog
                            )
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                //通电勿扰
                "do_not_disturb" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Built on the option-list layout with a do-not-disturb title and two options.
                    tv_title.text = "通电勿扰"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))
                    // Named switchAdapter rather than adapter, so adapter in the confirm call
                    // below still refers to the outer list's adapter from onItemClick.
                    val switchAdapter = SwitchModeAdapter(data)
                    var modeAdapter = switchAdapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            // This list uses "Open" and "Close" as tokens; onOff treats "Open"
                            // like "true", so the first label is produced for either vocabulary,
                            // and "Close" falls to the second label.
                            0 -> code = "Open"
                            1 -> code = "Close"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //确认按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // The six-argument Switch builds MonitorConfirmWithAdapterListener with
                        // the outer adapter. There is no switchFlag check here, so the flag has no
                        // effect on this confirm.
                        Switch(activity, smartEntity, code, position, adapter,bottomDialog)
                    }
                    //显示
                    bottomDialog!!.show()
                }
                "bright_value" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Brightness dialog on the seek-bar layout, with the value shown in an
                    // editable field rather than a label.
                    tv_title.text = "亮度值 (千分比)"
                    //空调亮度
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // A 0 to 100 bar, and the restore below divides the saved value by 10, so a
                    // saved 650 shows as 65.
                    seekbar.max = 100
                    seekbar.min = 0
                    val et_light = contentView.findViewById<EditText>(R.id.tv_100)
                    et_light.setText("${seekbar.progress}")
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt() / 10
                                // Integer division drops the remainder, e.g. a saved 655 also
                                // shows 65; the bar and the field are set from the same quotient.
                                et_light.setText("" + task.value.toString().toInt() / 10)
                            }
                        }
                    }

                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        // The guards 0 and 100 match this bar's limits, so each button press
                        // either moves the bar by one or does nothing.
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    jia.setOnClickListener {
                        if (seekbar.progress != 100) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Programmatic moves from the plus and minus buttons also pass through
                            // here and rewrite the field, replacing anything the user typed.
                            et_light.setText("${progress}")
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // bright_value declares no local adapter, so adapter is the outer
                            // list's adapter. Both branches make the same call, so activity.switchFlag
                            // does not change what happens on confirm.
                            light(activity, smartEntity, et_light, position, adapter,bottomDialog)
                        }else{
                            light(activity, smartEntity, et_light, position, adapter,bottomDialog)
                        }
                    }
                    //显示
                    bottomDialog!!.show()
                }
                "temp_value" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "冷暖值 (千分比)"
                    //空调的冷暖,亮度
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    val et_light = contentView.findViewById<EditText>(R.id.tv_100)
                    // A 10 to 1000 bar; at 10 the minus button asks for 9, which the bar clamps
                    // back to 10, while the plus guard stops at 1000, the maximum.
                    seekbar.max = 1000
                    seekbar.min = 10
                    et_light.visibility = View.VISIBLE
                    et_light.setText("${seekbar.progress}")
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            if (task.code == "${smartEntity!!.desc}|${smartEntity!!.tv}|${smartEntity!!.pid}") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt()  / 1
                                // The field gets the saved text as it is, e.g. "500", and the bar
                                // gets the same text parsed as an Int; toInt throws if the text is
                                // not a whole number.
                                et_light.setText(task.value.toString())
                            }
                        }
                    }

                    //减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    jia.setOnClickListener {
                        if (seekbar.progress != 1000) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Every bar change, from a drag or a button, rewrites the field with
                            // the bare progress number, so typed text is replaced on the next
                            // change.
                            et_light.setText("${progress}")
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // The EditText is passed, so a value the user typed is included even
                        // though typing never moves the bar.
                        temp_value(activity, smartEntity,et_light,position,adapter,bottomDialog)
                    }
                    //显示
                    bottomDialog!!.show()
                }
                "countdown" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // The countdown dialog reuses the seek-bar layout but uses a separate entry
                    // field and seconds label instead of the bar.
                    tv_title.text = "倒计时"
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    // The bar is hidden, so only the countdown field and its seconds label remain
                    // for input.
                    seekbar.visibility = View.GONE
                    val et_light = contentView.findViewById<EditText>(R.id.tv_100)
                    et_light.visibility = View.GONE
                    // tv_100 is looked up a second time under another name; both names refer to
                    // the same view, which is hidden either way.
                    val tv_seekbar = contentView.findViewById<TextView>(R.id.tv_100)
                    tv_seekbar.visibility = View.GONE
                    // tv_count_down is the only input in this dialog; its text is read when
                    // confirm is pressed, not while typing.
                    val et_countdown = contentView.findViewById<EditText>(R.id.tv_count_down)
                    val tv_sec = contentView.findViewById<TextView>(R.id.tv_sec)
                    et_countdown.visibility = View.VISIBLE
                    tv_sec.visibility = View.VISIBLE

                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    // Plus and minus are hidden because there is no bar for them to move.
                    jian.visibility = View.GONE
                    jia.visibility = View.GONE
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // Passes the countdown EditText, not a parsed number. The text is whatever
                        // the user typed next to the seconds label.
                        countdown(activity, smartEntity,et_countdown,position,adapter,bottomDialog)
                    }
                    //显示
                    bottomDialog!!.show()
                }
                "35" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // Same on/off dialog again; this desc behaves like "17", "1017" and
                    // "switch_led".
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))

                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Ends in power through either helper.
                            PowerPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            Switch(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "36" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "风速"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Same four speed labels and tokens as "20" and "1020".
                    data.add(monitorType("自动", false))
                    data.add(monitorType("低风", false))
                    data.add(monitorType("中风", false))
                    data.add(monitorType("高风", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when (pos) {
                            0 -> code = "Automatic"
                            1 -> code = "Low"
                            2 -> code = "Middle"
                            3 -> code = "High"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Both helpers call choose with the tapped speed token.
                            WindSpeedPower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WindSpeed(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "37" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "工作模式"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    // Two mode labels, mapped by position to "Supply" and "Exhaust" in the
                    // listener below.
                    data.add(monitorType("送风", false))
                    data.add(monitorType("排风", false))

                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            0-> code = "Supply"
                            1->code="Exhaust"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Confirmed through the same choose path as the other mode lists, so
                            // e.g. the second row stores "Exhaust" under the row's desc|tv|pid
                            // key.
                            WorkModePower(activity, smartEntity,code,position,bottomDialog)
                        }else{
                            WorkMode(activity, smartEntity,code,position,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                "colour_data" -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_rgb, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

                    //拿到取色器和颜色面板
                    val colorPickerView = contentView.findViewById<ColorPickerView>(R.id.colorPickerView)
                    // The three fields carry the colour as decimal text: tv_99 red, tv_100 green
                    // and tv_101 blue, the order in which the picker writes them and in which RGB
                    // passes them on.
                    val rgb = contentView.findViewById<TextView>(R.id.tv_99)
                    val rgb_1 = contentView.findViewById<TextView>(R.id.tv_100)
                    val rgb_2 = contentView.findViewById<TextView>(R.id.tv_101)
                    val tv_cancle = contentView.findViewById<TextView>(R.id.cancle)
                    // Every picker change the user makes rewrites all three component fields, which
                    // in turn fires the three text watchers below. The watchers' own moves of the
                    // picker are not written back, or each would fire the watchers again without end.
                    colorPickerView.subscribe { color, fromUser, shouldPropagate ->
                        if (!fromUser) return@subscribe

                        // Color.red, green and blue each extract one 0 to 255 channel from the
                        // packed colour int, e.g. 0xFF3366CC gives 51, 102 and 204.
                        val red = Color.red(color)
                        val green = Color.green(color)
                        val blue = Color.blue(color)
                        val max = 255
                        // 255 * red / 255 returns red unchanged as an Int, so the text shows e.g.
                        // "128", which the watchers and the confirm parse as an Int.
                        val red1 = 255 * red / max
                        val green1 = 255 * green / max
                        val blue1 = 255 * blue / max
                        rgb.text = "${red1}"
                        rgb_1.text = "${green1}"
                        rgb_2.text = "${blue1}"
                    }
                    // The three watchers share one body, so an edit to any field rebuilds the
                    // picker colour from all three fields; any change to this logic has to be made
                    // in each of them.
                    rgb.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // A part above 255 would format as three hex digits, which parseColor refuses,
                            // so the picker keeps its colour until every part is back in range.
                            if (listOf(rgb, rgb_1, rgb_2).any { (it.text.toString().toIntOrNull() ?: 0) > 255 }) return


                            if (rgb.text.isEmpty()) {
                                // An empty red field counts as 0. Green "128" and blue "0" give
                                // "#008000". An empty green or blue field counts as 0 too.
                                colorPickerView.setInitialColor(Color.parseColor("#%02x%02x%02x".format((0), rgb_1.text.toString().toIntOrNull() ?: 0, rgb_2.text.toString().toIntOrNull() ?: 0),), false)
                            }
                            // An empty green field counts as 0, e.g. red 200 and blue 10 give
                            // "#c8000a". If red and green are both empty, this call runs after the
                            // one above and sets the same colour.
                            if (rgb_1.text.isEmpty()) {
                                colorPickerView.setInitialColor(Color.parseColor("#%02x%02x%02x".format(rgb.text.toString().toIntOrNull() ?: 0,0,rgb_2.text.toString().toIntOrNull() ?: 0),), false)
                            }

                            // With all three fields filled, 255, 128 and 0 format as "#ff8000". If
                            // only the blue field is empty, none of the three branches runs and
                            // the picker keeps its colour.
                            if (rgb.text.isNotEmpty() && rgb_1.text.isNotEmpty() && rgb_2.text.isNotEmpty()) {
                                colorPickerView.setInitialColor(
                                    Color.parseColor("#%02x%02x%02x".format(rgb.text.toString().toInt(), rgb_1.text.toString().toInt(), rgb_2.text.toString().toInt()),), false)
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                    // Same body as the red field's watcher; it fires whenever the green field
                    // changes, including when the picker writes it.
                    rgb_1.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (listOf(rgb, rgb_1, rgb_2).any { (it.text.toString().toIntOrNull() ?: 0) > 255 }) return
                            if (rgb.text.isEmpty()) {
                                colorPickerView.setInitialColor(Color.parseColor("#%02x%02x%02x".format((0), rgb_1.text.toString().toIntOrNull() ?: 0, rgb_2.text.toString().toIntOrNull() ?: 0),), false)
                            }
                            if (rgb_1.text.isEmpty()) {
                                colorPickerView.setInitialColor(Color.parseColor("#%02x%02x%02x".format(rgb.text.toString().toIntOrNull() ?: 0,0,rgb_2.text.toString().toIntOrNull() ?: 0),), false)
                            }

                            if (rgb.text.isNotEmpty() && rgb_1.text.isNotEmpty() && rgb_2.text.isNotEmpty()) {
                                colorPickerView.setInitialColor(
                                    Color.parseColor("#%02x%02x%02x".format(rgb.text.toString().toInt(), rgb_1.text.toString().toInt(), rgb_2.text.toString().toInt()),), false)
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                    // The blue field's copy of the watcher; with blue empty and the other two
                    // filled, nothing is pushed to the picker.
                    rgb_2.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (listOf(rgb, rgb_1, rgb_2).any { (it.text.toString().toIntOrNull() ?: 0) > 255 }) return
                            if (rgb.text.isEmpty()) {
                                colorPickerView.setInitialColor(Color.parseColor("#%02x%02x%02x".format((0), rgb_1.text.toString().toIntOrNull() ?: 0, rgb_2.text.toString().toIntOrNull() ?: 0),), false)
                            }
                            if (rgb_1.text.isEmpty()) {
                                colorPickerView.setInitialColor(Color.parseColor("#%02x%02x%02x".format(rgb.text.toString().toIntOrNull() ?: 0,0,rgb_2.text.toString().toIntOrNull() ?: 0),), false)
                            }

                            if (rgb.text.isNotEmpty() && rgb_1.text.isNotEmpty() && rgb_2.text.isNotEmpty()) {
                                colorPickerView.setInitialColor(
                                    Color.parseColor("#%02x%02x%02x".format(rgb.text.toString().toInt(), rgb_1.text.toString().toInt(), rgb_2.text.toString().toInt()),), false)
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })

                    //取消按钮
                    tv_cancle.setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // The three component text views are passed as they are, so their text
                        // reaches the helper unchanged.
                        RGB(activity, smartEntity,rgb,rgb_1,rgb_2,position,adapter,bottomDialog)
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                else -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    // The fallback for any desc not listed above is a two-option on/off dialog
                    // with the same title and options as the switch arms.
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))

                    // Named switchAdapter, so adapter in the confirm below is still the outer
                    // list's adapter from onItemClick.
                    val switchAdapter = SwitchModeAdapter(data)
                    var modeAdapter = switchAdapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            // Same "true"/"false" tokens as the PowerSwitch list, but the confirm
                            // here goes through MonitorConfirmWithAdapterListener rather than
                            // MonitorConfirmListener.
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Both branches make the identical call with the outer list's adapter,
                            // so activity.switchFlag makes no difference for unmatched desc values.
                            Switch(activity, smartEntity,code,position,adapter,bottomDialog)
                        }else{
                            Switch(activity, smartEntity,code,position,adapter,bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
            }
        } else {
            //判断智能实体里的位置
            when (position) {
                // Index 0 opens an on/off list. Which confirm listener runs is decided later by
                // the row's tv text, not by this index.
                0 -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "开关"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))
                    // Shadows the outer adapter for this arm; the four-argument Switch below takes
                    // no adapter.
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // The four-argument Switch takes no entity: it compares
                            // activity.datas[position].tv with the do-not-disturb title text and
                            // builds DoNotDisturbConfirmListener on a match, otherwise
                            // SwitchLedConfirmListener. Both arms make the same call.
                            Switch(activity, code, position, bottomDialog)
                        }else{
                            Switch(activity, code, position, bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
                // Index 1 opens a brightness bar of 0 to 100 on the seek-bar layout.
                1 -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "亮度值 (千分比)"
                    //空调亮度
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    seekbar.max = 100
                    seekbar.min = 0
                    val et_light = contentView.findViewById<EditText>(R.id.tv_100)
                    et_light.setText("${seekbar.progress}")
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            // Unlike the desc branch, this restore looks for a task whose code is
                            // the plain string "bright_value" rather than a desc|tv|pid key, so
                            // tasks written by choose, whose keys contain "|", never match here.
                            if (task.code == "bright_value") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt() / 10
                                // Same integer division by 10 as the desc-keyed brightness dialog,
                                // e.g. a saved 830 shows 83.
                                et_light.setText("" + task.value.toString().toInt() / 10)
                            }
                        }
                    }

                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    jia.setOnClickListener {
                        if (seekbar.progress != 100) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            et_light.setText("${progress}")
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // The four-argument light builds BrightValueConfirmListener with the
                            // field and position only, no entity or list adapter; both arms make
                            // the same call.
                            light(activity, et_light, position, bottomDialog)
                        }else{
                            light(activity, et_light, position, bottomDialog)
                        }
                    }
                    //显示
                    bottomDialog!!.show()
                }
                // Index 2 opens a 10 to 1000 bar on the seek-bar layout.
                2 -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "冷暖值 (千分比)"
                    //空调的冷暖,亮度
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    seekbar.max = 1000
                    seekbar.min = 10
                    val et_light = contentView.findViewById<EditText>(R.id.tv_100)
                    et_light.setText("${seekbar.progress}")
                    //当活动实体里的任务列表不为空的时候
                    if (activity.tasks.isNotEmpty()) {
                        //遍历该列表，找到匹配的那个任务
                        for (i in 0 until activity.tasks.size) {
                            val task = activity.tasks[i]
                            // Restores from a task coded "temp_value", again a plain code rather
                            // than a desc|tv|pid key.
                            if (task.code == "temp_value") {
                                //设置进度条的progress为原有的progress值
                                seekbar.progress = task.value.toString().toInt()
                                // The bar gets the parsed number and the field gets the saved text
                                // unchanged, e.g. "500" in both.
                                et_light.setText(task.value.toString())
                            }
                        }
                    }

                    //减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    //设置加号和减号的点击事件
                    jian.setOnClickListener {
                        if (seekbar.progress != 0) {
                            var jian = seekbar.progress - 1
                            seekbar.progress = jian
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    jia.setOnClickListener {
                        if (seekbar.progress != 1000) {
                            var jia = seekbar.progress + 1
                            seekbar.progress = jia
                            et_light.setText("${seekbar.progress}")
                        }
                    }
                    seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            et_light.setText("${progress}")
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (!activity.switchFlag){
                            // Runs only when activity.switchFlag is false. Otherwise confirm does
                            // nothing and the dialog stays open.
                            temp_value(activity, et_light, position, bottomDialog)
                        }
                    }
                    //显示
                    bottomDialog!!.show()
                }
                // Index 3 opens the countdown entry, with the bar, the value field and the plus
                // and minus buttons hidden.
                3 -> {

                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_bright_cool_countdown, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "倒计时"
                    val seekbar = contentView.findViewById<SeekBar>(R.id.seekbar)
                    seekbar.visibility = View.GONE
                    val et_light = contentView.findViewById<EditText>(R.id.tv_100)
                    et_light.visibility = View.GONE
                    val tv_seekbar = contentView.findViewById<TextView>(R.id.tv_100)
                    tv_seekbar.visibility = View.GONE
                    val et_countdown = contentView.findViewById<EditText>(R.id.tv_count_down)
                    val tv_sec = contentView.findViewById<TextView>(R.id.tv_sec)
                    et_countdown.visibility = View.VISIBLE
                    tv_sec.visibility = View.VISIBLE

                    //减号
                    val jian = contentView.findViewById<ImageView>(R.id.v_cut)
                    //加号
                    val jia = contentView.findViewById<ImageView>(R.id.v_add)
                    jian.visibility = View.GONE
                    jia.visibility = View.GONE

                    //取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // Runs only while activity.switchFlag is false, otherwise the button does
                        // nothing and the dialog stays open. The four-argument countdown passes
                        // the raw field to CountdownConfirmListener without the Long check done by
                        // the six-argument countdown.
                        if (!activity.switchFlag){
                            countdown(activity, et_countdown, position, bottomDialog)
                        }
                    }
                    //显示
                    bottomDialog!!.show()
                }
                // Index 4 carries the do-not-disturb title, but the title does not route the
                // confirm; the four-argument Switch looks at the row's tv text instead.
                4 -> {
                    //创建dialog
                    val bottomDialog = Dialog(activity, R.style.BottomDialog)
                    //加载dialog布局
                    val contentView =
                        LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                    bottomDialog.setContentView(contentView)
                    var params = contentView.layoutParams
                    params.width = activity.resources.displayMetrics.widthPixels
                    contentView.layoutParams = params
                    //设置点击外部可以取消显示
                    bottomDialog.setCanceledOnTouchOutside(true)
                    //window属于哪个activity
                    val window = bottomDialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    //动画
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }

//                业务 插入数据
                    val tv_title = contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.text = "通电勿扰"
                    val rv_mode = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    //设置布局管理器
                    rv_mode.layoutManager = LinearLayoutManager(activity)
                    rv_mode.addItemDecoration(SpaceItemDecorationNew(5))
                    //设置数据
                    val data: MutableList<monitorType> = mutableListOf()
                    data.add(monitorType("开启", false))
                    data.add(monitorType("关闭", false))
                    val adapter = SwitchModeAdapter(data)
                    var modeAdapter = adapter
                    rv_mode.adapter = modeAdapter
                    modeAdapter.setOnItemClickListener { adapter, view, pos ->
                        when(pos){
                            // This list uses "true"/"false", not the "Open"/"Close" of the
                            // desc-keyed do-not-disturb list; onOff maps both vocabularies to the
                            // same two labels.
                            0-> code = "true"
                            1-> code = "false"
                        }
                        //取消所有选中
                        for (i in data.indices) {
                            data[i].checkFlag = false
                        }
                        //选中点击的item
                        data[pos].checkFlag = true
                        //刷新recyclerView
                        adapter.notifyDataSetChanged()
                    }
                    //空调的取消按钮
                    contentView.findViewById<TextView>(R.id.cancle)
                        .setOnClickListener { bottomDialog.cancel() }
                    //空调的确定按钮
                    contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (activity.switchFlag){
                            // Same four-argument Switch as index 0, so the row's tv text, not this
                            // dialog's title, picks the listener.
                            Switch(activity, code, position, bottomDialog)
                        }else{
                            Switch(activity, code, position, bottomDialog)
                        }
                    }
                    //显示空调的dialog
                    bottomDialog!!.show()
                }
            }
        }
    }

    /** The option chosen in an on/off dialog (null while none is), as the confirm listeners read it; do-not-disturb sends "Open" for on. */
    private fun onOff(code: String?) = Ref.ObjectRef<monitorType?>().apply {
        // Returns a Ref.ObjectRef holder rather than the value itself. With a null code the
        // holder's element stays null; "true" and "Open" give a monitorType with the first label,
        // and any other code, such as "false" or "Close", gives the second label.
        element = code?.let { monitorType(if (it == "true" || it == "Open") "开启" else "关闭") }
    }

    /** Replaces the row's task (key desc|tv|pid) with the chosen code and shows it on the row. */
    private fun choose(smartEntity: smart, code: Any?, position: Int, bottomDialog: Dialog) {
        // A null code means no option was tapped; the toast asks for a selection and the dialog
        // stays open so the user can pick and confirm again.
        if (code == null) {
            activity.showToast("请选择一项", false)
            return
        }
        // The key joins desc, tv and pid with "|", e.g. desc "20", tv "A" and pid "9" give
        // "20|A|9"; the seek-bar dialogs search activity.tasks with this same form when restoring.
        val key = smartEntity.desc + "|" + smartEntity.tv + "|" + smartEntity.pid
        // Removing every task with this key before adding means exactly one task carries the key
        // after this call, so confirming the same row twice replaces the earlier choice instead of
        // adding a second entry.
        activity.tasks.removeAll { it.code == key }
        // code is stored as it came, a String from the option lists or a Long from countdown, so
        // task values here are not all of one type.
        activity.tasks.add(tasks(key, code))
        // The row shows the text form of the value, e.g. a countdown of 90 becomes "90".
        activity.datas[position].value = code.toString()
        // activity.adapter is refreshed, not any option-list adapter, so the outer list redraws
        // with the new value.
        activity.adapter.notifyDataSetChanged()
        // The dialog closes only after the task and the row are updated; the null case above
        // returns before reaching this.
        bottomDialog.dismiss()
    }

    /**
     * Builds MonitorConfirmListener with this listener, the onOff holder, the entity, position and
     * dialog, and calls its onClick right away with a new View made for the call, so the
     * listener's work runs inside the confirm tap.
     */
    private fun power(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        MonitorConfirmListener(this, onOff(code), smartEntity, position, bottomDialog).onClick(View(activity))

    /**
     * Forwards unchanged to power, so the flag-set arms that call it behave exactly like those
     * calling power.
     */
    private fun PowerPower(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        power(activity, smartEntity, code, position, bottomDialog)

    /**
     * Five-argument Switch: forwards to power, the same as PowerPower. The Switch overloads with
     * four, five and six parameters are told apart by argument count and types.
     */
    private fun Switch(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        power(activity, smartEntity, code, position, bottomDialog)

    /**
     * Six-argument Switch: like power, but it passes the outer list's adapter on to
     * MonitorConfirmWithAdapterListener together with the onOff holder.
     */
    private fun Switch(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        MonitorConfirmWithAdapterListener(this, onOff(code), smartEntity, position, adapter, bottomDialog).onClick(View(activity))

    /**
     * WorkMode and the five helpers after it all pass code to choose, so mode and speed tokens are
     * stored in activity.tasks and shown on the row directly.
     */
    private fun WorkMode(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        choose(smartEntity, code, position, bottomDialog)

    /**
     * Called from the "WorkMode", "mode", "19", "1019" and "37" dialogs when the flag is set at
     * confirm time; same result as WorkMode.
     */
    private fun WorkModePower(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        choose(smartEntity, code, position, bottomDialog)

    /**
     * Used by the "WindSpeed", "20", "1020" and "36" lists; goes straight to choose.
     */
    private fun WindSpeed(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        choose(smartEntity, code, position, bottomDialog)

    /**
     * Called from the "20", "1020" and "36" dialogs when the flag is set at confirm time; same
     * choose path as WindSpeed.
     */
    private fun WindSpeedPower(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        choose(smartEntity, code, position, bottomDialog)

    /**
     * Used by the "windspeed" dialog only; stores the digit tokens "1" to "3" through choose.
     */
    private fun windspeed(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        choose(smartEntity, code, position, bottomDialog)

    /**
     * The flag-set counterpart from the "windspeed" dialog; identical in effect to windspeed.
     */
    private fun windspeedPower(activity: ExecutionFunctionActivity, smartEntity: smart, code: String?, position: Int, bottomDialog: Dialog) =
        choose(smartEntity, code, position, bottomDialog)

    /**
     * Builds ExecutionFunctionActivityTemperatureConfirm with this listener, the label or field
     * view, the entity, position, the outer list's adapter and the dialog, and runs its onClick at
     * once. Used by the "18", "TemperatureSetting", "temp_set", "1018" and "103" dialogs.
     */
    private fun smartTemperatureSetting(activity: ExecutionFunctionActivity, smartEntity: smart, tv: TextView, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        ExecutionFunctionActivityTemperatureConfirm(this, tv, smartEntity, position, adapter, bottomDialog).onClick(View(activity))

    /**
     * Forwards unchanged to smartTemperatureSetting, so the flag makes no difference in those five
     * dialogs.
     */
    private fun smartTemperatureSettingPower(activity: ExecutionFunctionActivity, smartEntity: smart, tv: TextView, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        smartTemperatureSetting(activity, smartEntity, tv, position, adapter, bottomDialog)

    /**
     * Six-argument light: used by the desc-keyed "bright_value" dialog; passes the field to
     * ExecutionFunctionActivityBrightValueConfirm along with the entity and the outer adapter, and
     * runs it at once.
     */
    private fun light(activity: ExecutionFunctionActivity, smartEntity: smart, et: EditText, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        ExecutionFunctionActivityBrightValueConfirm(this, et, smartEntity, position, adapter, bottomDialog).onClick(View(activity))

    /**
     * Six-argument temp_value: the desc-keyed counterpart of the index-2 path, handing the field,
     * entity and outer adapter to ExecutionFunctionActivityTempValueConfirm.
     */
    private fun temp_value(activity: ExecutionFunctionActivity, smartEntity: smart, et: EditText, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        ExecutionFunctionActivityTempValueConfirm(this, et, smartEntity, position, adapter, bottomDialog).onClick(View(activity))

    /**
     * Accepts the field text only if it parses as a Long: "90" is stored through choose as 90L,
     * while empty text, "1.5" or letters show the toast and keep the dialog open.
     */
    private fun countdown(activity: ExecutionFunctionActivity, smartEntity: smart, et: EditText, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        if (et.text.toString().toLongOrNull() == null) activity.showToast("请输入倒计时", false)
        else choose(smartEntity, et.text.toString().toLong(), position, bottomDialog)

    /**
     * Passes the three component views to RgbConfirmListener in red, green, blue order together
     * with the entity, position, outer adapter and dialog, and runs it at once.
     */
    private fun RGB(activity: ExecutionFunctionActivity, smartEntity: smart, r: TextView, g: TextView, b: TextView, position: Int, adapter: BaseQuickAdapter<*, *>, bottomDialog: Dialog) =
        RgbConfirmListener(this, r, g, b, smartEntity, position, adapter, bottomDialog).onClick(View(activity))

    /**
     * The four-argument Switch picks its listener from the row's tv text: equal to the
     * do-not-disturb title text gives DoNotDisturbConfirmListener, anything else
     * SwitchLedConfirmListener. Neither receives the entity, only the onOff holder, position and
     * dialog.
     */
    private fun Switch(activity: ExecutionFunctionActivity, code: String?, position: Int, bottomDialog: Dialog) =
        if (activity.datas[position].tv == "通电勿扰") DoNotDisturbConfirmListener(this, onOff(code), position, bottomDialog).onClick(View(activity))
        else SwitchLedConfirmListener(this, onOff(code), position, bottomDialog).onClick(View(activity))

    /**
     * Index-path brightness: hands the field and position to BrightValueConfirmListener, with no
     * entity or list adapter.
     */
    private fun light(activity: ExecutionFunctionActivity, et: EditText, position: Int, bottomDialog: Dialog) =
        BrightValueConfirmListener(this, et, position, bottomDialog).onClick(View(activity))

    /**
     * Index-path counterpart for the 10 to 1000 bar, handing the field and position to
     * TempValueConfirmListener.
     */
    private fun temp_value(activity: ExecutionFunctionActivity, et: EditText, position: Int, bottomDialog: Dialog) =
        TempValueConfirmListener(this, et, position, bottomDialog).onClick(View(activity))

    /**
     * Index-path countdown: unlike the six-argument countdown, no Long check happens here; the
     * field goes to CountdownConfirmListener as it is.
     */
    private fun countdown(activity: ExecutionFunctionActivity, et: EditText, position: Int, bottomDialog: Dialog) =
        CountdownConfirmListener(this, et, position, bottomDialog).onClick(View(activity))
}
