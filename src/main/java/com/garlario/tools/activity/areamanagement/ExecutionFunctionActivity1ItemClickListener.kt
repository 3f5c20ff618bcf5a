/*
 * Handles a tap on a row of ExecutionFunctionActivity1's list by opening a bottom dialog for that
 * setting and, on confirm, writing an entry into activity.tasks, then refreshing the tapped row.
 * When activity.switchFlag is set, the dialog is chosen by the row's smart.desc and entries get a
 * composite code built from desc, tv and pid; otherwise it is chosen by row position and entries
 * get a bare code. On/off settings use the dialog_switch_mode layout, where a local
 * configurationType carries the picked option from the option listener to the confirm listener.
 * Brightness, colour temperature and countdown share dialog_bright_cool_countdown, and each case
 * shows only its own control. Most confirm handlers add an entry only when no matching one exists,
 * while the countdown case in desc mode rewrites the existing entry instead.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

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

/**
 * The class keeps only the activity. Every dialog, option list and selection variable is created
 * inside onItemClick, so nothing carries over between taps except what was written into
 * activity.tasks.
 */
@Suppress("DEPRECATION")
internal class ExecutionFunctionActivity1ItemClickListener(val activity: ExecutionFunctionActivity1) :
    BaseQuickAdapter.OnItemClickListener {
    /**
     * adapter is the outer list's adapter, and the confirm handlers call
     * notifyItemChanged(position) on it so only the tapped row redraws. This method only builds
     * and shows a dialog, and tasks changes later, when that dialog's confirm is tapped.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Every entry of activity.datas at a clicked position must be a smart, or this cast throws
        // ClassCastException. The cast runs in both modes, even though only the desc branches read
        // the result.
        val smart: smart = activity.datas[position] as smart
         // switchFlag selects one of two task encodings. When it is set, the branch is chosen by
         // smart.desc and the code is "desc|tv|pid". Otherwise the branch is chosen by the row
         // position and the code is the bare name. Both store switches as Boolean and brightness,
         // temperature and countdown as Long, as the save reads them.
         if(activity.switchFlag) {
        // The desc strings matched here are also the substrings that the named cases' confirm
        // handlers search for in existing task codes.
        when (smart.desc) {
            "do_not_disturb" -> {
                //添加到执行功能页面
                val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                val contentView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                bottomSheetDialog.setContentView(contentView)
                // The view was inflated with a null parent, so it has no layout params until
                // setContentView has added it to the dialog window. Reading them before that step
                // gives null, and the width assignment would then throw.
                val layoutParams = contentView.layoutParams
                // Stretching the root to the full screen width makes the bottom-anchored dialog
                // span edge to edge. The params are assigned back so that the new width takes
                // effect.
                layoutParams.width = activity.resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams
                // A tap outside the dialog closes it like cancel does, and nothing is written to
                // tasks.
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                // Dialog.window may be null, so the safe calls skip the gravity and animation
                // setup in that case instead of throwing.
                bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                (contentView.findViewById(R.id.tv1) as TextView).text = "通电勿扰"
                val rv = contentView.findViewById(R.id.recyclerView) as RecyclerView
                // A LinearLayoutManager with only a context lays the two options out as a vertical
                // list.
                rv.layoutManager = LinearLayoutManager(activity)
                rv.addItemDecoration(SpaceItemDecorationNew(5))
                // The options are built in a fixed order, with index 0 for 开启 and index 1 for 关闭.
                // Both start unchecked, so no option shows as chosen even when a matching task
                // already exists, because the switch dialogs do not preload from tasks.
                val lm = ArrayList<monitorType>()
                // Both the option listener and the confirm listener capture this local, and that
                // is how the tap reaches confirm. A new one is made for each dialog, so a choice
                // from an earlier dialog is never reused.
                var configurationType: String? = null
                lm.add(monitorType("开启", false))
                lm.add(monitorType("关闭", false))
                // The adapter is built from lm, and the option listener changes checkFlag on the
                // entries of lm before refreshing it.
                val adapter1 = SwitchModeAdapter(lm)
                rv.adapter = adapter1
                // Single choice: every option is cleared before the tapped one is marked.
                // configurationType stays null until a row is tapped and then holds "true" or
                // "false".
                adapter1.setOnItemClickListener { adapter, view, i ->
                    for (index in lm.indices) {
                        lm[index].checkFlag = false
                    }
                    adapter.notifyDataSetChanged()
                    // i is the tapped option's index in lm, so 0 marks 开启 and 1 marks 关闭.
                    lm[i].checkFlag = true
                    adapter.notifyDataSetChanged()
                    // The choice is kept as the text "true" or "false". Confirm compares it with
                    // "true" before turning it into a Boolean.
                    if ("开启" == lm[i].name) {
                        val value = "true"
                        configurationType = value
                    } else {
                        configurationType = "false"
                    }
                }
                // Cancel only closes the dialog. The picked option is dropped with it and tasks is
                // not touched.
                contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                    bottomSheetDialog.dismiss()
                }
                contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                    if (configurationType == null) {
                        // With no option picked, a toast is shown and the dialog stays open.
                        Toast.makeText(activity, "请选择开启或关闭", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The scan runs over the current tasks at confirm time, so any entry added
                    // from another row before this tap is seen. A task whose code is null would
                    // make the !! throw NullPointerException here.
                    for (index in activity.tasks.indices) {
                        // Because contains is used, a bare do_not_disturb code from the position
                        // mode also blocks this confirm, as does a composite code for any tv or
                        // pid.
                        if ((activity.tasks[index] as tasks).code!!.contains("do_not_disturb")) {

                           return@setOnClickListener
                        }
                    }
                    // The entry starts blank, and its code and value are set right after, so the
                    // constructor arguments never reach the list.
                    var tasks = tasks("", "")
                    // The composite key is "desc|tv|pid": desc bright_value, tv A and pid 7 give
                    // "bright_value|A|7". The slider preloads compare against this exact form.
                    tasks.code = smart.desc + "|" + smart.tv + "|"+smart.pid
                    if ("true" == configurationType) {
                        // The on/off choice is stored as a Boolean in this encoding.
                        tasks.value = java.lang.Boolean.valueOf(true)
                    } else {
                        tasks.value =java.lang.Boolean.valueOf(false)
                    }
                    // New entries are appended, so tasks keeps the order in which dialogs were
                    // confirmed.
                    activity.tasks.add(tasks)
                    // This refreshes only the clicked row of the outer list.
                    adapter.notifyItemChanged(position)
                    bottomSheetDialog.dismiss()
                }
                // The dialog is shown only after every listener has been attached.
                bottomSheetDialog.show()
            }
            "switch_led" -> {
                //添加到执行功能页面
                val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                val contentView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                bottomSheetDialog.setContentView(contentView)
                val layoutParams = contentView.layoutParams
                layoutParams.width = activity.resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                (contentView.findViewById(R.id.tv1) as TextView).text = "开关"
                val rv = contentView.findViewById(R.id.recyclerView) as RecyclerView
                rv.layoutManager = LinearLayoutManager(activity)
                rv.addItemDecoration(SpaceItemDecorationNew(5))
                val lm = ArrayList<monitorType>()
                var configurationType: String? = null
                lm.add(monitorType("开启", false))
                lm.add(monitorType("关闭", false))
                val adapter1 = SwitchModeAdapter(lm)
                rv.adapter = adapter1
                adapter1.setOnItemClickListener { adapter, view, i ->
                    for (index in lm.indices) {
                        lm[index].checkFlag = false
                    }
                    adapter.notifyDataSetChanged()
                    lm[i].checkFlag = true
                    adapter.notifyDataSetChanged()
                    if ("开启" == lm[i].name) {
                        val value = "true"
                        configurationType = value
                    } else {
                        configurationType = "false"
                    }
                }
                contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                    bottomSheetDialog.dismiss()
                }
                // Confirm checks for a picked option first and for an existing switch_led entry
                // second, so an empty choice always gets the toast.
                contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                    if (configurationType == null) {
                        Toast.makeText(activity, "请选择开启或关闭", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    for (index in activity.tasks.indices) {
                        // contains() searches the whole composite code, so an existing switch_led
                        // task for any tv or pid makes confirm return without adding, and the
                        // dialog stays open.
                        if ((activity.tasks[index] as tasks).code!!.contains("switch_led")) {
                           return@setOnClickListener
                        }
                    }
                    var tasks = tasks("", "")
                    // For example, desc switch_led, tv A and pid 7 give switch_led|A|7. That
                    // contains switch_led, so it blocks later switch_led confirms for every device
                    // in this mode.
                    tasks.code = smart.desc + "|" + smart.tv + "|"+smart.pid
                    if ("true" == configurationType) {
                        tasks.value = java.lang.Boolean.valueOf(true)
                    } else {
                        tasks.value =java.lang.Boolean.valueOf(false)
                    }
                    activity.tasks.add(tasks)
                    // Only the tapped row is refreshed. The dialog's own list of options is
                    // separate and needs no update here.
                    adapter.notifyItemChanged(position)
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.show()
            }
            "bright_value" -> {
                //添加到执行功能页面
                val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                val contentView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_bright_cool_countdown, null)
                bottomSheetDialog.setContentView(contentView)
                val layoutParams = contentView.layoutParams
                layoutParams.width = activity.resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                (contentView.findViewById(R.id.tv1) as TextView).text = "亮度值 (千分比)"
                // The bar's maximum is not set here, so its range is whatever the layout gives it.
                val seekbar = contentView.findViewById(R.id.seekbar) as SeekBar
                val tv100 = contentView.findViewById(R.id.tv_100) as TextView
                // The label starts from the bar's current progress and is replaced below if a
                // stored brightness exists.
                tv100.text = seekbar.progress.toString() + "%"
                if (activity.tasks.isNotEmpty()) {
                    for (index in activity.tasks.indices) {
                        // Only a task with exactly this device's code is preloaded. The loop does
                        // not stop at a match, so when several tasks match the last one wins.
                        if ((activity.tasks[index] as tasks).code==(smart.desc + "|" + smart.tv + "|"+smart.pid)) {
                            // Stored brightness is per-mille and the bar is a percentage, so
                            // integer division by ten rounds down. For example, a stored 455 shows
                            // 45% and is saved back as 450.
                            seekbar.progress = (activity.tasks[index] as tasks).value.toString().toInt()/10
                            // The change listener is attached only after this preload, so setting
                            // progress fires no callback and the label has to be set by hand.
                            tv100.text = (((activity.tasks[index] as tasks).value.toString().toInt() / 10).toString()+ "%")
                        }
                    }
                }
                seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // Progress is shown as a percentage, with no scaling; for example, progress 45
                    // shows 45%.
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        //栗子：1/1000换成百分比即%
                        tv100.text = progress.toString() + "%"
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })
                contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                    bottomSheetDialog.dismiss()
                }
                // Brightness confirm has no empty-input check. tv100 is only ever set to a whole
                // number followed by %, so after the % is removed toLong gets digits only.
                contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                    for (index in activity.tasks.indices) {
                        // Any task whose code contains bright_value, for any device, blocks adding
                        // another one, and confirm then returns with the dialog open.
                        if ((activity.tasks[index] as tasks).code!!.contains("bright_value")) {
                            return@setOnClickListener
                        }
                    }
                    var tasks = tasks("", "")
                    tasks.code = smart.desc + "|" + smart.tv + "|"+smart.pid
                    // the shown percentage is stored as a per-mille value
                    tasks.value = tv100.text.toString().replace("%", "").toLong()*10
                    // For example, a label of 45% becomes "45", then 45, and is stored as 450
                    // under this device's composite code.
                    activity.tasks.add(tasks)
                    // The row is refreshed after the add, and the value is then held only in
                    // tasks, where the next brightness dialog preloads it.
                    adapter.notifyItemChanged(position)
                    bottomSheetDialog.dismiss()
                }

                bottomSheetDialog.show()
            }
            "temp_value" -> {
                //添加到执行功能页面
                val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                val contentView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_bright_cool_countdown, null)
                bottomSheetDialog.setContentView(contentView)
                val layoutParams = contentView.layoutParams
                layoutParams.width = activity.resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                (contentView.findViewById(R.id.tv1) as TextView).text = "冷暖值 (千分比)"
                val seekbar = contentView.findViewById(R.id.seekbar) as SeekBar
                // The shared layout holds both sliders and the countdown input. This branch hides
                // the first slider and its label and shows only seekbar2 with tv_200.
                seekbar.visibility = View.GONE
                val tv100 = contentView.findViewById(R.id.tv_100) as TextView
                tv100.visibility = View.GONE
                val t = contentView.findViewById(R.id.tv_100) as TextView
                t.visibility = View.GONE

                // In the temperature case seekBar200 is a real SeekBar, unlike the countdown case
                // below, where the same name holds an EditText.
                val seekBar200 = contentView.findViewById(R.id.seekbar2) as SeekBar
                // The shown value is progress + 10, so a max of 990 gives a range of 10 to 1000.
                // For example, progress 0 shows 10 and progress 990 shows 1000.
                seekBar200.max = 990
                val tv200 = contentView.findViewById(R.id.tv_200) as TextView
                seekBar200.visibility = View.VISIBLE
                tv200.visibility = View.VISIBLE
                // This is the label before any stored value is applied; for example, progress 0
                // shows 10.
                tv200.text = (seekBar200.progress+10).toString()
                if (activity.tasks.isNotEmpty()) {
                    for (index in activity.tasks.indices) {
                        // The match is on this device's exact code. For example, a stored 500 sets
                        // progress 490 and the label 500, which is what the listener would show
                        // for 490.
                        if ((activity.tasks[index] as tasks).code==(smart.desc + "|" + smart.tv + "|"+smart.pid)) {
                            // The change listener is attached only after this preload, so setting
                            // progress fires no callback and the label is taken from the stored
                            // value directly.
                            seekBar200.progress = (activity.tasks[index] as tasks).value.toString().toInt() - 10
                            tv200.text = ((activity.tasks[index] as tasks).value.toString())
                        }
                    }
                }
                seekBar200.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // The label is progress + 10, so progress 250 shows 260 and progress 990 shows
                    // 1000.
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        //栗子：1/1000换成百分比即%
                        tv200.text = (progress+10).toString()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })
                contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                    bottomSheetDialog.dismiss()
                }
                // An entry whose code contains temp_value, for any device, makes confirm return
                // with nothing added.
                contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                    for (index in activity.tasks.indices) {
                        if ((activity.tasks[index] as tasks).code!!.contains("temp_value")) {
                            return@setOnClickListener
                        }
                    }
                    var tasks = tasks("", "")
                    tasks.code = smart.desc + "|" + smart.tv + "|"+smart.pid
                    // The saved value is the shown label, that is progress + 10, in the range 10
                    // to 1000.
                    tasks.value = tv200.text.toString().toLong()
                    // For example, progress 490 shows 500, and 500 is what is stored.
                    activity.tasks.add(tasks)
                    adapter.notifyItemChanged(position)
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.show()

            }
            "countdown" -> {
                //添加到执行功能页面
                val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                val contentView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_bright_cool_countdown, null)
                bottomSheetDialog.setContentView(contentView)
                val layoutParams = contentView.layoutParams
                layoutParams.width = activity.resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                // The countdown case shows the tv_count_down input and the tv_sec label and hides
                // both sliders. No stored countdown is preloaded into the input.
                var title = contentView.findViewById(R.id.tv1) as TextView
                title.text = "倒计时"
                val seekbar = contentView.findViewById(R.id.seekbar) as SeekBar
                // Both sliders are hidden, and the countdown uses the tv_count_down input and
                // tv_sec label from the same layout.
                seekbar.visibility = View.GONE
                val tv100 = contentView.findViewById(R.id.tv_100) as TextView
                tv100.visibility = View.GONE
                val t = contentView.findViewById(R.id.tv_100) as TextView
                t.visibility = View.GONE

                // seekBar200 here is the EditText for the countdown, not a slider.
                val seekBar200 = contentView.findViewById(R.id.tv_count_down) as EditText
                // tv_sec is only made visible here, and its text is not set by this code.
                val tv200 = contentView.findViewById(R.id.tv_sec) as TextView
                seekBar200.visibility = View.VISIBLE
                tv200.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                    bottomSheetDialog.dismiss()
                }
                // Input is checked before any entry is touched, so a bad value changes nothing in
                // tasks.
                contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                    if (seekBar200.text.toString().toLongOrNull() == null) {
                        // toLongOrNull gives null for empty text, for non-digits and for numbers
                        // beyond the Long range, and each of these shows this toast.
                        Toast.makeText(activity, "请设置倒计时", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener

                    }
                    for (index in activity.tasks.indices) {
                        // An existing countdown task is rewritten in place with this device's code
                        // and the new value instead of a second one being added, so at most one
                        // countdown entry is kept.
                        if ((activity.tasks[index] as tasks).code!!.contains("countdown")) {
                            (activity.tasks[index] as tasks).also {
                                // The matched entry may belong to another device, because the
                                // search uses contains. Its code is replaced with this device's
                                // code along with its value.
                                it.code = smart.desc + "|" + smart.tv + "|"+smart.pid
                                it.value = seekBar200.text.toString().toLong()
                            }
                            // This path refreshes the tapped row and returns before the add below,
                            // so the size of tasks does not change.
                            adapter.notifyItemChanged(position)
                            return@setOnClickListener
                        }
                    }
                    // For example, input 30 on a row with desc countdown, tv A and pid 7 adds code
                    // countdown|A|7 with value 30L.
                    var tasks = tasks("", "")
                    tasks.code = smart.desc + "|" +  smart.tv + "|"+smart.pid
                    tasks.value = seekBar200.text.toString().toLong()
                    activity.tasks.add(tasks)
                    adapter.notifyItemChanged(position)
                    bottomSheetDialog.dismiss()
                }

                bottomSheetDialog.show()
            }
            else -> {
                //添加到执行功能页面
                val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                // Any desc not listed above gets the same on/off dialog and is stored under its
                // own composite code.
                val contentView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                bottomSheetDialog.setContentView(contentView)
                val layoutParams = contentView.layoutParams
                layoutParams.width = activity.resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                (contentView.findViewById(R.id.tv1) as TextView).text = "开关"
                val rv = contentView.findViewById(R.id.recyclerView) as RecyclerView
                rv.layoutManager = LinearLayoutManager(activity)
                rv.addItemDecoration(SpaceItemDecorationNew(5))
                // This is the same monitorType bean as the import, written with its full name. The
                // options and their order match the other switch dialogs.
                val lm = ArrayList<com.garlario.tools.bean.monitorType>()
                var configurationType: String? = null
                lm.add(com.garlario.tools.bean.monitorType("开启", false))
                lm.add(com.garlario.tools.bean.monitorType("关闭", false))
                val adapter1 = SwitchModeAdapter(lm)
                rv.adapter = adapter1
                adapter1.setOnItemClickListener { adapter, view, i ->
                    for (index in lm.indices) {
                        lm[index].checkFlag = false
                    }
                    adapter.notifyDataSetChanged()
                    lm[i].checkFlag = true
                    adapter.notifyDataSetChanged()
                    if ("开启" == lm[i].name) {
                        val value = "true"
                        configurationType = value
                    } else {
                        configurationType = "false"
                    }
                }
                contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                    bottomSheetDialog.dismiss()
                }
                // This handler runs the same check for a picked option as the named switch cases.
                contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                    if (configurationType == null) {
                        Toast.makeText(activity, "请选择开启或关闭", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // Unlike the named cases, this scan blocks only on an exact code match. Other
                    // devices can each hold their own entry, but a second confirm for the same
                    // device returns without replacing the first.
                    for (index in activity.tasks.indices) {
                        if ((activity.tasks[index] as tasks).code == (smart.desc + "|" + smart.tv + "|"+smart.pid)) {
                            return@setOnClickListener
                        }
                    }
                    var tasks = tasks("", "")
                    // For example, desc light, tv A and pid 7 give light|A|7, which is the only
                    // code that the scan above would reject.
                    tasks.code = smart.desc + "|" + smart.tv + "|"+smart.pid
                    if ("true" == configurationType) {
                        tasks.value = java.lang.Boolean.valueOf(true)
                    } else {
                        tasks.value =java.lang.Boolean.valueOf(false)
                    }
                    activity.tasks.add(tasks)
                    adapter.notifyItemChanged(position)
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.show()
            }
        }
         }else{
             // Rows are mapped by position: 0 switch, 1 brightness, 2 colour temperature, 3
             // countdown, 4 do-not-disturb. Any other position matches no branch and the click
             // does nothing.
             when (position) {

                 // Position 0 is the on/off dialog. It is built the same way as the desc-mode
                 // switch but stores the bare code switch_led.
                 0 -> {
                     val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                     val contentView =
                         LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                     bottomSheetDialog.setContentView(contentView)
                     val layoutParams = contentView.layoutParams
                     layoutParams.width = activity.resources.displayMetrics.widthPixels
                     contentView.layoutParams = layoutParams
                     bottomSheetDialog.setCanceledOnTouchOutside(true)
                     bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                     bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                     (contentView.findViewById(R.id.tv1) as TextView).text = "开关"
                     val rv = contentView.findViewById(R.id.recyclerView) as RecyclerView
                     rv.layoutManager = LinearLayoutManager(activity)
                     rv.addItemDecoration(SpaceItemDecorationNew(5))
                     val lm = ArrayList<monitorType>()
                     var configurationType: String? = null
                     lm.add(monitorType("开启", false))
                     lm.add(monitorType("关闭", false))
                     val adapter1 = SwitchModeAdapter(lm)
                     rv.adapter = adapter1
                     adapter1.setOnItemClickListener { adapter, view, i ->
                         for (index in lm.indices) {
                             lm[index].checkFlag = false
                         }
                         adapter.notifyDataSetChanged()
                         lm[i].checkFlag = true
                         adapter.notifyDataSetChanged()
                         if ("开启" == lm[i].name) {
                             val value = "true"
                             configurationType = value
                         } else {
                             configurationType = "false"
                         }
                     }
                     contentView.findViewById<View>(R.id.cancle).setOnClickListener { _ ->
                         bottomSheetDialog.dismiss()
                     }
                     contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                         if (configurationType == null) {
                             Toast.makeText(activity, "请选择开启或关闭", Toast.LENGTH_SHORT).show()
                             return@setOnClickListener
                         }
                         // Any entry containing switch_led blocks this confirm, and that includes
                         // composite codes written in desc mode.
                         for (index in activity.tasks.indices) {
                             // code.toString() turns a null code into the text "null", which
                             // matches nothing. The !! form used in the desc branches throws on a
                             // task with a null code instead.
                             if ((activity.tasks[index] as tasks).code.toString().contains("switch_led")) {
                                 return@setOnClickListener
                             }
                         }
                         var tasks = tasks("", "")
                         // The bare code carries no device part. At most one switch_led entry is
                         // added from this mode, because the scan above blocks any later one.
                         tasks.code = "switch_led"
                         if ("true" == configurationType) {
                             // The Kotlin true here is boxed into a Boolean when it is stored,
                             // which matches the Boolean.valueOf form used in desc mode.
                             tasks.value = true
                         } else {
                             tasks.value = false
                         }
                         activity.tasks.add(tasks)
                         adapter.notifyItemChanged(position)
                         bottomSheetDialog.dismiss()
                     }
                     bottomSheetDialog.show()
                 }
                 // Position 1 is brightness. The dialog matches the desc-mode brightness case
                 // except for the bare code it reads and writes.
                 1 -> {
                     //添加到执行功能页面
                     val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                     val contentView =
                         LayoutInflater.from(activity).inflate(R.layout.dialog_bright_cool_countdown, null)
                     bottomSheetDialog.setContentView(contentView)
                     val layoutParams = contentView.layoutParams
                     layoutParams.width = activity.resources.displayMetrics.widthPixels
                     contentView.layoutParams = layoutParams
                     bottomSheetDialog.setCanceledOnTouchOutside(true)
                     bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                     bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                     (contentView.findViewById(R.id.tv1) as TextView).text = "亮度值 (千分比)"
                     val seekbar = contentView.findViewById(R.id.seekbar) as SeekBar
                     val tv100 = contentView.findViewById(R.id.tv_100) as TextView
                     tv100.text = seekbar.progress.toString() + "%"
                     if (activity.tasks.isNotEmpty()) {
                         for (index in activity.tasks.indices) {
                             // Only the exact bare code bright_value is preloaded. A composite
                             // code written in desc mode is not shown here, even though it still
                             // blocks confirm.
                             if ((activity.tasks[index] as tasks).code==("bright_value")) {
                                 seekbar.progress = (activity.tasks[index] as tasks).value.toString().toInt()/10
                                 tv100.text = (((activity.tasks[index] as tasks).value.toString().toInt() / 10).toString()+ "%")
                             }
                         }
                     }
                     seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                         override fun onProgressChanged(
                             seekBar: SeekBar?,
                             progress: Int,
                             fromUser: Boolean
                         ) {
                             //栗子：1/1000换成百分比即%
                             tv100.text = progress.toString() + "%"
                         }

                         override fun onStartTrackingTouch(seekBar: SeekBar?) {

                         }

                         override fun onStopTrackingTouch(seekBar: SeekBar?) {

                         }

                     })
                     contentView.findViewById<View>(R.id.cancle).setOnClickListener { _ ->
                         bottomSheetDialog.dismiss()
                     }
                     contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                         for (index in activity.tasks.indices) {
                             // An existing bright_value task makes confirm return. Its value
                             // appears through the preload above but is not overwritten here.
                             if ((activity.tasks[index] as tasks).code.toString().contains("bright_value")) {
                                 return@setOnClickListener
                             }
                         }
                         var tasks = tasks("", "")
                         // For example, a label of 60% is stored as 600 under the bare code
                         // bright_value.
                         tasks.code = "bright_value"
                         // the shown percentage is stored as a per-mille value
                         tasks.value = tv100.text.toString().replace("%", "").toLong()*10
                         activity.tasks.add(tasks)
                         adapter.notifyItemChanged(position)
                         bottomSheetDialog.dismiss()
                     }

                     bottomSheetDialog.show()
                 }
                 // Position 2 is colour temperature, with the same progress + 10 mapping as the
                 // desc-mode case.
                 2 -> {
                     //添加到执行功能页面
                     val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                     val contentView =
                         LayoutInflater.from(activity).inflate(R.layout.dialog_bright_cool_countdown, null)
                     bottomSheetDialog.setContentView(contentView)
                     val layoutParams = contentView.layoutParams
                     layoutParams.width = activity.resources.displayMetrics.widthPixels
                     contentView.layoutParams = layoutParams
                     bottomSheetDialog.setCanceledOnTouchOutside(true)
                     bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                     bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                     (contentView.findViewById(R.id.tv1) as TextView).text = "冷暖值 (千分比)"
                     val seekbar = contentView.findViewById(R.id.seekbar) as SeekBar
                     seekbar.visibility = View.GONE
                     val tv100 = contentView.findViewById(R.id.tv_100) as TextView
                     tv100.visibility = View.GONE
                     val t = contentView.findViewById(R.id.tv_100) as TextView
                     t.visibility = View.GONE

                     val seekBar200 = contentView.findViewById(R.id.seekbar2) as SeekBar
                     // With a max of 990 the label runs from 10 to 1000. The preload takes 10 off
                     // a stored value to get progress, so a stored 10 maps to progress 0.
                     seekBar200.max = 990
                     val tv200 = contentView.findViewById(R.id.tv_200) as TextView
                     seekBar200.visibility = View.VISIBLE
                     tv200.visibility = View.VISIBLE
                     tv200.text = (seekBar200.progress+10).toString()
                     if (activity.tasks.isNotEmpty()) {
                         for (index in activity.tasks.indices) {
                             // The preload matches the bare code temp_value. The listener is
                             // attached afterwards, so the label is set directly.
                             if ((activity.tasks[index] as tasks).code==("temp_value")) {
                                 seekBar200.progress = (activity.tasks[index] as tasks).value.toString().toInt() - 10
                                 tv200.text = ((activity.tasks[index] as tasks).value.toString())
                             }
                         }
                     }
                     seekBar200.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                         override fun onProgressChanged(
                             seekBar: SeekBar?,
                             progress: Int,
                             fromUser: Boolean
                         ) {
                             //栗子：1/1000换成百分比即%
                             tv200.text = (progress+10).toString()
                         }

                         override fun onStartTrackingTouch(seekBar: SeekBar?) {

                         }

                         override fun onStopTrackingTouch(seekBar: SeekBar?) {

                         }

                     })
                     contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                         bottomSheetDialog.dismiss()
                     }
                     contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                         for (index in activity.tasks.indices) {
                             // Any temp_value entry, bare or composite, makes confirm return with
                             // nothing added.
                             if ((activity.tasks[index] as tasks).code.toString().contains("temp_value")) {
                                 return@setOnClickListener
                             }
                         }
                         var tasks = tasks("", "")
                         tasks.code = "temp_value"
                         // The label text is stored, so progress 490 is saved as 500.
                         tasks.value = tv200.text.toString().toLong()
                         activity.tasks.add(tasks)
                         adapter.notifyItemChanged(position)
                         bottomSheetDialog.dismiss()
                     }
                     bottomSheetDialog.show()
                 }
                 // Position 3 is the countdown. It uses the same input and label as the desc-mode
                 // countdown case.
                 3 -> {
                     //添加到执行功能页面
                     val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                     val contentView =
                         LayoutInflater.from(activity).inflate(R.layout.dialog_bright_cool_countdown, null)
                     bottomSheetDialog.setContentView(contentView)
                     val layoutParams = contentView.layoutParams
                     layoutParams.width = activity.resources.displayMetrics.widthPixels
                     contentView.layoutParams = layoutParams
                     bottomSheetDialog.setCanceledOnTouchOutside(true)
                     bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                     bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                     var title = contentView.findViewById(R.id.tv1) as TextView
                     title.text = "倒计时"
                     val seekbar = contentView.findViewById(R.id.seekbar) as SeekBar
                     seekbar.visibility = View.GONE
                     val tv100 = contentView.findViewById(R.id.tv_100) as TextView
                     tv100.visibility = View.GONE
                     val t = contentView.findViewById(R.id.tv_100) as TextView
                     t.visibility = View.GONE

                     val seekBar200 = contentView.findViewById(R.id.tv_count_down) as EditText
                     val tv200 = contentView.findViewById(R.id.tv_sec) as TextView
                     seekBar200.visibility = View.VISIBLE
                     tv200.visibility = View.VISIBLE
                     contentView.findViewById<View>(R.id.cancle).setOnClickListener { view ->
                         bottomSheetDialog.dismiss()
                     }
                     contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                         if (seekBar200.text.toString().toLongOrNull() == null) {
                             // Empty, non-numeric or too-long input shows this toast and leaves
                             // tasks unchanged.
                             Toast.makeText(activity, "请设置倒计时", Toast.LENGTH_SHORT).show()
                             return@setOnClickListener
                         }
                         // In this mode an existing countdown entry is not rewritten. Confirm
                         // returns and keeps the earlier value.
                         for (index in activity.tasks.indices) {
                             if ((activity.tasks[index] as tasks).code.toString().contains("countdown")) {
                                 return@setOnClickListener
                             }
                         }
                         var tasks = tasks("", "")
                         tasks.code = "countdown"
                         // The number is stored as typed, so 30 becomes 30L, with no scaling and
                         // no range check.
                         tasks.value = seekBar200.text.toString().toLong()
                         activity.tasks.add(tasks)
                         adapter.notifyItemChanged(position)
                         bottomSheetDialog.dismiss()
                     }

                     bottomSheetDialog.show()
                 }

                 // Position 4 is do-not-disturb, which uses the same two-option dialog as position
                 // 0.
                 4 -> {
                     //添加到执行功能页面
                     val bottomSheetDialog = Dialog(activity, R.style.BottomDialog)
                     val contentView =
                         LayoutInflater.from(activity).inflate(R.layout.dialog_switch_mode, null)
                     bottomSheetDialog.setContentView(contentView)
                     val layoutParams = contentView.layoutParams
                     layoutParams.width = activity.resources.displayMetrics.widthPixels
                     contentView.layoutParams = layoutParams
                     bottomSheetDialog.setCanceledOnTouchOutside(true)
                     bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
                     bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                     (contentView.findViewById(R.id.tv1) as TextView).text = "通电勿扰"
                     val rv = contentView.findViewById(R.id.recyclerView) as RecyclerView
                     rv.layoutManager = LinearLayoutManager(activity)
                     rv.addItemDecoration(SpaceItemDecorationNew(5))
                     val lm = ArrayList<monitorType>()
                     var configurationType: String? = null
                     lm.add(monitorType("开启", false))
                     lm.add(monitorType("关闭", false))
                     val adapter1 = SwitchModeAdapter(lm)
                     rv.adapter = adapter1
                     adapter1.setOnItemClickListener { adapter, view, i ->
                         for (index in lm.indices) {
                             lm[index].checkFlag = false
                         }
                         adapter.notifyDataSetChanged()
                         lm[i].checkFlag = true
                         adapter.notifyDataSetChanged()
                         if ("开启" == lm[i].name) {
                             val value = "true"
                             configurationType = value
                         } else {
                             configurationType = "false"
                         }
                     }
                     contentView.findViewById<View>(R.id.cancle).setOnClickListener { _ ->
                         bottomSheetDialog.dismiss()
                     }
                     contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { _ ->
                         if (configurationType == null) {
                             Toast.makeText(activity, "请选择开启或关闭", Toast.LENGTH_SHORT).show()
                             return@setOnClickListener
                         }
                         for (index in activity.tasks.indices) {
                             // Any code containing do_not_disturb, including one written in desc
                             // mode, blocks adding a bare entry here.
                             if ((activity.tasks[index] as tasks).code.toString().contains("do_not_disturb")) {
                                 return@setOnClickListener
                             }
                         }
                         var tasks = tasks("", "")
                         // The bare code do_not_disturb is what the desc-mode do-not-disturb check
                         // also finds through contains.
                         tasks.code = "do_not_disturb"
                         if ("true" == configurationType) {
                             tasks.value = true
                         } else {
                             tasks.value = false
                         }
                         activity.tasks.add(tasks)
                         // After the add, only the tapped row is refreshed, and the next tap on it
                         // opens a new dialog with no option checked.
                         adapter.notifyItemChanged(position)
                         bottomSheetDialog.dismiss()
                     }
                     bottomSheetDialog.show()
                 }
             }
        }
    }
}
