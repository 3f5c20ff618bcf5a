/*
 * Builds a new scene or edits an existing one: a named, ordered list of Action tasks for one room
 * and store, which is then posted to the server. initView reads the area and the optional scene
 * from the intent and starts a request chain, getAllGroupList then getAllDeviceList. That chain
 * creates the RecyclerView adapter over datas and, in edit mode, loads the scene's existing
 * actions. Tasks enter datas from the delay picker built by picker2 or from sticky EventBus
 * List<Action> events, with positon marking a row that is being replaced. Long-press drag reorders
 * datas, and the save handler turns datas into a "tasks" JSON array, choosing the add or update
 * endpoint by whether sceneItem is null.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlario.tools.R
import com.garlario.tools.adapter.SceneAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.Action
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.getSwitchDetail
import com.garlario.tools.bean.group
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.contrarywind.view.WheelView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * 新增场景页面
 */
class AddSceneActivity : BaseActivity() {
    /**
     * Created only inside request or event callbacks (getAllDeviceList, getSwitchDetail,
     * onMessageEvent), so code that may run earlier must check ::adapter.isInitialized first, as
     * the delay submit handler does.
     */
    lateinit var adapter: SceneAdapter
    /**
     * Required intent extra; its roomId and storeId go into every request body, and it is passed
     * on to the task-editing screens.
     */
    lateinit var areaTree: AreaTree
    /**
     * Null means a new scene is being created. Non-null selects the update endpoint, adds "id" and
     * "oname" to the body, and prefills the name field and task list once the device list has
     * loaded.
     */
    var sceneItem: sceneItem? = null
    /**
     * The single ordered task list, shared by reference with SceneAdapter, the drag helper and the
     * save serializer; its order at save time becomes the order of the "tasks" array.
     */
    var datas: MutableList<Action> = ArrayList()
    /**
     * Index of the row whose edit screen was opened from the list, or -1 for none; onMessageEvent
     * removes that row before appending the returned actions.
     */
    var positon = -1
    lateinit var loadingDialog: LoadingDialog
    lateinit var timePickerView2: TimePickerView
    /**
     * Written by the time picker's select listener and read by the delay submit handler; timeStr
     * holds "HH:mm:ss" and the other three hold its two-digit parts.
     */
    var timeStr = ""
    var seconds = "00"
    var minutes = "00"
    var hour = "00"
    /**
     * Filled by getAllGroupList and shared with the adapter; its group objects are edited in place
     * (roomId) by the add-task and edit handlers.
     */
    private var groupList: MutableList<group> = ArrayList()
    /**
     * Devices loaded by getAllDeviceList; the field is replaced with a new list on each load, and
     * the adapter is created after that so it receives the current list.
     */
    var datas1: ArrayList<deviceItemNew> = ArrayList()
    var getSwitchDetailList: List<getSwitchDetail> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_scene
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before anything else because onMessageEvent is sticky: a List<Action> posted
        // while this screen was not yet registered is delivered on registration. Unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // Must be created before getAllGroupList runs, since that method calls show() on this
        // lateinit field.
        loadingDialog = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        findViewById<TextView>(R.id.title_centre).text = "新建场景"
        findViewById<ImageView>(R.id.title_left)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        finish()
                    }
                })
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).text = "保存"
        // The cast throws if the "areaTree" extra is missing or of another type, so callers must
        // always supply it.
        areaTree = intent.getSerializableExtra("areaTree") as AreaTree
        areaTree.intentType
        // The nullable cast yields null when no "data" extra was passed, which puts the screen in
        // create mode.
        sceneItem = intent.getSerializableExtra("data") as sceneItem?

        if (sceneItem != null){
            findViewById<TextView>(R.id.title_centre).text = "修改场景"
        }
        // Starts the load chain; the list adapter exists only after the second request of the
        // chain succeeds.
        getAllGroupList()

        findViewById<TextView>(R.id.title_right_2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only an empty name is rejected; a name of spaces passes this check.
                val length = findViewById<EditText>(R.id.edt1).getText().toString().length
                if (length == 0) {
                    showToast("请输入场景名称", false)
                    return
                }
                if (datas.isEmpty()) {
                    showToast("请添加执行任务", false)
                    return
                }

                // Body shape: optional "id", "name", "roomId", "storeId" and "tasks", where each
                // task carries executor fields plus an "act" array of {code, value} pairs.
                val jsonObject = JSONObject()
                if(sceneItem != null){
                    sceneItem?.id?.let { jsonObject.put("id", it) }
                }
                jsonObject.put("name", findViewById<EditText>(R.id.edt1).getText().toString())
                jsonObject.put("roomId", areaTree.roomId)
                jsonObject.put("storeId", areaTree.storeId)
                if (!datas.isEmpty()) {
                    val jsonArray = JSONArray()
                    for (i in datas.indices) {
                        val jsonObject1 = JSONObject()
                        val jsonArray1 = JSONArray()
                        // A task whose executorProperty is null gets no "act" key, only the entity
                        // and executorType fields added below.
                        if(datas[i].executorProperty != null){
                            // Type 3 prefers the stored act text parsed as a JSON array, and an
                            // empty array leaves "act" out; without act text each property map
                            // entry becomes {code, value}, so {"switch_led": true} becomes
                            // [{"code":"switch_led","value":true}].
                            if (datas[i].executorType == 3L) {
                                if(datas[i].act != null){
                                    val jsonArray2 = JSONArray(datas[i].act.toString())
                                    if (jsonArray2.length() > 0){
                                        jsonObject1.put("act", jsonArray2)
                                    }
                                } else {
                                    val map: Map<String, Any> =
                                            datas[i].executorProperty as Map<String, Any>
                                    if (map.size > 0) {
                                        for ((key, value) in map) {
                                            val jsonObject2 = JSONObject()
                                            jsonObject2.put("code", key)
                                            jsonObject2.put("value", value)
                                            jsonArray1.put(jsonObject2)
                                        }
                                    }
                                    jsonObject1.put("act", jsonArray1)
                                }

                            }
                            else if (datas[i].executorType == 5L) {
                                val map: Map<String, Any> = datas[i].executorProperty as Map<String, Any>
                                // These locals shadow the activity fields of the same names, so
                                // formatting a saved delay does not disturb the picker's last
                                // selection.
                                var hour = "00"
                                var minutes = "00"
                                var seconds = "00"
                                var mseconds = ""
                                if (map.size > 0) {
                                    for ((key, value) in map) {
                                        if (key == "seconds") {
                                            seconds = if (value.toString() == "0.0") {
                                                "00"
                                            } else {
                                                value.toString().toDouble().toInt().toString()
                                            }
                                        } else if (key == "minutes") {
                                            if (value.toString() == "0.0") {
                                                minutes = "00"
                                            } else if (value.toString() == "0.0") {
                                                minutes = "00"
                                            } else {
                                                // Minutes of 60 or more are split into hours and minutes.
                                                // For example, 125 gives hour "2" and minutes "5".
                                                // This overwrites any hour value already read from
                                                // the map.
                                                if (value.toString().toDouble().toInt() >= 60) {
                                                    minutes = (value.toString().toDouble().toInt() % 60).toString()
                                                    hour = (value.toString().toDouble().toInt() / 60).toString()
                                                } else {
                                                    minutes = value.toString().toDouble().toInt().toString()
                                                }
                                            }
                                        } else if (key == "hour") {
                                            hour = if (value.toString() == "0.0") {
                                                "00"
                                            } else {
                                                value.toString().toDouble().toInt().toString()
                                            }
                                        } else {
                                            mseconds = if (value == "") {
                                                ""
                                            } else {
                                                value.toString().toDouble().toInt().toString()
                                            }
                                        }
                                    }

                                }
                                // Written back into the row model, so saving changes the Action
                                // itself. Example: hour "00", minutes "05", seconds "30", mseconds
                                // "300" gives "0:5:30.300"; mseconds "0" or "" drops the suffix,
                                // giving "0:5:30".
                                datas[i].orderNum = hour + ":" + minutes + ":" + seconds + if (mseconds == "" || mseconds.toInt() == 0) "" else ".$mseconds"
                                // Delay tasks always carry id "delay", executorType 5 and an empty
                                // act array; the device branch below then adds entityId and writes
                                // executorType again.
                                jsonObject1.put("id", "delay")
                                jsonObject1.put("executorType", 5)
                                jsonObject1.put("time", datas[i].orderNum)
                                jsonObject1.put("act", JSONArray())
                            }
                            else {
                                try {
                                    val executorProperty = datas[i].executorProperty as ExecutorProperty
                                    if (executorProperty.bright_value != 0L) {
                                        val jsonObject2 = JSONObject()
                                        jsonObject2.put("code", "bright_value")
                                        jsonObject2.put("value", executorProperty.bright_value)
                                        jsonArray1.put(jsonObject2)
                                    }
                                    if (executorProperty.temp_value != 0L) {
                                        val jsonObject2_1 = JSONObject()
                                        jsonObject2_1.put("code", "temp_value")
                                        jsonObject2_1.put("value", executorProperty.temp_value)
                                        jsonArray1.put(jsonObject2_1)
                                    }
                                    if (executorProperty.countdown != 0L) {
                                        val jsonObject2_1 = JSONObject()
                                        jsonObject2_1.put("code", "countdown")
                                        jsonObject2_1.put("value", executorProperty.countdown)
                                        jsonArray1.put(jsonObject2_1)
                                    }
                                    if (executorProperty.switch_led != null) {
                                        val jsonObject2_1 = JSONObject()
                                        jsonObject2_1.put("code", "switch_led")
                                        jsonObject2_1.put("value", executorProperty.switch_led)
                                        jsonArray1.put(jsonObject2_1)
                                    }
                                    if (executorProperty.do_not_disturb != null) {
                                        val jsonObject2_1 = JSONObject()
                                        jsonObject2_1.put("code", "do_not_disturb")
                                        jsonObject2_1.put("value", executorProperty.do_not_disturb)
                                        jsonArray1.put(jsonObject2_1)
                                    }
                                    jsonObject1.put("act", jsonArray1)
                                    } catch (e : ClassCastException){
                                    if (datas[i].act != null){
                                        val jsonArray2 = JSONArray(datas[i].act.toString())
                                        if (jsonArray2.length() > 0){
                                            jsonObject1.put("act", jsonArray2)
                                        }
                                    } else {
                                        val map: Map<String, Any> =
                                                datas[i].executorProperty as Map<String, Any>
                                        if (map.size > 0) {
                                            for ((key, value) in map) {
                                                val jsonObject2 = JSONObject()
                                                jsonObject2.put("code", key)
                                                jsonObject2.put("value", value)
                                                jsonArray1.put(jsonObject2)
                                            }
                                        }
                                        jsonObject1.put("act", jsonArray1)
                                    }
                                }
                            }
                        }

                        // Group tasks are identified by the group's groupPackageId and name, and
                        // their list index i is written as "id", replacing any id set above.
                        // Device tasks send entityId and entitySId instead.
                        if (datas[i].group != null) {
                            jsonObject1.put(
                                "entityId",
                                datas[i].group!!.groupPackageId
                            )
                            jsonObject1.put("entityName", datas[i].group!!.name)
                            jsonObject1.put("id", i)
                            jsonObject1.put(
                                "executorType",
                                datas[i].executorType
                            )

                        } else {
                            jsonObject1.put("entityId", datas[i].entityId)
                            jsonObject1.put("entitySId", datas[i].entitySId)
                            jsonObject1.put(
                                "executorType",
                                datas[i].executorType
                            )
                        }
                        jsonArray.put(jsonObject1)
                    }
                    jsonObject.put("tasks", jsonArray)
                    // Shown before the request; each success or error callback dismisses it.
                    loadingDialog.show()
                    if(sceneItem == null){ //新增场景
                        OkGo.post<ServerResponse<Any>>(
                            "https://api.example/api/lighting/scene/addScene"
                        ).tag(this@AddSceneActivity).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<Any>>() {


                            // On success the screen closes; on a server-side failure the message
                            // is shown and the screen stays open with datas intact, so the user
                            // can save again.
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                run {
                                    if (response != null) {
                                        if (response.body().returnSuccess) {
                                            showToast("新增成功", false)
                                            if(loadingDialog != null && loadingDialog.isShowing){
                                                loadingDialog.dismiss()
                                            }
                                            finish()
                                        } else {
                                            showToast(response.body().returnErrMsg, false)
                                            if(loadingDialog != null && loadingDialog.isShowing){
                                                loadingDialog.dismiss()
                                            }
                                        }
                                    }
                                }
                            }

                            // Transport or parse failures show the exception message and only
                            // dismiss the dialog; nothing in datas is changed.
                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                                if(loadingDialog != null && loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        })
                    } else{
                        // The update body carries the scene's name as loaded into sceneItem under
                        // "oname", alongside the possibly edited "name".
                        jsonObject.put("oname", sceneItem!!.name)
                        OkGo.post<ServerResponse<Any>>(
                            "https://api.example/api/lighting/scene/updateScene"
                        ).tag(this@AddSceneActivity).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<Any>>() {


                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                run {
                                    if (response != null) {
                                        if (response.body().returnSuccess) {
                                            showToast("修改成功", false)
                                            if(loadingDialog != null && loadingDialog.isShowing){
                                                loadingDialog.dismiss()
                                            }
                                            finish()
                                        } else {
                                            showToast(response.body().returnErrMsg, false)
                                            if(loadingDialog != null && loadingDialog.isShowing){
                                                loadingDialog.dismiss()
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                                if(loadingDialog != null && loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        })
                    }
                }
            }
        })
        // Opens a chooser dialog with three rows: rl1 adds a device or group task, rl2 is hidden,
        // and rl3 opens the delay picker.
        findViewById<TextView>(R.id.tv_add_task).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val alertDialog2 = AlertDialog.Builder(this@AddSceneActivity).create()
                val view: View = layoutInflater.inflate(R.layout.custom_dialog_date_setting_exce, null)
                alertDialog2.setView(view, 0, 0, 0, 0)
                alertDialog2.setCancelable(true)
                if (!isFinishing) {
                    alertDialog2.show()
                }
                val d = this@AddSceneActivity.windowManager.defaultDisplay
                val width = d.width

                // 获取对话框当前的参数值
                val p = alertDialog2.window!!.attributes
                // Tablets get a fixed 900-pixel width; phones get five sixths of the screen width,
                // so a 1080-pixel display gives 1080 - 180 = 900.
                if (CommonUtil.isPad(this@AddSceneActivity)) {
                    p.width = 900
                } else {
                    p.width = width - width / 6
                }
                p.height = WindowManager.LayoutParams.WRAP_CONTENT
                p.gravity = Gravity.CENTER
                alertDialog2.window!!.attributes = p
                val tv = view.findViewById<RelativeLayout>(R.id.rl1)
                val tv2 = view.findViewById<RelativeLayout>(R.id.rl2)
                val tv3 = view.findViewById<RelativeLayout>(R.id.rl3)
                // Before opening AddExecutionTaskActivity this clears roomId on every shared group
                // object in groupList; the edit handler later sets roomId back to areaTree.roomId
                // on the groups it passes on.
                tv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(this@AddSceneActivity, AddExecutionTaskActivity::class.java)
                        intent.putExtra("areaTree", areaTree)
                        val addgroupList = java.util.ArrayList<group>()
                        for (i in groupList.indices) {
                            groupList[i].roomId = ""
                            addgroupList.add(groupList[i])
                        }
                        startActivity(intent)
                        alertDialog2.dismiss()
                    }
                })
                tv2.visibility = View.GONE
                // Dismisses the chooser first, then shows the picker built in picker2, whose
                // submit button appends a delay task.
                tv3.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        alertDialog2.dismiss()
                        timePickerView2.show(tv3)
                    }
                })
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background is visible around the content.
                alertDialog2.window!!.setBackgroundDrawable(ColorDrawable(0))
            }
        })

    }

    /**
     * Builds timePickerView2, which the rl3 row of the add-task chooser shows.
     */
    override fun initData() {
        picker2()
    }

    /**
     * Built in the constructor before any view exists and attached to the RecyclerView only after
     * getAllDeviceList sets the adapter; its callbacks read the adapter field when they run, so
     * they use whichever adapter is current.
     */
    lateinit var helper: ItemTouchHelper

    init {
        // 初始化
        helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                // 长按即可拖拽
                return true
            }

            // Moves the dragged item one step at a time with adjacent swaps, keeping datas in step
            // with the display. Example: from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3
            // and the two it passed shift up; the else branch is the same as from > to.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                target: ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition // 得到拖动ViewHolder的position
                val toPosition = target.adapterPosition // 得到目标ViewHolder的position
                if (fromPosition < toPosition) // 分别把中间所有的item的位置重新交换
                {
                    // 往下顿
                    for (i in fromPosition until toPosition) {
                        Collections.swap(datas, i, i + 1)
                    }
                } else if (fromPosition >= toPosition + 1) {
                    // 往上顿
                    var i = fromPosition
                    while (i > toPosition) {
                        Collections.swap(datas, i, i - 1)
                        i--
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition) // 通知列表项移动
                return true
            }

            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
                // 不处理滑动
            }

            // Grid layouts can drag in four directions, linear layouts only up and down, and any
            // other layout not at all; swipe flags are always 0, so onSwiped never fires.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                // 针对不同的LayoutManage处理不同的拖拽和滑动方向 如果你这个方法不想处理滑动或者拖拽直接return 0就行
                val dragFlags: Int
                val swipeFlags: Int
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    swipeFlags = 0
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    swipeFlags = 0
                } else {
                    //StaggeredGridLayoutManager先不处理吧
                    dragFlags = 0
                    swipeFlags = 0
                }
                return makeMovementFlags(dragFlags, swipeFlags) //此方法是拼成一个flag
            }

            //在拖拽或者滑动状态改变的时候回调
            override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder!!.itemView.setBackgroundColor(Color.TRANSPARENT)
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            //在改变结束后还原item的原始状态
            override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
                adapter.notifyDataSetChanged() // 别忘了更新当前列表的背景色，这个更新不影响itemDecoration绘制背景色
            }
        })
    }

    /**
     * Builds the delay picker: only the hour, minute and second wheels are shown, starting at
     * 00:00:00 because selectedDate is cleared to midnight. The year, month and day bounds only
     * constrain those hidden wheels.
     */
    private fun picker2() {

        val selectedDate = Calendar.getInstance() //系统当前时间
        val startDate = Calendar.getInstance()


        selectedDate[Calendar.HOUR_OF_DAY] = 0
        selectedDate[Calendar.MINUTE] = 0
        selectedDate[Calendar.SECOND] = 0
        selectedDate[Calendar.MILLISECOND] = 0

        startDate[Calendar.YEAR] = 2014
        startDate[Calendar.MONTH] = 1
        startDate[Calendar.DAY_OF_MONTH] = 23
        val endDate = Calendar.getInstance()
        endDate[Calendar.YEAR] = 2027
        endDate[Calendar.MONTH] = 2
        endDate[Calendar.DAY_OF_MONTH] = 28


        // The submit button calls returnData() and then reads timeStr, so this listener must fill
        // these four fields before that read; the fields keep their last values between picks.
        timePickerView2 = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val format = SimpleDateFormat("HH:mm:ss")
            val format1 = SimpleDateFormat("mm")
            val format2 = SimpleDateFormat("ss")
            val format3 = SimpleDateFormat("HH")
            timeStr = format.format(date)
            seconds = format2.format(date)
            minutes = format1.format(date)
            hour = format3.format(date)

        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_timing_delay_special) { v ->
                    val tv_title = v.findViewById<TextView>(R.id.submitTextView)
                    tv_title.text = "延时"
                    val cancle = v.findViewById<TextView>(R.id.cancle)
                    val enent = v.findViewById<TextView>(R.id.submit)
                    val wheelview = v.findViewById<WheelView>(R.id.msecond)


                    var ms = ""
                    // Only when the stored lightingType is "wangyue" does a milliseconds wheel
                    // appear, with ten steps from 0 to 900; otherwise it is hidden and ms stays
                    // "".
                    val lightingType = Common.getParam(this@AddSceneActivity, "lightingType")
                    if(lightingType == "wangyue"){
                        //选择数据的数据源
                        val mOptionsItems = ArrayList<String>()
                        var i = 0
                        while (i < 10) {
                            mOptionsItems.add((i * 100).toString() + "毫秒")
                            i++
                        }
                        //网悦的灯才有毫秒级别
                        wheelview.adapter = ArrayWheelAdapter(mOptionsItems)
                        wheelview.setCyclic(false)
                        wheelview.currentItem = 0
                        wheelview.setItemsVisibleCount(9)
                        wheelview.setTextSize(18F)
                        wheelview.setLineSpacingMultiplier(2F)
                        wheelview.setTextXOffset(40)
                        // Index to milliseconds, for example index 3 gives "300"; ms keeps its
                        // start value "" until the wheel's selection changes.
                        wheelview.setOnItemSelectedListener { index ->
                            ms = (index * 100).toString()
                        }
                    } else {
                        wheelview.visibility = View.GONE
                    }

                    cancle.setOnClickListener { timePickerView2.dismiss() }
                    enent.setOnClickListener {
                        timePickerView2.returnData()
                        // Lexical comparison works because "HH:mm:ss" is fixed-width: "06:00:01" >
                        // "06:00:00" is rejected, while exactly "06:00:00" is accepted.
                        if (timeStr > "06:00:00") {
                            showToast("延时时间不能大于6小时", false)
                            return@setOnClickListener
                        }
                        timePickerView2.dismiss()
                        // The new delay task stores its display string in orderNum and the four
                        // string parts in executorProperty, which the type-5 branch of the save
                        // handler later reformats; for example, 01:30:00 with ms "200" gives
                        // orderNum "01:30:00.200".
                        val action = Action()
                        action.actionExecutor = "delay"
                        action.entityId = "delay"
                        action.executorType = 5L
                        if(lightingType == "wangyue"){
                            action.orderNum = "$timeStr.$ms"
                        } else {
                            action.orderNum = timeStr
                        }
                        val map = HashMap<String, String>()
                        map["hour"] = hour
                        map["minutes"] = minutes
                        map["seconds"] = seconds
                        map["mseconds"] = ms
                        action.executorProperty = map
                        datas.add(action)
                        // The adapter may not exist yet if the device request is still running;
                        // the task still goes into datas and appears once the adapter is created
                        // over that same list.
                        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
                    }
                }.setTimeSelectChangeListener { date ->
                    if (date.hours > 6) {
                        showToast("延时时间不能大于6小时", false)
                    }
                }.isDialog(false)
                .setContentTextSize(18)
                .setType(booleanArrayOf(false, false, false, true, true, true)) //分别代表年月日时分秒的显示, 缺省则不显示某项，例如：day选项内隐藏年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40) // 设置
                // X
                // 轴偏移量
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
    }

    /**
     * Page 0 with size 3000 asks for all groups of the room in one call. The loading dialog shown
     * here stays up through the chained device request, which dismisses it.
     */
    private fun getAllGroupList() {
        try {
            loadingDialog.show()
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 3000)
            jsonObject.put("roomId", areaTree.roomId)
            jsonObject.put("storeId", areaTree.storeId)
            OkGo.post<ServerResponse<List<group>>>(
                    "https://api.example/api/lighting/group/getAllList"
            ).tag(this).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<List<group>>>() {


                override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                    run {
                        if (response != null) {

                            // The stored list is replaced only by a non-empty result; an empty or
                            // null list keeps whatever groupList held before.
                            if (response.body().returnSuccess) {
                                val list = response.body().data
                                if (list != null) {
                                    if (!list.isEmpty()) {
                                        groupList.clear()
                                        groupList.addAll(list)
                                    }
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Runs whether or not the group call succeeded; on a transport error
                        // onError runs instead, the chain stops, and this path creates no adapter.
                        getAllDeviceList()
                    }
                }

                override fun onError(response: Response<ServerResponse<List<group>>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    if(loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            })
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Ends the load chain: it stores the devices, wires the RecyclerView with a new adapter, click
     * handling and drag support, then fills in edit-mode data.
     */
    private fun getAllDeviceList() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 3000)
            jsonObject.put("roomId", areaTree.roomId)
            jsonObject.put("storeId", areaTree.storeId)
            OkGo.post<ServerResponse<List<deviceItemNew>>>(
                    "https://api.example/api/lighting/device/getListApp"
            ).tag(this).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<List<deviceItemNew>>>() {


                override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                    run {
                        if(loadingDialog != null && loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                val list = response.body().data
                                if (list != null && !list.isEmpty()) {
                                    // Success with an empty or null list still stores an empty
                                    // list through CommonUtil.setdevList; a server-side failure
                                    // only resets the local field.
                                    datas1 = ArrayList()
                                    datas1.addAll(list)
                                    CommonUtil.setdevList(this@AddSceneActivity, datas1)
                                } else {
                                    datas1 = ArrayList()
                                    CommonUtil.setdevList(this@AddSceneActivity, datas1)
                                }
                            } else {
                                datas1 = ArrayList()
                            }
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
                                LinearLayoutManager(
                                        this@AddSceneActivity
                                )
                        )
                        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                                SpaceItemDecorationNew(
                                        20
                                )
                        )
                        // The adapter receives datas and groupList by reference, so later
                        // mutations of those lists are visible to it after a notify call.
                        adapter = SceneAdapter(datas, groupList, datas1)
                        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
                        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                            override fun onItemChildClick(
                                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                    view: View,
                                    position: Int
                            ) {
                                // A child whose id equals this numeric literal removes its row;
                                // the iv2 child instead opens the edit screen for that task.
                                if (view.id == 2131362885) {
                                    try {
                                        datas.removeAt(position)
                                        adapter.notifyDataSetChanged()
                                    }catch (e : Exception){
                                        e.printStackTrace()
                                    }

                                } else if (view.id == R.id.iv2) {
                                    // Remembered so that the actions returned from the edit screen
                                    // replace this row in onMessageEvent.
                                    positon = position
                                    val executorType: Long = datas[position].executorType
                                    // Device tasks (type 1) pass the devices whose deviceId equals
                                    // the task's entityId plus an empty group list; other types
                                    // pass the groups whose id matches, with roomId set back to
                                    // the area's room, plus an empty device list. deviceId!!
                                    // throws on a device with a null id.
                                    if (executorType == 1L) {
                                        val intent = Intent(this@AddSceneActivity, ExecutionFunctionActivity::class.java)
                                        intent.putExtra("areaTree", areaTree)
                                        val mList: ArrayList<deviceItemNew> =
                                                ArrayList<deviceItemNew>()
                                        for (i in datas1.indices){ //把点击的那个执行设备存到新的deviceList
                                            if (datas1[i].deviceId!! == datas[position].entityId){
                                                mList.add(datas1[i])
                                            }
                                        }

                                        val gList: java.util.ArrayList<group> =
                                            ArrayList<group>()

                                        intent.putParcelableArrayListExtra("deviceList", mList)
                                        intent.putParcelableArrayListExtra("groupList", gList)
                                        startActivity(intent)
                                    } else {
                                        val intent = Intent(this@AddSceneActivity, ExecutionFunctionActivity::class.java)
                                        intent.putExtra("areaTree", areaTree)
                                        val mList: ArrayList<deviceItemNew> =
                                                ArrayList<deviceItemNew>()
                                        val mList1: ArrayList<group> =
                                                ArrayList<group>()

                                        //把那些灯组存到新的group
                                        for (i in groupList.indices) {
                                            if (groupList[i].id.equals(datas[position].entityId)
                                            ) {
                                                groupList[i].roomId = areaTree.roomId
                                                mList1.add(groupList[i])
                                            }
                                        }

                                        intent.putParcelableArrayListExtra("groupList", mList1)
                                        intent.putParcelableArrayListExtra("deviceList", mList)
                                        startActivity(intent)
                                    }
                                }
                            }
                        })
                        // Drag support is attached only after the adapter is set, since onMove and
                        // clearView call into the adapter.
                        helper.attachToRecyclerView(findViewById(R.id.recyclerView))
                        //修改场景的情况
                        if (sceneItem != null) {
                            findViewById<EditText>(R.id.edt1).setText(sceneItem!!.name)
                            if (sceneItem!!.actions != null) {
                                if (!sceneItem!!.actions.isEmpty()) {
                                    datas.addAll(sceneItem!!.actions)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    if(loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            })
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds a comma-joined pid list and drops the trailing comma, so pids "a,b," becomes "a,b".
     * With no devices, substring(0, -1) throws inside the try and no request is sent.
     */
    private fun getSwitchDetail() {

        try {
            var pids = ""
            for (i in 0 until datas1.size) {
                pids += datas1[i].pid + ","
            }
            OkGo.get<ServerResponse<List<getSwitchDetail>>>(
                    "https://api.example/api/lighting/device/getSwitchDetail?pid=" + pids.substring(
                            0,
                            pids.length - 1
                    )
            ).tag(this).execute(object : JsonCallback<ServerResponse<List<getSwitchDetail>>>() {


                override fun onSuccess(response: Response<ServerResponse<List<getSwitchDetail>>>?) {
                    run {
                        if(loadingDialog != null && loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                        if (response != null) {
                            // The response data is taken as is, without checking returnSuccess.
                            getSwitchDetailList = response.body().data
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
                                LinearLayoutManager(
                                        this@AddSceneActivity
                                )
                        )
                        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                                SpaceItemDecorationNew(
                                        20
                                )
                        )
                        // Same setup as getAllDeviceList, except that here the iv2 child deletes
                        // its row and drag support is not attached.
                        adapter = SceneAdapter(datas, groupList, datas1)
                        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
                        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                            override fun onItemChildClick(
                                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                    view: View,
                                    position: Int
                            ) {
                                if (view.id == R.id.iv2) {
                                    try {
                                        datas.removeAt(position)
                                        adapter.notifyDataSetChanged()
                                    }catch (e : Exception){
                                        e.printStackTrace()
                                    }

                                }
                            }
                        })
                        //修改场景的情况
                        if (sceneItem != null) {
                            findViewById<EditText>(R.id.edt1).setText(sceneItem!!.name)
                            if (sceneItem!!.actions != null) {
                                if (!sceneItem!!.actions.isEmpty()) {
                                    datas.addAll(sceneItem!!.actions)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<List<getSwitchDetail>>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    if(loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            })
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Clears the remembered row each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        positon = -1
    }

    /**
     * Sticky and delivered on the main thread. An empty list is ignored and its sticky event is
     * left in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: List<Action>) {
        if(!event.isEmpty()){
            // Replace mode: when a row was opened for editing and the stored "COMMON_change" flag
            // is "1", that row is removed first and the flag is reset to "0". Example: datas [A,
            // B, C], positon 1, event [B2] gives [A, C, B2], so the edited task moves to the end.
            if(positon != -1 && Common.getParam(
                            this@AddSceneActivity,
                            "COMMON_change"
                    ) == "1"){
                datas.removeAt(positon)
                positon = -1
                Common.setUserParam(this@AddSceneActivity, "COMMON_change", "0")
            }
            datas.addAll(event)
            // A new adapter replaces any earlier one each time; the drag helper stays attached to
            // the RecyclerView and uses this new adapter through the field.
            adapter = SceneAdapter(datas, groupList, datas1)
            findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
            adapter.notifyDataSetChanged()
            adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        position: Int
                ) {
                    // Same child-click handling as in getAllDeviceList, repeated because this
                    // adapter is a new instance.
                    if (view.id == 2131362885) {
                        try {
                            datas.removeAt(position)
                            adapter.notifyDataSetChanged()
                        }catch (e : Exception){
                            e.printStackTrace()
                        }

                    } else if (view.id == R.id.iv2) {
                        positon = position
                        val executorType: Long = datas[position].executorType
                        if (executorType == 1L) {
                            val intent = Intent(this@AddSceneActivity, ExecutionFunctionActivity::class.java)
                            intent.putExtra("areaTree", areaTree)
                            val mList: ArrayList<deviceItemNew> =
                                ArrayList<deviceItemNew>()
                            for (i in datas1.indices){ //把点击的那个执行设备存到新的deviceList
                                if (datas1[i].deviceId!! == datas[position].entityId){
                                    mList.add(datas1[i])
                                }
                            }

                            val gList: java.util.ArrayList<group> =
                                ArrayList<group>()

                            intent.putParcelableArrayListExtra("deviceList", mList)
                            intent.putParcelableArrayListExtra("groupList", gList)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@AddSceneActivity, ExecutionFunctionActivity::class.java)
                            intent.putExtra("areaTree", areaTree)
                            val mList: ArrayList<deviceItemNew> =
                                ArrayList<deviceItemNew>()
                            val mList1: ArrayList<group> =
                                ArrayList<group>()

                            //把那些灯组存到新的group
                            for (i in groupList.indices) {
                                if (groupList[i].id.equals(datas[position].entityId)
                                ) {
                                    groupList[i].roomId = areaTree.roomId
                                    mList1.add(groupList[i])
                                }
                            }

                            intent.putParcelableArrayListExtra("groupList", mList1)
                            intent.putParcelableArrayListExtra("deviceList", mList)
                            startActivity(intent)
                        }
                    }
                }
            })
            // Clears every sticky event of every type, not just this List<Action>, so a later
            // registration does not receive the same actions again.
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration at the start of initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads an asset file line by line and joins the lines without separators; an IOException is
     * printed and whatever was read up to that point is returned, which is "" if opening failed.
     */
    private fun getJson(context: Context, fileName: String): String {
        var stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                    InputStreamReader(
                            assetManager.open(fileName)
                    )
            )

            var line: String? = null
            while (true) {
                line = bf.readLine()
                if (line == null)
                    break
                stringBuilder.append(line)
            }

        } catch (e: IOException) {
            e.printStackTrace();
        }
        return stringBuilder.toString()
    }


}
