/*
 * Lets the user build or edit an ordered list of execution steps, each held as an ActionSchedule
 * wrapped in a schedule_group_delay row. initView sets up the views, attaches the drag helper and
 * registers with EventBus, and initData then loads any scheduleItem passed as the "data" extra,
 * converting each stored action by its executorType. More steps arrive later as sticky EventBus
 * lists and are appended, replacing one existing row when positon and the COMMON_change flag say
 * so. Both datas and actions are filled together, but only datas backs the adapter and the drag
 * reordering; picker2 builds the delay picker whose valid choice is kept in timeStr.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Service
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.AllExecutionAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.ExtraProperty
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddExecutionActivity : BaseActivity() {
    /**
     * Schedule passed in for editing, or null when a new execution is being created.
     */
    var updateData: scheduleItem? = null
    /**
     * Rows shown by the adapter; this same list is reordered in place by drag and edited by
     * onMessageEvent.
     */
    var datas: MutableList<schedule_group_delay> = ArrayList()
    /**
     * Index of the row to replace when the next event arrives, or -1 for none; onResume clears it
     * and onMessageEvent consumes it.
     */
    var positon = -1
    lateinit var adapter: AllExecutionAdapter
    lateinit var loadingDialog: LoadingDialog
    lateinit var timePickerView2: TimePickerView
    /**
     * Last delay picked as "HH:mm:ss", or empty after a choice over six hours was rejected.
     */
    var timeStr = ""
    /**
     * Actions collected alongside datas as rows are added.
     */
    var actions: MutableList<ActionSchedule> = ArrayList()
    var ischange = false
    override fun getLayoutId(): Int {
        return R.layout.activity_add_execution
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this, ContextCompat.getColor(
                this, R.color.status
            )
        )
        // The dialog can be dismissed by the user because setCancelable is true.
        val builder = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true)
        loadingDialog = builder.create()
        findViewById<TextView>(R.id.title_centre).text = "新建执行"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).text = "保存"
        // Saving is handled by SaveExecutionClickListener, which is handed this activity.
        findViewById<TextView>(R.id.title_right_2).setOnClickListener(
            SaveExecutionClickListener(this)
        )
        // Registering here means a sticky list posted before this screen opened is delivered
        // straight away; onDestroy makes the matching unregister.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        // The adapter holds datas itself, so later changes to that list only appear after a notify
        // call.
        adapter = AllExecutionAdapter(datas, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        adapter.setOnItemChildClickListener(ExecutionItemChildClickListener(this))
        // helper is a field built at construction, so it already exists here; its callback reads
        // adapter only while a drag is running, after this line has run.
        helper.attachToRecyclerView(findViewById(R.id.recyclerView))

        findViewById<ImageView>(R.id.iv_add).setOnClickListener(ExecutionDateDialogClickListener(this))
    }

    override fun initData() {
        // The extra is optional: without it updateData stays null and the screen remains in create
        // mode with an empty list.
        updateData = this.intent.getSerializableExtra("data") as scheduleItem?
        this.picker2()
        // initData uses the lateinit adapter, so it depends on initView having run first.
        if (updateData != null) {
            findViewById<TextView>(R.id.title_centre).text = "修改一键执行"
            findViewById<EditText>(R.id.edt1).setText(updateData!!.name)
            // With no actions, or an empty list, nothing is added and addFlag is not called.
            if (updateData!!.actions != null) {
                if (updateData!!.actions.size > 0) {
                    var i = 0
                    val len = updateData!!.actions.size
                    while (i < len) {
                        var data = schedule_group_delay()
                        var action = ActionSchedule()

                        lateinit var ep: ExecutorProperty

                        // Only executor types 1, 3, 4 and 5 are converted; an action of any other
                        // type gets no branch and is left out of both lists.
                        when (updateData!!.actions[i].executorType) {
                            1 -> {
                                action.actionDisplay = updateData!!.actions[i].actionDisplay
                                // actionDisplayNew is copied only when present, so a null leaves
                                // the new object's default in place.
                                if (updateData!!.actions[i].actionDisplayNew != null) {
                                    action.actionDisplayNew =
                                        updateData!!.actions[i].actionDisplayNew
                                }
                                action.actionExecutor = updateData!!.actions[i].actionExecutor
                                action.executorProperty = updateData!!.actions[i].executorProperty
                                action.executorType = updateData!!.actions[i].executorType
                                action.entityId = updateData!!.actions[i].entityId
                                action.entitySId = updateData!!.actions[i].entitySId
                                action.entityName = updateData!!.actions[i].entityName
                                action.id = updateData!!.actions[i].id
                                action.orderNum = updateData!!.actions[i].orderNum
                                actions.add(action)
                                data.action = action
                                datas.add(data)
                            }
                            3 -> {

                                action.actionDisplay = updateData!!.actions[i].actionDisplay
                                action.actionExecutor = updateData!!.actions[i].actionExecutor
                                action.entityId = updateData!!.actions[i].entityId
                                action.entityName = updateData!!.actions[i].entityName
                                action.executorType = updateData!!.actions[i].executorType
                                action.orderNum = updateData!!.actions[i].orderNum

                                // For this type the executor property must be a Map with String
                                // keys; each known key is parsed from its string form and any
                                // other key is ignored.
                                val map: Map<String, Any> =
                                    updateData!!.actions[i].executorProperty as Map<String, Any>
                                ep = ExecutorProperty()

                                if (map.isNotEmpty()) {
                                    for ((k1, v1) in map) {
                                        when (k1) {
                                            "do_not_disturb" -> ep.do_not_disturb =
                                                v1.toString().toBoolean()
                                            "switch_led" -> ep.switch_led = v1.toString().toBoolean()
                                            "colour_data" -> ep.colour_data = v1.toString()
                                            "bright_value" -> ep.bright_value = v1.toString().toFloat().toLong()
                                            "temp_value" -> ep.temp_value = v1.toString().toFloat().toLong()
                                            "countdown" -> ep.countdown = v1.toString().toFloat().toLong()
                                        }
                                    }
                                }
                                action.executorProperty = ep


                                // Of the incoming extra property only executorType is kept.
                                if (updateData!!.actions[i].extraProperty != null) {
                                    var eep = ExtraProperty()
                                    eep.executorType = updateData!!.actions[i].extraProperty!!.executorType
                                    action.extraProperty = eep
                                }
                                actions.add(action)
                                data.action = action
                                datas.add(data)

                            }
                            4 -> {

                                action.actionDisplay = updateData!!.actions[i].actionDisplay
                                action.actionExecutor = updateData!!.actions[i].actionExecutor
                                action.entityId = updateData!!.actions[i].entityId
                                action.entityName = updateData!!.actions[i].entityName
                                action.executorType = updateData!!.actions[i].executorType
                                action.orderNum = updateData!!.actions[i].orderNum
                                action.id = updateData!!.actions[i].id
                                // For type 4 the extra property is always rebuilt with ruleType 2,
                                // whatever the incoming action carried.
                                var exp = ExtraProperty()
                                exp.executorType = updateData!!.actions[i].executorType.toLong()
                                exp.ruleType = 2
                                action.extraProperty = exp
                                actions.add(action)
                                data.action = action
                                datas.add(data)
                            }
                            5 -> {

                                action.actionExecutor = updateData!!.actions[i].actionExecutor
                                action.entityId = updateData!!.actions[i].entityId
                                action.executorType = updateData!!.actions[i].executorType
                                action.time = updateData!!.actions[i].time
                                action.orderNum = updateData!!.actions[i].orderNum
                                action.id = updateData!!.actions[i].id

                                // The !! means a type-5 action must carry a non-null executor
                                // property.
                                val map: Map<String, Any> =
                                    updateData!!.actions[i].executorProperty!! as Map<String, Any>

                                var ep = ExtraProperty()
                                ep.executorType = updateData!!.actions[i].executorType.toLong()
                                action.extraProperty = ep

                                var p = ExecutorProperty()

                                if (map.isNotEmpty()) {
                                    for ((k1, v1) in map) {
                                        when (k1) {
                                            "minutes" -> p.minutes = v1.toString().toDouble().toString()
                                            "seconds" -> p.seconds = v1.toString().toDouble().toString()
                                            "mseconds" -> p.mseconds = v1.toString().toDouble().toInt().toString()
                                        }
                                    }
                                }
                                action.executorProperty = p
                                // Minutes and seconds are merged into whole seconds for
                                // DateUtil.change, and a non-zero mseconds is appended after a
                                // dot: minutes "1.0", seconds "30.0" and mseconds "5" give
                                // change(90) followed by ".5", while mseconds "0" or "" adds
                                // nothing.
                                action.time = DateUtil
                                    .change((p.minutes.toDouble() * 60.0 + p.seconds.toDouble()).toInt()).toString() + (if (p.mseconds != "" && p.mseconds.toInt() != 0) ("." + p.mseconds.toInt().toString()) else "")

                                actions.add(action)
                                data.action = action
                                datas.add(data)

                            }
                        }

                        i++
                    }
                    // Runs once after the whole loop, so the list is redrawn a single time rather
                    // than once per row.
                    adapter.addFlag(true)
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * 时间选择器
     */
    private fun picker2() { // 时间选择器
        // The wheels start at 00:00:00 today, so the picker opens on a zero delay.
        val selectedDate = Calendar.getInstance()
        selectedDate[Calendar.HOUR_OF_DAY] = 0
        selectedDate[Calendar.MINUTE] = 0
        selectedDate[Calendar.SECOND] = 0
        selectedDate[Calendar.MILLISECOND] = 0
        val startDate = Calendar.getInstance()
        startDate[2014, 1] = 23
        val endDate = Calendar.getInstance()
        endDate[2027, 2] = 28
        // 时间选择器 ，自定义布局
        timePickerView2 = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            if (isOverSixHours(date)) {
                showToast("延时时间不能大于6小时", false)
                timeStr = ""
                return@OnTimeSelectListener
            }
            // Only the time of day is kept, e.g. a pick of 1 h 30 min gives "01:30:00".
            val sdf = SimpleDateFormat("HH:mm:ss")
            timeStr = sdf.format(date)
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(
            R.layout.dialog_timing_delay_special, ExecutionPickerCustomLayout(this)
        ).setTimeSelectChangeListener { date ->
            if (isOverSixHours(date!!)) {
                showToast("延时时间不能大于6小时", false)
            }
        }.isDialog(false) // 是否显示为对话框样式
            .setContentTextSize(18) //设置滚轮文字大小
            .setType(
                booleanArrayOf(
                    false, false, false, true, true, true
                )
            ).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.0f)
            .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).build()
    }

    /**
     * Only the hour, minute and second fields are read, so the date part plays no role: 06:00:00
     * passes, while 06:00:01 and 07:00:00 are rejected.
     */
    private fun isOverSixHours(date: Date): Boolean {
        return date.hours > 6 || (date.hours == 6 && (date.minutes > 0 || date.seconds > 0))
    }

    override fun onResume() {
        super.onResume()
        // Drops any row index chosen before the activity left the foreground, so a later event
        // only replaces a row if positon is set again.
        positon = -1
    }

    /**
     * Sticky and on the main thread, so a list posted before registration is still delivered, and
     * the list changes happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(data: List<schedule_group_delay>) {
        if (data.isNotEmpty()) {

            var s = Common.getParam(this, "COMMON_change")
            //修改
            if (positon != -1 && s == "1") {
                // The old row is removed here and the new rows are appended at the end below, so
                // an edited step moves to the bottom of the list.
                datas.removeAt(positon)
                positon = -1
                Common.setUserParam(this, "COMMON_change", "0")
            }

            val len = data.size
            var i = 0
            while (i < len) {
                val groupDelay = schedule_group_delay()
                // Entries without an action are skipped and add no row.
                if (data[i].action != null) {
                    actions.add(data[i].action!!)
                    groupDelay.action = data[i].action
                    datas.add(groupDelay)
                }
                i++
            }
            adapter.notifyDataSetChanged()
        }
        // Runs even for an empty list and clears every sticky event, not only this list type, so
        // the same list is not delivered again the next time this activity registers.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initView, so events stop reaching this activity once it is
        // destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags: Int
            //if GridLayoutManager
            dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                // 拖拽的方向
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // if LinearLayoutManager
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                0
            }
            // The swipe flags are 0, so rows can be dragged but not swiped, and onSwiped is never
            // reached.
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
            val toPosition = target.adapterPosition //得到目标ViewHolder的position
            // The row is moved one step at a time to keep the order of the rows between: moving 1
            // to 4 swaps (1,2), (2,3), (3,4), and moving 4 to 1 swaps (4,3), (3,2), (2,1).
            if (fromPosition < toPosition) { //分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(datas, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(datas, i, i - 1)
                }
            }

            // The list has already been reordered by this point, so the adapter only needs told
            // about the move; returning true makes the helper accept it.
            adapter.notifyItemMoved(fromPosition, toPosition)

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) { //判断选中
            // While a drag is active ItemTouchHelper passes a non-null holder, so !! holds here;
            // the row is cleared and the device vibrates for 70 ms as drag feedback.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) { //状态不为静止
                viewHolder!!.itemView.setBackgroundColor(Color.TRANSPARENT)
                val vibrator =
                    getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            // Rebinds every row once the drag ends, since notifyItemMoved during the drag updated
            // positions only and did not rebind the moved views.
            adapter.notifyDataSetChanged()
        }

        //返回ture表示支持长按拖动
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    })
}
