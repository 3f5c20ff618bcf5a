/*
 * Drives the screen that creates or edits a playback task: a name, a play-type code 1 to 4, a
 * daily or weekly repeat with weekday checkboxes, a time slot, a validity date range and an
 * ordered list of tracks. initView builds the list, spinners, pickers and save handler. The
 * spinners write into the type and repeatType fields, the pickers write formatted strings into
 * text views, and the save handler reads all of these back, validates them and posts one JSON
 * object. initData reads the intent: a planInfo extra switches the screen to edit mode, fills
 * every field and fetches the tracks, while its absence leaves add mode. Tracks picked on another
 * screen come back as a sticky EventBus list and are merged into datas, the list the adapter
 * shows. initData and the music request use loadingDialog and adapter, which are lateinit and only
 * assigned in initView, so initView has to run first.
 */
package com.garlario.tools.activity.devices

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.EditTaskAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getOne
import com.garlario.tools.bean.getPlanInfoMusicList
import com.garlario.tools.bean.planData
import com.garlario.tools.bean.planInfo
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_edit_task.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class EditTaskActivity : BaseActivity() {
    //编辑任务返回的数据

    var planInfo: planInfo? = null

    /**
     * Sent as pid when saving and set only in initData, where a missing extra yields 0, so once
     * initData has run the saved text is "0" rather than "null".
     */
    var planId : Long? = null

    /**
     * Time-of-day pickers for the slot; each writes HH:mm:ss into its text view and is built in
     * initView right after its click listener is set.
     */
    private var pvTimeStart: TimePickerView? = null
    private var pvTimeEnd: TimePickerView? = null

    /**
     * Rows of the track list, in the order that becomes mids at save time; the adapter is built
     * over this list, and the event handler, the music request and the delete button all change it
     * directly before asking the adapter to redraw.
     */
    val datas: MutableList<getOne> = ArrayList()

    lateinit var adapter: EditTaskAdapter

    /**
     * Shown before the save request and the music request, and dismissed in their callbacks.
     */
    lateinit var loadingDialog: LoadingDialog

    private var pvDateStart: TimePickerView? = null
    private var pvDateEnd: TimePickerView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_task
    }

    /**
     * "1" for daily and "2" for weekly; set by spinner2 and by initData, and at save time only "2"
     * makes the weekday checkboxes count.
     */
    var repeatType = "1"

    /**
     * 播放类型 1 :日常播放 2 节假日播放 3 日常插播 4 节假日插播
     */
    var type = 1

    /**
     * Pairs with the register call in initView so the bus no longer holds this activity after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    //选择音乐
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: List<getOne>) {

        // Merges the picked tracks into datas, skipping any whose name already matches a row, even
        // if its id differs; e.g. rows A and B plus an event of B and C leave A, B, C. An empty
        // list changes nothing and leaves the sticky event in place. Removing sticky events
        // afterwards keeps the same selection from being delivered again on the next registration,
        // and it clears sticky events of every type, not just this list.
        if (event.isNotEmpty()){
            for (i in event.indices){
                val getOne = event[i]

                var has = false

                for (b in datas.indices){
                    if (datas[b].name == getOne.name){
                        has = true
                    }
                }

                if (!has){
                    datas.add(getOne)
                }

            }

            adapter.notifyDataSetChanged()
            EventBus.getDefault().removeAllStickyEvents()
        }

    }

    /**
     * Vibrates for 70 ms when a drag starts and redraws the whole list when it ends; the drag
     * itself is enabled in initView through enableDragItem, with tv_music as the handle.
     */
    var onItemDragListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            val mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            mVibrator.vibrate(70)
        }

        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            Log.e("onItemDrag  p1 --- $from", "p3 --- $to")
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Every callback is empty, so swipes get no handling here beyond what the adapter does itself
     * after enableSwipeItem.
     */
    var onItemSwipeListener: OnItemSwipeListener = object : OnItemSwipeListener {
        override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder,
                                       dX: Float,
                                       dY: Float, isCurrentlyActive: Boolean) {

        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // Registration is paired with the unregister in onDestroy; because the subscriber is
        // marked sticky, a list posted earlier is handed over as part of registering.
        EventBus.getDefault().register(this)

        loadingDialog = LoadingDialog.Builder(this@EditTaskActivity)
                .setMessage("加载中...")
                .setCancelable(true)
                .create()

        // Add-mode title; initData replaces it when a planInfo extra is present.
        title_centre.text = "新增任务"
        title_left.setOnClickListener { finish() }

        // The caller's play-type code, defaulting to 1; in edit mode initData overrides it from
        // planInfo.
        type = intent.getIntExtra("type", 1)

        recyclerView.layoutManager = LinearLayoutManager(this@EditTaskActivity)
        val dataBean = SpaceItemDecorationNew(5)
        recyclerView.addItemDecoration(dataBean)

        adapter = EditTaskAdapter(datas)
        recyclerView.adapter = adapter

        adapter.openLoadAnimation(5)

        // Taps on a row body do nothing; only child views such as the delete icon react.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?,
                                     position: Int) {

            }
        })

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?,
                                          position: Int) {
                when (view!!.id) {
                    R.id.iv_delete -> {
                        // Removing by adapter position keeps datas and the rows in step because
                        // the adapter is built over datas; notifyDataSetChanged redraws every row
                        // rather than animating one removal.
                        datas.removeAt(position)
                        adapter!!.notifyDataSetChanged()

                    }
                }
            }
        })

        //通过ItemTouchHelper 为项目添加拖动和滑动。
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
        // ItemDragAndSwipeCallback turns touch gestures into the adapter's drag and swipe calls,
        // and attaching the helper to recyclerView activates it; enableDragItem below needs this
        // same helper.
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        adapter.enableDragItem(itemTouchHelper, R.id.tv_music, true) //设置可拖动区域

        //拖动监听
        adapter.setOnItemDragListener(onItemDragListener)

        adapter.enableSwipeItem()
        adapter.setOnItemSwipeListener(onItemSwipeListener)


        //新增播放类型
        val dataset = ArrayList<String>()
        dataset.add("日常播放")
        dataset.add("节假日播放")
        dataset.add("日常插播")
        dataset.add("节假日插播")
        // Index order must match the mapping in the listener below, where indexes 0 to 3 become
        // codes 1 to 4.
        spinner1.attachDataSource(dataset)
        // Shows the play type the task is opened with (the tab's type, codes 1 to 4).
        spinner1.selectedIndex = type - 1
        spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            // Position 3, and any other value past 2, maps to 4; e.g. choosing 日常插播 at index 2
            // sets type to 3.
            override fun onItemSelected(p0: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        type = 1
                    }
                    1 -> {
                        type = 2
                    }
                    2 -> {
                        type = 3
                    }

                    else -> {
                        type = 4
                    }

                }
            }
        }

        //新增播放频率
        val dataset2 = ArrayList<String>()
        dataset2.add("每天")
        dataset2.add("每周")
        spinner2.attachDataSource(dataset2)
        // Starts on daily, so ll1 is hidden until weekly is chosen.
        spinner2.selectedIndex = 0
        spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            // Each choice both sets repeatType and toggles ll1, so the saved value and the visible
            // weekday section stay in step.
            override fun onItemSelected(p0: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        repeatType = "1"
                        ll1.visibility = View.GONE
                    }

                    else -> {
                        repeatType ="2"
                        ll1.visibility = View.VISIBLE

                    }

                }
            }
        }

        //开始时间
        tv_begin_time.setOnClickListener {
            // The null check only matters for a tap before the assignment just below; the picker
            // is built in this same call, so it is normally set already.
            if (pvTimeStart != null) {
                pvTimeStart!!.show()
            }
        }
        // The picked time lands in tv_begin_time as HH:mm:ss through getTime, and the save handler
        // reads it back from there.
        pvTimeStart = initTimeOicker(tv_begin_time, "选择开始时段")

        //结束时间
        tv_over_time.setOnClickListener {
            if (pvTimeEnd != null) {
                pvTimeEnd!!.show()
            }
        }
        pvTimeEnd = initTimeOicker(tv_over_time, "选择结束时段")

        //开始日期
        tv_begin_date.setOnClickListener {
            if (pvDateStart != null) {
                pvDateStart!!.show()
            }
        }
        // Dates land as yyyy-MM-dd through getDate; the save handler joins both into vaildTime.
        pvDateStart = initDateOicker(tv_begin_date, "选择开始日期")

        //结束日期
        tv_over_date.setOnClickListener {
            if (pvDateEnd != null) {
                pvDateEnd!!.show()
            }
        }
        pvDateEnd = initDateOicker(tv_over_date, "选择结束日期")

        //添加音乐
        tv_add_music.setOnClickListener {
            // Opens MyMusicActivity with taskFlag set to true; this screen does not wait for a
            // result, and tracks from outside reach datas only through onMessageEvent.
            val intent = Intent(this@EditTaskActivity, MyMusicActivity::class.java)
            intent.putExtra("taskFlag", true)
            startActivity(intent)
        }

        //保存
        tv_save.setOnClickListener {
            // Checks run in a fixed order and stop at the first failure with a toast, all before
            // the loading dialog is shown, so a rejected save leaves no dialog to dismiss. The try
            // covers only this synchronous part; failures inside the network callbacks are not
            // caught here.
            try {
                if (edt1.text.toString().isEmpty()){
                    showToast("请输入任务名称", false)
                    Common.showKeyboard(edt1)
                    return@setOnClickListener
                }

                // Both validity dates must be picked before the dates are compared below.
                if (tv_begin_date.text.toString().isEmpty() || tv_over_date.text.toString().isEmpty()){
                    showToast("请选择任务有效期", false)
                    return@setOnClickListener
                }

                // A true result from DateUtil.compareTime on the begin and end time strings blocks
                // the save with the end-before-start message.
                if (DateUtil.compareTime(tv_begin_time.text.toString(), tv_over_time.text.toString())){
                    showToast("播放时段结束时间不能早于开始时间", false)
                    return@setOnClickListener
                }

                // Arguments go in end-then-begin order here, the reverse of the time check above;
                // a true result blocks the save with the end-before-start message for dates.
                if (DateUtil.compare(tv_over_date.text.toString(), tv_begin_date.text.toString())){
                    showToast("任务有效期结束日期不能早于开始日期", false)
                    return@setOnClickListener
                }

                // At least one track is required, which also guarantees that mids below is not
                // empty.
                if (datas.isEmpty()){
                    showToast("请至少添加一首音乐", false)
                    return@setOnClickListener
                }

                // Every id is followed by a comma, so ids 5 and 9 give "5,9,"; initData relies on
                // that trailing comma when it cuts the last character off a stored mids.
                var mids = ""
                if (datas.size > 0){
                    for ( i in datas.indices){
                        mids += "${datas[i].id},"
                    }
                }

                val jsonObject = JSONObject()
                jsonObject.put("mids", mids)
                jsonObject.put("name", edt1.text.toString())
                jsonObject.put("pid", planId.toString())
                jsonObject.put("repeatType", repeatType)
                // Both time and vaildTime are "begin,end" pairs, the same layout initData splits
                // on the comma to refill the fields.
                jsonObject.put("time", "${tv_begin_time.text},${tv_over_time.text}")
                jsonObject.put("type", type)
                jsonObject.put("vaildTime", "${tv_begin_date.text},${tv_over_date.text}")

                // Weekday codes 1 to 7 follow cb1 to cb7 and are only sent for weekly repeat;
                // daily repeat sends an empty week.
                if (repeatType == "2"){
                    val week = ArrayList<String>()
                    // Clearing the field first stops codes from an earlier save attempt piling up
                    // in the joined string.
                    this@EditTaskActivity.week = ""

                    if (cb1.isChecked){
                        week.add("1")
                    }

                    if (cb2.isChecked){
                        week.add("2")
                    }

                    if (cb3.isChecked){
                        week.add("3")
                    }

                    if (cb4.isChecked){
                        week.add("4")
                    }

                    if (cb5.isChecked){
                        week.add("5")
                    }

                    if (cb6.isChecked){
                        week.add("6")
                    }

                    if (cb7.isChecked){
                        week.add("7")
                    }

                    // At least one weekday is required for weekly repeat, which also keeps the
                    // substring below from working on an empty string.
                    if (week.isEmpty()){
                        showToast("请选择播放星期", false)
                        return@setOnClickListener
                    }

                    if (week.size > 0){
                        for (b in week.indices){
                            this@EditTaskActivity.week += "${week[b]},"
                        }
                    }
                    // Drops the trailing comma from the joined codes; e.g. cb2 and cb5 checked
                    // give "2,5," and then "2,5".
                    val substring = this@EditTaskActivity.week.substring(0, this@EditTaskActivity.week.length - 1)
                    jsonObject.put("week", substring)
                }else{
                    jsonObject.put("week", "")
                }

               // Shown only once every check has passed; each network callback dismisses it.
               loadingDialog.show()

                // No planInfo means add mode, posted to addPlanInfo with an empty id; otherwise
                // updatePlanInfo receives the existing id.
                if (planInfo == null){
                    jsonObject.put("id", "")
                    OkGo.post<ServerResponse<Any>>("https://www.planserver.example/api/planInfo/addPlanInfo").tag(this@EditTaskActivity)
                            .upJson(jsonObject)
                            .execute(object : JsonCallback<ServerResponse<Any>>(){

                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if (loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                    // The screen closes only when the server reports success;
                                    // otherwise its error message is shown and the form stays open
                                    // for another attempt.
                                    if (response.body().returnSuccess){
                                        showToast("保存任务成功", false)
                                        finish()
                                    }else{
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)

                                    }
                                }

                                // Transport or parse failures show the exception message and leave
                                // the screen open.
                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)

                                    if (loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                }else{
                    jsonObject.put("id", planInfo!!.id)
                    OkGo.post<ServerResponse<Any>>("https://www.planserver.example/api/planInfo/updatePlanInfo").tag(this@EditTaskActivity)
                            .upJson(jsonObject)
                            .execute(object : JsonCallback<ServerResponse<Any>>(){

                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if (loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                    if (response.body().returnSuccess){
                                        showToast("修改任务成功", false)
                                        finish()
                                    }else{
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)

                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)

                                    if (loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holder for the comma-joined weekday codes built in the save handler; initData clears it, and
     * only the save handler reads it.
     */
    var week = ""

    override fun initData() {

        if (intent != null) {
            // Defaults to 0 when the caller passes no planId.
            planId = intent.getLongExtra("planId", 0)

            // A missing extra gives null and keeps add mode; a present one must be a planInfo, or
            // the cast throws.
            planInfo = intent.getSerializableExtra("planInfo") as planInfo?
            if (planInfo != null){

                // Edit mode takes the play type from the stored plan rather than the intent; e.g.
                // type 3 selects index 2, 日常插播.
                type = planInfo!!.type.toInt()
                spinner1.selectedIndex = type - 1
                //设置值
                title_centre.text = "编辑任务"
                edt1.setText(planInfo!!.name)
                // time and vaildTime must each hold a comma, as the save handler writes them, or
                // index 1 throws.
                tv_begin_time.text = planInfo!!.time.split(",")[0]
                tv_over_time.text = planInfo!!.time.split(",")[1]
                tv_begin_date.text = planInfo!!.vaildTime.split(",")[0]
                tv_over_date.text = planInfo!!.vaildTime.split(",")[1]

                // Only "2" counts as weekly; any other stored value falls to the daily branch.
                if (planInfo!!.repeatType == "2"){
                    spinner2.selectedIndex = 1
                    repeatType = "2"
                    ll1.visibility = View.VISIBLE
                    //星期
                    if (planInfo!!.week != "") {
                        // A single code has no comma and is matched directly in the else branch;
                        // e.g. "1,3,7" checks cb1, cb3 and cb7, and "5" checks cb5. Codes outside
                        // 1 to 7 are ignored.
                        if (planInfo!!.week.contains(",")) {
                            val split = planInfo!!.week.split(",")
                            if (split.isNotEmpty()){
                                for (i in split.indices){
                                    when (split[i]){
                                        "1" -> cb1.isChecked = true
                                        "2" -> cb2.isChecked = true
                                        "3" -> cb3.isChecked = true
                                        "4" -> cb4.isChecked = true
                                        "5" -> cb5.isChecked = true
                                        "6" -> cb6.isChecked = true
                                        "7" -> cb7.isChecked = true
                                    }
                                }
                            }
                        } else {
                            when (planInfo!!.week) {
                                "1" -> cb1.isChecked = true
                                "2" -> cb2.isChecked = true
                                "3" -> cb3.isChecked = true
                                "4" -> cb4.isChecked = true
                                "5" -> cb5.isChecked = true
                                "6" -> cb6.isChecked = true
                                "7" -> cb7.isChecked = true
                            }
                        }
                    }else{
                        week = ""
                    }
                }else{
                    spinner2.selectedIndex = 0
                    repeatType = "1"
                    ll1.visibility = View.GONE
                    week = ""
                }

                //歌曲
                if (planInfo!!.mids != ""){
                    // Cuts the trailing comma that the save handler writes after each id; e.g.
                    // "5,9," becomes "5,9", and "5," becomes "5", which then takes the single-id
                    // branch of getPlanInfoMusicList.
                    val mids = planInfo!!.mids.substring(0, planInfo!!.mids.length - 1)
                    getPlanInfoMusicList(mids)
                }
            }
        }

    }

    // 按 mid 去重并排序
    private fun removeDuplicateUser(users: List<planData>): ArrayList<planData> {
        // Keeps one entry per mid, sorted by mid ascending; a TreeSet does not replace an equal
        // element, so a later entry with an already seen mid is dropped and the first in the input
        // wins. e.g. mids 9, 5, 9 give 5, 9.
        val set = TreeSet<planData>(object : Comparator<planData> {
            override fun compare(o1: planData, o2: planData): Int {
                return if (o1.mid < o2.mid) -1 else if (o1.mid == o2.mid) 0 else 1
            }
        })
        set.addAll(users)
        return ArrayList<planData>(set)
    }

    /**
     * 获取计划详情音乐列表
     */
    @SuppressLint("SetTextI18n")
    private fun getPlanInfoMusicList(mids: String) {
        // The request carries no parameters; the whole response list is filtered here against the
        // mids string, and each match becomes a getOne row with an empty singer.
        try {
            loadingDialog.show()
            OkGo.get<getPlanInfoMusicList>("https://www.planserver.example/api/planInfo/getPlanInfoMusicList").tag(this@EditTaskActivity)
                    .execute(object : JsonCallback<getPlanInfoMusicList>() {
                        override fun onSuccess(response: Response<getPlanInfoMusicList>) {
                            if (response.body() != null){
                                val body = response.body()

                                // An empty data list adds no rows.
                                if (body.data.size > 0){

                                    // With one id, the first entry with that mid is used and the
                                    // loop stops at break; with several ids, mids is split and
                                    // matched against the deduplicated list.
                                    if (!mids.contains(",")){
                                        for (i in body.data.indices){
                                            if (mids == body.data[i].mid.toString()){
                                                val getOne = getOne()
                                                getOne.name = body.data[i].name
                                                getOne.singer = ""
                                                getOne.time = body.data[i].time
                                                getOne.id = body.data[i].mid
                                                // Whether an equal row already exists depends on
                                                // getOne's equality, unlike onMessageEvent, which
                                                // compares names.
                                                if (!datas.contains(getOne)){
                                                    datas.add(getOne)
                                                }
                                                break
                                            }
                                        }
                                        adapter.notifyDataSetChanged()


                                    }else{
                                        val strList = mids.split(",")

                                        val planData = removeDuplicateUser(body.data)

                                        // The outer loop runs over strList, so rows are added in
                                        // the order listed in mids.
                                        for (i in strList.indices){
                                            // Each id is compared with every deduplicated entry,
                                            // so an id listed twice in mids is offered twice, and
                                            // only the contains check decides whether it appears
                                            // again.
                                            for (j in planData.indices){
                                                if (strList[i] == planData[j].mid.toString()){
                                                    val getOne = getOne()
                                                    getOne.name = planData[j].name
                                                    getOne.singer = ""
                                                    getOne.time = planData[j].time
                                                    getOne.id = planData[j].mid
                                                    if (!datas.contains(getOne)){
                                                        datas.add(getOne)
                                                    }
                                                }
                                            }
                                        }

                                        adapter.notifyDataSetChanged()

                                    }
                                }

                                body.group.size
                                if (loadingDialog.isShowing){
                                    loadingDialog.dismiss()
                                }

                            }

                        }

                        // A network or parse failure shows the exception message and dismisses the
                        // dialog, leaving datas unchanged.
                        override fun onError(response: Response<getPlanInfoMusicList>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)

                            if (loadingDialog.isShowing){
                                loadingDialog.dismiss()
                            }
                        }
                    })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //时间
    private fun initTimeOicker(tv: TextView, title: String): TimePickerView {
        //时间选择器
        val startDate = Calendar.getInstance()

        // Calendar months count from 0, so month 0 is January; selectedDate and endDate2 bound the
        // picker's range, with endDate2 left at the current moment.
        val selectedDate = Calendar.getInstance()
        selectedDate.set(1979, 0, 1)

        val endDate2 = Calendar.getInstance()

        // Only the hour, minute and second wheels are shown, and getTime formats only the time of
        // day, so the day part of the picked Date is not used.
        val pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
            tv.text = getTime(date)

        }) .setType(booleanArrayOf(false, false, false, true, true, true))
                .setLabel("年", "月","日","时","分","秒")
                .isCenterLabel(true)
                .setTitleText(title)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(16)
                .setDate(startDate)
                .setRangDate(selectedDate, endDate2)
                .setDecorView(null)
                .build()

        return pvCustomTime
    }

    //时间
    private fun initTimeOicker2(tv: TextView, title: String, date: Date): TimePickerView {
        //时间选择器
        val startDate = Calendar.getInstance()
        // The lower bound is today at the hour, minute and second of the given date, and the upper
        // bound is now.
        val endDate = Calendar.getInstance()
        endDate.set(Calendar.HOUR_OF_DAY, date.hours)
        endDate.set(Calendar.MINUTE, date.minutes)
        endDate.set(Calendar.SECOND, date.seconds)

        val endDate2 = Calendar.getInstance()

        val pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
            tv.text = getTime(date)

        }) .setType(booleanArrayOf(false, false, false, true, true, true))
                .setLabel("年", "月","日","时","分","秒")
                .isCenterLabel(true)
                .setTitleText(title)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(16)
                .setDate(startDate)
                .setRangDate(endDate, endDate2)
                .setDecorView(null)
                .build()

        return pvCustomTime
    }

    /**
     * Formats as a zero-padded 24-hour clock; e.g. a quarter past two in the afternoon becomes
     * "14:15:00". A new SimpleDateFormat with the default locale is created on each call.
     */
    fun getTime(date: Date): String {
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(date)
    }

    //日期
    private fun initDateOicker(tv: TextView, title: String): TimePickerView {
        //时间选择器
        val startDate = Calendar.getInstance()

        // The lower bound comes from selectedDate and the upper from endDate2, whose year is set
        // explicitly instead of being left at the current moment as in the time picker.
        val selectedDate = Calendar.getInstance()
        selectedDate.set(1979, 0, 1)

        val endDate2 = Calendar.getInstance()
        endDate2.set(2035, 0, 1)

        // Only year, month and day wheels are shown, and getDate turns the picked Date into text.
        val pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
            tv.text = getDate(date)

        }) .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月","日","时","分","秒")
                .isCenterLabel(true)
                .setTitleText(title)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(16)
                .setDate(startDate)
                .setRangDate(selectedDate, endDate2)
                .setDecorView(null)
                .build()

        return pvCustomTime
    }

    /**
     * Produces a four-digit year, two-digit month and two-digit day joined by hyphens, the form
     * passed to DateUtil.compare and saved in vaildTime.
     */
    fun getDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
}
