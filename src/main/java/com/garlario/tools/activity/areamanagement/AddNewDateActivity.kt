/*
 * Builds a screen that creates or edits a schedule from three editable lists: schedule times
 * (exprs, grouped per Condition in conditions), tasks (datas2, with the executable ones also kept
 * in actions) and date limits (dateTriggers, grouped per PreCondition in preConditionList).
 * initView binds each list to its RecyclerView, wires the delete buttons and plus buttons, and,
 * when the intent carries a "data" scheduleItem, copies its conditions, actions and preConditions
 * into these lists. initData builds the three pickers that the plus buttons open. Task entries
 * also arrive as a sticky EventBus list in onMessageEvent, and the helper field lets the task list
 * be reordered by long-press drag; the EventBus registration made in initView is released in
 * onDestroy.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.AllExecutionAdapter
import com.garlario.tools.adapter.DateSettingAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.TSDateSettingAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.Condition
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.Expr
import com.garlario.tools.bean.ExprDate
import com.garlario.tools.bean.ExprX
import com.garlario.tools.bean.ExtraProperty
import com.garlario.tools.bean.PreCondition
import com.garlario.tools.bean.nameCodeStr
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.MaxRecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.HashMap

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  1、选择日期
 *  2、执行任务
 *  3、时间限定
 */
class AddNewDateActivity : BaseActivity() {
    /**
     * Built in picker(); it stays null until then, which is why the plus button calls show()
     * through a safe call.
     */
    var pvOptions: OptionsPickerView<nameCodeStr>? = null    //日程时间选择器
    /**
     * Assigned in picker2() and opened from the third row of the task dialog; its confirm callback
     * writes the chosen duration into timeStr.
     */
    lateinit var timePickerView2: TimePickerView    //延时选择器
    /**
     * Assigned in picker3() and opened by the third plus button; only the year, month and day
     * wheels are shown.
     */
    lateinit var timePickerView3: TimePickerView    //时间限定选择器
    lateinit var loadingDialog: LoadingDialog
    lateinit var adapter1: DateSettingAdapter
    lateinit var adapter2: AllExecutionAdapter
    lateinit var adapter3: TSDateSettingAdapter
    /**
     * Holds the scheduleItem passed in as the "data" extra, or null when a new schedule is being
     * created.
     */
    var updateData: scheduleItem? = null
    /**
     * Index in datas2 of a task entry to replace when the next event list arrives; -1 means no
     * entry is marked, and onResume sets it back to -1.
     */
    var positon = -1
    /**
     * Backing list of adapter2 and the list the drag helper reorders; each entry carries either a
     * group or an action.
     */
    var datas2: MutableList<schedule_group_delay> = mutableListOf()
    /**
     * One Condition per loaded condition, each holding the same Expr objects that are also listed
     * flat in exprs, so both views stay linked by identity.
     */
    var conditions: MutableList<Condition> = mutableListOf()

    /**
     * Flat backing list of adapter1: one entry per Expr of every condition, in condition order.
     */
    var exprs: MutableList<Expr> = mutableListOf()
    /**
     * One entry per loaded pre-condition; its dateTriggers hold the same ExprDate objects that are
     * shown flat in dateTriggers.
     */
    var preConditionList: MutableList<PreCondition> = mutableListOf()    //条件日程
    /**
     * Actions loaded from updateData or received in onMessageEvent; group entries are added to
     * datas2 only, so this list can be shorter than datas2.
     */
    var actions: MutableList<ActionSchedule> = mutableListOf()
    /**
     * Gets a single Expr on load whose dateTriggers is the dateTriggers list itself, not a copy.
     */
    var exprsDate: MutableList<Expr> = mutableListOf()
    /**
     * Flat backing list of adapter3, holding every date of every pre-condition.
     */
    var dateTriggers: MutableList<ExprDate> = mutableListOf()
    /**
     * Holds the last confirmed delay as "HH:mm:ss", e.g. a pick of 0 h 1 min 30 s gives
     * "00:01:30"; it stays empty until a delay is confirmed.
     */
    var timeStr: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_add_new_date
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // The dialog can be cancelled by the user; it is only built here, not shown.
        val builder =
            LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        loadingDialog = builder
        //RecyclerView嵌套ScrollView：setNestedScrollingEnabled(false)
        findViewById<MaxRecyclerView>(R.id.recyclerView1).isNestedScrollingEnabled = false
        // All three lists sit inside a scrolling parent, so their own nested scrolling is turned
        // off to let the parent scroll them.
        findViewById<MaxRecyclerView>(R.id.recyclerView2).isNestedScrollingEnabled = false
        findViewById<MaxRecyclerView>(R.id.recyclerView3).isNestedScrollingEnabled = false

        findViewById<TextView>(R.id.title_centre).text = "新建日程"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        // The same title_right_2 view is made visible, relabelled and given the save listener, so
        // the three calls must all target it.
        findViewById<TextView>(R.id.title_right_2).text = "保存"
        findViewById<TextView>(R.id.title_right_2).setOnClickListener(AddNewDateSaveListener(this))
        /**EventBus注册*/
        EventBus.getDefault().register(this)

        //初始化日程条件
        findViewById<MaxRecyclerView>(R.id.recyclerView1).layoutManager =
            LinearLayoutManager(this)
        findViewById<MaxRecyclerView>(R.id.recyclerView1).addItemDecoration(
            SpaceItemDecorationNew(5)
        )
        // The adapter keeps a reference to exprs, so the removals made in the click listener below
        // show up after notifyDataSetChanged.
        adapter1 = DateSettingAdapter(exprs)
        findViewById<RecyclerView>(R.id.recyclerView1).adapter = adapter1
        adapter1.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val dataItem = baseQuickAdapter.getItem(position) as Expr
            when (view.id) {
                R.id.iv2 -> {
                    // Removes the expr from the condition that holds it, and that condition once it
                    // has no expr left; loading adds one exprs entry per expr of each condition.
                    exprs.removeAt(position)
                    // Identity (===) is used so that two conditions holding Expr objects with
                    // equal values are told apart; it works because loading puts the same Expr
                    // object into exprs and into its condition.
                    val index = conditions.indexOfFirst { c -> c.expr?.any { it === dataItem } == true }
                    if (index != -1) {
                        // A copy of the condition's list is edited and then either written back
                        // or, when empty, the whole condition is dropped, e.g. a condition with
                        // two exprs keeps one, a condition with one is removed.
                        val rest = conditions[index].expr!!.toMutableList()
                        rest.remove(dataItem)
                        if (rest.isEmpty()) conditions.removeAt(index) else conditions[index].expr = rest
                    }
                    // A full refresh is used because removing one row shifts the positions of all
                    // rows after it.
                    baseQuickAdapter.notifyDataSetChanged()
                }
            }
        }

        //初始化任务
        findViewById<MaxRecyclerView>(R.id.recyclerView2).layoutManager =
            LinearLayoutManager(this)
        findViewById<MaxRecyclerView>(R.id.recyclerView2).addItemDecoration(
            SpaceItemDecorationNew(5)
        )
        adapter2 = AllExecutionAdapter(datas2, true)
        findViewById<RecyclerView>(R.id.recyclerView2).adapter = adapter2
        adapter2.setOnItemChildClickListener(
            AddNewDateItemChildClickListener(
                this
            )
        )
        /**recycler拖拽排序*/
        helper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView2))

        //初始化时间限定
        findViewById<MaxRecyclerView>(R.id.recyclerView3).layoutManager =
            LinearLayoutManager(this)
        findViewById<MaxRecyclerView>(R.id.recyclerView3).addItemDecoration(
            SpaceItemDecorationNew(5)
        )
        adapter3 = TSDateSettingAdapter(dateTriggers)
        findViewById<RecyclerView>(R.id.recyclerView3).adapter = adapter3
        adapter3.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val dataItem = baseQuickAdapter.getItem(position) as ExprDate
            when (view.id) {
                R.id.iv2 -> {
                    // Removes the date from the pre-condition that holds it, and that pre-condition
                    // once it has no date left; loading adds one preConditionList entry per stored
                    // pre-condition and one exprsDate entry for all of its dates.
                    if (position < exprsDate.size) exprsDate.removeAt(position)
                    dateTriggers.removeAt(position)
                    // The pre-condition holding the removed date is found with contains, so the
                    // match depends on how ExprDate compares for equality.
                    val index = preConditionList.indexOfFirst { it.expr?.dateTriggers?.contains(dataItem) == true }
                    if (index != -1) {
                        // The date is taken out of a copy of that pre-condition's list; when no
                        // date is left the pre-condition itself is removed, otherwise the
                        // shortened list replaces the old one.
                        val rest = preConditionList[index].expr!!.dateTriggers.toMutableList()
                        rest.remove(dataItem)
                        if (rest.isEmpty()) preConditionList.removeAt(index) else preConditionList[index].expr!!.dateTriggers = rest
                    }
                    adapter3.notifyDataSetChanged()
                }
            }
        }


        //+号按钮
        findViewById<ImageView>(R.id.iv_plus).setOnClickListener {
            //隐藏导航栏 显示日期 时间
            hideBottomUIMenu()
            // Safe call, since pvOptions is only set once picker() has run.
            pvOptions?.show()
        }
        findViewById<ImageView>(R.id.iv_plus2).setOnClickListener {
            // Opens the task-type dialog, whose rows lead to other screens or to the delay picker.
            showDialog()
        }
        findViewById<ImageView>(R.id.iv_plus3).setOnClickListener {
            //隐藏导航栏 显示日期 时间
            hideBottomUIMenu()
            // The picker is shown with the plus button as its argument, as the delay picker is
            // with its dialog row.
            timePickerView3.show(findViewById<ImageView>(R.id.iv_plus3))
        }

        /**修改处理 获取传递进来的数据进行页面更新*/
        val updateData = intent.getSerializableExtra("data") as scheduleItem?
        this.updateData = updateData
        if (updateData != null) {
            findViewById<TextView>(R.id.title_centre).text = "修改日程"
            val edt1 =
                findViewById<EditText>(R.id.edt1)
            edt1.setText(updateData.name)
            if (updateData.conditions != null) {
                // Conditions are copied field by field into new Condition objects rather than
                // reused.
                if (updateData.conditions.size > 0) {
                    for (j in updateData.conditions.indices) {
                        val condition = Condition()
                        condition.id = updateData.conditions[j].id
                        condition.entityId = updateData.conditions[j].entityId
                        condition.entitySubIds = updateData.conditions[j].entitySubIds
                        condition.entityType = updateData.conditions[j].entityType
                        condition.iconUrl = updateData.conditions[j].iconUrl
                        condition.orderNum = updateData.conditions[j].orderNum

                        val expr = mutableListOf<Expr>()
                        // The expr list of each stored condition is dereferenced with !!, so every
                        // condition passed in needs a non-null expr list.
                        for (k in updateData.conditions[j].expr!!.indices) {
                            val expr1 = Expr()
                            expr1.loops = updateData.conditions[j].expr!![k].loops
                            expr1.time = updateData.conditions[j].expr!![k].time
                            expr1.timeZoneId = updateData.conditions[j].expr!![k].timeZoneId
                            // The same expr1 object goes into both exprs and the condition's list;
                            // the delete handler for adapter1 relies on this shared identity.
                            exprs.add(expr1)
                            expr.add(expr1)
                        }
                        condition.expr = expr
                        conditions.add(condition)
                    }
                    adapter1.notifyDataSetChanged()
                }
            }
            if (updateData.actions != null) {
                if (updateData.actions.size > 0) {
                    for (i in updateData.actions.indices) {
                        val group_delay = schedule_group_delay()
                        val action = ActionSchedule()
                        // Only executor types 1, 3, 4 and 5 are copied; an action of any other
                        // type is added neither to actions nor to datas2.
                        when (updateData.actions[i].executorType) {
                            1 -> {
                                //单控
                                action.actionDisplay = updateData.actions[i].actionDisplay
                                // actionDisplayNew is only overwritten when the stored value is
                                // non-null, so the field keeps its default otherwise.
                                updateData.actions[i].actionDisplayNew?.let { action.actionDisplayNew = it }
                                action.actionExecutor = updateData.actions[i].actionExecutor
                                // Type 1 keeps the stored executorProperty object as it is, while
                                // types 3 and 5 rebuild it from a map.
                                action.executorProperty = updateData.actions[i].executorProperty
                                action.executorType = updateData.actions[i].executorType
                                action.entityId = updateData.actions[i].entityId
                                action.entitySId = updateData.actions[i].entitySId
                                action.entityName = updateData.actions[i].entityName
                                action.id = updateData.actions[i].id
                                action.orderNum = updateData.actions[i].orderNum
                                actions.add(action)
                                group_delay.action = action
                                datas2.add(group_delay)
                            }
                            3 -> {
                                //群控
                                action.actionDisplay = updateData.actions[i].actionDisplay
                                action.actionExecutor = updateData.actions[i].actionExecutor
                                action.entityId = updateData.actions[i].entityId
                                action.entityName = updateData.actions[i].entityName
                                action.executorType = updateData.actions[i].executorType
                                action.orderNum = updateData.actions[i].orderNum
                                val executorProperty = ExecutorProperty()
                                val executorProperty1 =
                                    updateData.actions[i].executorProperty!! as Map<String, Any>
                                if (executorProperty1.size > 0) {
                                    // Each value is turned into a string and parsed, so a numeric
                                    // value stored as 50.0 becomes 50L through toFloat().toLong();
                                    // keys other than the five listed are dropped.
                                    for ((key, value1) in executorProperty1) {
                                        val value = value1
                                        when (key) {
                                            "switch_led" -> executorProperty.switch_led =
                                                value.toString().toBoolean()
                                            "temp_value" -> executorProperty.temp_value =
                                                value.toString().toFloat().toLong()
                                            "bright_value" -> executorProperty.bright_value =
                                                value.toString().toFloat().toLong()
                                            "do_not_disturb" -> executorProperty.do_not_disturb =
                                                value.toString().toBoolean()
                                            "countdown" -> executorProperty.countdown =
                                                value.toString().toFloat().toLong()
                                        }
                                    }
                                }
                                action.executorProperty = executorProperty
                                // An ExtraProperty is only attached when the stored action has
                                // one, and only its executorType is carried over.
                                if (updateData.actions[i].extraProperty != null) {
                                    val pro = ExtraProperty()
                                    pro.executorType =
                                        updateData.actions[i].extraProperty!!.executorType
                                    action.extraProperty = pro
                                }
                                actions.add(action)
                                group_delay.action = action
                                datas2.add(group_delay)
                            }
                            4 -> {
                                /**sc设备*/
                                action.actionDisplay = updateData.actions[i].actionDisplay
                                action.actionExecutor = updateData.actions[i].actionExecutor
                                action.entityId = updateData.actions[i].entityId
                                action.entityName = updateData.actions[i].entityName
                                action.executorType = updateData.actions[i].executorType
                                action.orderNum = updateData.actions[i].orderNum
                                action.id = updateData.actions[i].id
                                val pro = ExtraProperty()
                                pro.executorType = updateData.actions[i].executorType.toLong()
                                // Type 4 actions always get ruleType 2 and their own executorType
                                // in a new ExtraProperty, whatever extra property was stored.
                                pro.ruleType = 2
                                action.extraProperty = pro
                                actions.add(action)
                                group_delay.action = action
                                datas2.add(group_delay)
                            }
                            5 -> {
                                action.actionExecutor = updateData.actions[i].actionExecutor
                                action.entityId = updateData.actions[i].entityId
                                action.executorType = updateData.actions[i].executorType
                                action.time = updateData.actions[i].time
                                action.orderNum = updateData.actions[i].orderNum
                                action.id = updateData.actions[i].id
                                val pro = ExtraProperty()
                                pro.executorType = updateData.actions[i].executorType.toLong()
                                action.extraProperty = pro

                                //把延时属性转成对象 并拼出显示用的时间
                                val executorProperty = ExecutorProperty()
                                val executorProperty1 =
                                    updateData.actions[i].executorProperty!! as Map<String, Any>
                                if (executorProperty1.size > 0) {
                                    // Minutes and seconds are stored as decimal strings and
                                    // milliseconds as whole numbers, e.g. minutes 1 gives "1.0",
                                    // seconds 30 gives "30.0" and mseconds 500.0 gives "500".
                                    for ((key, value) in executorProperty1) {
                                        //毫秒 分钟 秒数
                                        when (key) {
                                            "minutes" -> executorProperty.minutes =
                                                value.toString().toDouble().toString()
                                            "seconds" -> executorProperty.seconds =
                                                value.toString().toDouble().toString()
                                            "mseconds" -> executorProperty.mseconds =
                                                value.toString().toDouble().toInt().toString()
                                        }
                                    }
                                }
                                action.executorProperty = executorProperty
                                // The whole seconds passed to DateUtil.change are
                                // minutes*60+seconds truncated to Int, e.g. "1.0" and "30.0" give
                                // 90; a non-zero mseconds of 500 appends ".500" to the text, while
                                // "" or 0 appends nothing. This overwrites the time copied a few
                                // lines above.
                                action.time = (DateUtil.change(
                                    (executorProperty.minutes.toDouble() * 60 + executorProperty.seconds.toDouble()).toInt()
                                ).toString() + (if (executorProperty.mseconds == "" || executorProperty.mseconds.toInt() == 0) "" else "." + executorProperty.mseconds.toInt().toString()))


                                actions.add(action)
                                group_delay.action = action
                                datas2.add(group_delay)
                            }
                        }
                    }
                    // One refresh after all actions are copied, rather than one per row.
                    adapter2.notifyDataSetChanged()
                }
            }
            if (updateData.preConditions != null) {
                if (updateData.preConditions.size > 0) {
                    // Each entry gets its own PreCondition added to preConditionList, while
                    // dateTriggers collects the dates of all entries in one flat list.
                    for (i in updateData.preConditions.indices) {
                        val preCondition = PreCondition()
                        preCondition.condType = (updateData.preConditions[i].condType)
                        preCondition.id = updateData.preConditions[i].id
                        val expr = ExprX()
                        // The expr of each stored pre-condition is dereferenced with !!, so each
                        // one must carry a non-null expr.
                        for (j in updateData.preConditions[i].expr!!.dateTriggers.indices) {
                            val exprDate = ExprDate()
                            exprDate.date = updateData.preConditions[i].expr!!.dateTriggers[j].date
                            // The same ExprDate object goes into the pre-condition and into the
                            // flat dateTriggers list; the delete handler for adapter3 searches
                            // preConditionList for it.
                            expr.dateTriggers += exprDate
                            dateTriggers.add(exprDate)
                        }
                        expr.end = updateData.preConditions[i].expr!!.end
                        expr.loops = updateData.preConditions[i].expr!!.loops
                        expr.start = updateData.preConditions[i].expr!!.start
                        expr.timeInterval = updateData.preConditions[i].expr!!.timeInterval
                        expr.timeZoneId = updateData.preConditions[i].expr!!.timeZoneId
                        preCondition.expr = expr
                        preConditionList.add(preCondition)
                    }
                    adapter3.notifyDataSetChanged()
                    // sch shares the dateTriggers list itself, so later removals from dateTriggers
                    // are also seen through exprsDate.
                    val sch = Expr()
                    sch.dateTriggers = dateTriggers
                    exprsDate.add(sch)
                }
            }
        }
    }


    /*
     *  执行任务选择 Dialog
     */
    private fun showDialog() {
        val dialog = AlertDialog.Builder(this).create()
        // The layout is inflated without a parent, and setView with zero spacing lets it fill the
        // dialog window edge to edge.
        val view = layoutInflater.inflate(R.layout.custom_dialog_date_setting_exce, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!isFinishing) {
            // The dialog is skipped when the activity is already finishing; the window attributes
            // below are still changed in that case.
            dialog.show()
        }
        //获取屏幕宽度
        val d = windowManager.defaultDisplay // 获取屏幕宽、高度
        // On a phone the dialog takes five sixths of the screen width, e.g. a 1080-pixel screen
        // gives 1080 - 180 = 900; on a tablet it is fixed at 900 pixels.
        val width1 = d.width
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        if (CommonUtil.isPad(this)) {   //平板
            lp.width = 900
        } else { //手机
            lp.width = width1 - width1 / 6 // 宽度
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        // The window attributes are written back after show(), so the new width and gravity apply
        // to the visible dialog.
        dialog.window!!.attributes = lp

        // The text counts only actions of executor type 4, not every task in the list.
        view.findViewById<TextView>(R.id.tv_str).text = "将执行" + actions.count { it.executorType == 4 } + "个"
        val rl1 = view.findViewById<RelativeLayout>(R.id.rl1)
        val rl2 = view.findViewById<RelativeLayout>(R.id.rl2)
        val rl3 = view.findViewById<RelativeLayout>(R.id.rl3)
        rl1.setOnClickListener {
            val intent = Intent(this, DialogBelongingAreaActivity::class.java)
            // Rows one and two open the same activity and tell it apart only by intentType, 11 or
            // 22; the dialog closes once the activity is started.
            intent.putExtra("intentType", 11)
            startActivity(intent)
            dialog.dismiss()
        }
        rl2.setOnClickListener {
            val intent = Intent(this, DialogBelongingAreaActivity::class.java)
            intent.putExtra("intentType", 22)
            startActivity(intent)
            dialog.dismiss()
        }
        rl3.setOnClickListener {
            dialog.dismiss()
            //隐藏导航栏 显示日期 时间
            hideBottomUIMenu()
            // The third row does not leave the screen; it opens the delay picker anchored to the
            // row after hiding the navigation bar.
            timePickerView2.show(rl3)
        }

        //背景颜色为完全透明 去掉周边阴影
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initData() {
        // The three pickers must exist before their plus buttons are pressed; timePickerView2 and
        // timePickerView3 are lateinit and would throw if shown first.
        picker()
        picker2()
        picker3()
    }

    //日程时间选择器
    private fun picker() {
        // The three option lists fill the three wheels of the picker, in order.
        val options2Data = Common.getData1()
        val options3Data = Common.getData2()
        val options4Data = Common.getData3()

        //默认值
        val options2DataaDefault = Ref.ObjectRef<nameCodeStr>()
        // Starting values of the three boxes before any wheel is moved.
        options2DataaDefault.element = nameCodeStr("上午")
        val options3DataaDefault = Ref.ObjectRef<nameCodeStr>()
        options3DataaDefault.element = nameCodeStr("7")
        val options4DataaDefault = Ref.ObjectRef<nameCodeStr>()
        options4DataaDefault.element = nameCodeStr("30")
        //条件选择器
        pvOptions = OptionsPickerBuilder(
            this,
            AddNewDateOptionsSelectListener(
                options2DataaDefault,
                options2Data,
                options3DataaDefault,
                options3Data,
                options4DataaDefault,
                options4Data
            )
        )
            .setLayoutRes(
                R.layout.dialog_timing,
                AddNewDateCustomLayoutListener(this,options2DataaDefault,options3DataaDefault,options4DataaDefault)
            )
            .isDialog(false)
            .setOutSideCancelable(false)
            .setItemVisibleCount(5)
            .build()

        // The three lists are set as independent wheels, so a choice on one wheel does not change
        // the items of another.
        pvOptions!!.setNPicker(options2Data, options3Data, options4Data)
        /*设置默认选中的三级项目*/
        pvOptions!!.setSelectOptions(0, 6, 30)
    }


    //延时选择器
    private fun picker2() {
        val selectedDate = Calendar.getInstance()
        // The delay wheels start at 00:00:00, not at the current time of day.
        selectedDate[Calendar.HOUR_OF_DAY] = 0
        selectedDate[Calendar.MINUTE] = 0
        selectedDate[Calendar.SECOND] = 0
        selectedDate[Calendar.MILLISECOND] = 0

        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so the month argument in these range setters is one less
        // than the calendar month.
        startDate[2014, 1] = 23
        val endDate = Calendar.getInstance()
        endDate[2027, 2] = 28
        //时间选择器
        timePickerView2 =
            TimePickerBuilder(this, OnTimeSelectListener { date, _ ->//选中事件回调
                timeStr =
                    SimpleDateFormat("HH:mm:ss").format(date) // 选中的时间回调
            })
                .setDate(selectedDate) // 如果不设置或者设置为null，默认为当前时间
                .setRangDate(startDate, endDate) // 起始终止年月日设定
                .setLayoutRes(
                    R.layout.dialog_timing_delay_special,
                    DelayPickerCustomListener(this)
                ) // 自定义布局
                .setTimeSelectChangeListener { date -> //滑动切换的时候超过6小时toast提醒
                    if (date!!.hours > 6) {
                        showToast("延时时间不能大于6小时", false)
                    }
                }
                .isDialog(false)
                .setContentTextSize(18)
                .setType(booleanArrayOf(false, false, false, true, true, true))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
    }


    //时间限定选择器
    private fun picker3() {
        // Shared with SpecialDateCustomListener; stays empty until a date is confirmed.
        val dateStr = Ref.ObjectRef<String>()
        // The box starts empty, so a reader of dateStr sees "" until a date is confirmed.
        dateStr.element = ""
        //设置初始时间
        val selectedDate =
            Calendar.getInstance() // 如果不传递默认则系统当前时间

        val startDate = Calendar.getInstance()
        startDate[2014, 1] = 23
        val endDate = Calendar.getInstance()
        endDate[2027, 2] = 28
        //时间选择器
        timePickerView3 = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, _ ->//选中事件回调
                dateStr.element =
                    SimpleDateFormat("yyyy-MM-dd").format(date) // 选中的时间回调
                CommonUtil.LogUtil("date=$date;dateStr=${dateStr.element}")
                //设置时间格式 年月日
            })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { date ->
            })
            .setDate(selectedDate) // 如果不设置或者设置为null，默认为当前时间
            .setRangDate(startDate, endDate) // 起始终止年月日设定
            .setLayoutRes(
                R.layout.pickerview_custom_time,
                SpecialDateCustomListener(this,dateStr)
            ) // 自定义布局
            .setContentTextSize(18)
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
            .setLabel(" 年", " 月", " 日", " 时", " 分", " 秒")
            .setLineSpacingMultiplier(2f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .build()
    }


    override fun onResume() {
        super.onResume()
        // Clearing the mark on every resume means onMessageEvent only replaces an entry that was
        // marked after the screen last came to the foreground.
        positon = -1
    }

    /**
     * 订阅事件 页面启动后收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(data: List<schedule_group_delay>) {
        // An empty list changes nothing, yet the sticky events are still cleared below.
        if (data.isNotEmpty()) {
            val selected = Common.getParam(this, "COMMON_change")
            // When an entry is marked and the stored flag "COMMON_change" is "1", that entry is
            // removed first and the flag is reset to "0", so the incoming items take its place at
            // the end of the list rather than adding to it.
            if (positon != -1 && selected == "1") {
                datas2.removeAt(positon)
                positon = -1
                Common.setUserParam(this, "COMMON_change", "0")
            }
            for (i in data.indices) {
                val demo = schedule_group_delay()
                // Each item becomes a new schedule_group_delay; a group is copied as is, an action
                // is also added to actions, and an item with neither is skipped.
                if (data[i].group != null) {
                    demo.group = data[i].group
                    datas2.add(demo)
                } else if (data[i].action != null) {
                    actions.add(data[i].action!!)
                    demo.action = data[i].action
                    datas2.add(demo)
                }
            }
            adapter2.addFlag(false)
            adapter2.notifyDataSetChanged()
        }
        /*清除所有粘性事件*/
        EventBus.getDefault().removeAllStickyEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        /*退出时注销EventBus*/
        EventBus.getDefault().unregister(this)
    }


    /**
     * 隐藏虚拟按键
     */
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val decorView = window.decorView
            val uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
        }
    }

    fun visbileBottomUIMenu() {
        //显示虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = this.window.decorView
            // View.VISIBLE is 0, so this clears every system UI flag, the same as the 0 written
            // for newer APIs.
            v.systemUiVisibility = View.VISIBLE
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val decorView = window.decorView
            val uiOptions =
                0
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Created with the activity and attached to recyclerView2 in initView; its callbacks reorder
     * datas2 and refresh adapter2.
     */
    var helper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags: Int
            // GridLayoutManager is checked first because it is a subclass of LinearLayoutManager;
            // recyclerView2 uses a LinearLayoutManager, so only up and down drags apply there.
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                dragFlags = 0
            }
            // Swipe flags are 0, so rows can only be dragged and onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0)
        }

        /**
         * 当完成整个拖动操作，手指离开界面时调用，可重写该方法，以完成一些状态的恢复
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            //刷新数据
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            // A full refresh after the drag ends rebinds every row with its new position.
            adapter2.notifyDataSetChanged()
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            //得到当拖拽的viewHolder的Position
            val fromPosition = viewHolder.adapterPosition
            //拿到当前拖拽到的item的viewHolder
            val toPosition = target.adapterPosition
            // Adjacent swaps shift the dragged entry one step at a time, e.g. moving from 1 to 3
            // swaps 1 and 2, then 2 and 3, leaving the entries between moved up by one. Only
            // datas2 is reordered; actions keeps its own order.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(datas2, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(datas2, i, i - 1)
                }
            }
            // Notifying a move, not a full refresh, keeps the drag animation running while the
            // finger is still down.
            adapter2.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        // Returning true starts a drag on a long press of any row, with no separate drag handle.
        override fun isLongPressDragEnabled(): Boolean {
            //是否可拖拽
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // For every non-idle state the helper passes the selected holder, so the holder is
            // non-null here; a drag start vibrates for 70 milliseconds.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //滑动或者拖拽的时候变背景色
                viewHolder!!.itemView.setBackgroundColor(Color.TRANSPARENT)
                val vib = getSystemService(VIBRATOR_SERVICE) as Vibrator  //震动70毫秒
                vib.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }
    })
}
