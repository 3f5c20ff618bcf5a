/*
 * Lets the user pick light functions for the devices and groups passed in the launching intent,
 * turns the chosen values into entry objects, and hands them back through a sticky EventBus post.
 * initView fills the function list in one of two ways. When only devices were passed, the rows
 * come from a server request. When groups were passed, a fixed set of rows is used. Item clicks go
 * to a listener that receives this activity. The confirm button reads tasks, where each entry
 * pairs a code with a Boolean or Long value, and builds one entry per device and one per group.
 * areaTree decides the output: intentType 11 or a null areaTree gives schedule_group_delay lists,
 * and any other intentType gives Action lists; switchFlag decides how task codes are parsed.
 */
package com.garlario.tools.activity.areamanagement

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.FunctionAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.Action
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.getSwitchDetail
import com.garlario.tools.bean.group
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lihang.ShadowLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class ExecutionFunctionActivity1 : BaseActivity() {
    /**
     * Assigned in initView only after the server request has been started. The request's success
     * callback calls notifyDataSetChanged on it, so the callback must arrive after initView has
     * finished.
     */
    lateinit var adapter: FunctionAdapter
    /**
     * Rows shown in the list. They are passed to FunctionAdapter when it is built. In device mode
     * they are added later by the server callback, followed by notifyDataSetChanged.
     */
    var datas: MutableList<smart> = ArrayList()
    /**
     * Chosen values read by the confirm handler. A code is either a plain key such as switch_led
     * or a pipe-separated string "key|label|output key". Branches that index parts 1 and 2 need at
     * least three parts, or split()[1] or split()[2] throws. The value must be a Boolean for
     * switch-like keys and a Long for bright_value, temp_value and countdown, or the casts throw
     * ClassCastException.
     */
    var tasks: MutableList<tasks> = ArrayList()
    /**
     * Filled by the confirm handler in the branch where areaTree is set and intentType is not 11.
     * It is then posted as a sticky event.
     */
    var actions: MutableList<Action> = ArrayList()
    /**
     * Groups from the intent extra groupList. An empty list puts the screen in device mode: rows
     * come from the server and switchFlag is true.
     */
    var datas2Check=ArrayList<group>()
    /**
     * Devices from the intent extra deviceList. In device mode, its first entry supplies the id
     * used for the function request.
     */
    var datas1Check=ArrayList<deviceItemNew>()
    /**
     * Most recent server response for the first device. Entries whose dpName is 模式 are not turned
     * into rows.
     */
    var getSwitchDetailList: List<getSwitchDetail> = ArrayList()
    /**
     * Set to true only in device mode, before the request is sent. When true, the action branch
     * takes output keys and labels from parts of the pipe-separated task codes instead of the
     * fixed keys 1, 34, 3, 4 and 7.
     */
    var switchFlag = false
    /**
     * Null routes the confirm button to its last branch. intentType 11 routes it to the schedule
     * branch, and any other value routes it to the action branch.
     */
    var areaTree: AreaTree?=null

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {}

    /**
     * This layout provides title_centre, title_left, recyclerView and sl_layout_1, which initView
     * looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_executive_function
    }

    /**
     * Reads the intent extras, fills datas, attaches the adapter and installs the confirm handler.
     * switchFlag and the fixed rows are set before the confirm button is wired. The adapter is
     * assigned below the request, which works only because the response is delivered
     * asynchronously.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))//设置通知栏颜色
        // The !! throws if the extra is absent, so callers must always pass groupList, even when
        // it is empty. The same applies to deviceList below.
        datas2Check=intent.getParcelableArrayListExtra("groupList")!!
        if (datas2Check.isEmpty()){

        }
        datas1Check=intent.getParcelableArrayListExtra("deviceList")!!
        // The cast to AreaTree? turns a missing extra into null, which later selects the confirm
        // handler's last branch.
        areaTree=intent.getSerializableExtra("areaTree") as AreaTree?
        areaTree?.intentType

        val title = findViewById<TextView>(R.id.title_centre)
        title.text = " 执行功能"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // Device mode: with no groups, the function rows come from the server's switch detail for
        // the first device.
        if (datas2Check.isEmpty()){
            switchFlag=true
            try {
                // lightingType decides which device id goes into the query. departmentId is sent
                // as storeId.
                val lightingType = Common.getParam(this, "lightingType")
                val departmentId = Common.getParam(this, "departmentId")
                // For lightingType wangyue the query uses deviceSaasId; otherwise it uses pid.
                // Only datas1Check[0] is queried, so with several devices the rows reflect that
                // one device. If deviceList is empty, the index throws inside this try, the catch
                // prints it, no request is sent and the list stays empty.
                OkGo.get<ServerResponse<List<getSwitchDetail>>>(
                    if (lightingType.equals("wangyue")) ("https://lighting.example/api/lighting/device/getSwitchDetail?pid="+datas1Check[0].deviceSaasId+"&storeId="+departmentId) else ("https://lighting.example/api/lighting/device/getSwitchDetail?pid="+datas1Check[0].pid+"&storeId="+departmentId)
                )
                    .tag(this).execute(object : JsonCallback<ServerResponse<List<getSwitchDetail>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<getSwitchDetail>>>) {
                            if (response == null) return
                            // data replaces the previous list. An empty response leaves datas and
                            // the view unchanged because of the isEmpty check below.
                            getSwitchDetailList = response.body().data
                            if (!getSwitchDetailList.isEmpty()){
                                for (i in getSwitchDetailList.indices) {
                                    // Every entry except 模式 becomes a row with the switch icon,
                                    // built from dpName, dpCode and dpId. dpId is converted to
                                    // Long and passed twice. Example: dpName 开关, dpCode switch_led
                                    // and dpId 1 give a row named 开关 with code switch_led and 1L
                                    // in both id slots.
                                    if (getSwitchDetailList[i].dpName!="模式")
                                        datas.add(smart(R.drawable.icon_switch,getSwitchDetailList[i].dpName,getSwitchDetailList[i].dpCode,"",getSwitchDetailList[i].dpId.toLong(),getSwitchDetailList[i].dpId.toLong()))
                                }
                                // One refresh after all rows have been added.
                                adapter.notifyDataSetChanged()
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<getSwitchDetail>>>) {
                            // On failure the exception message is shown as a toast, and datas
                            // stays as it was.
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                    })

            } catch (e: Exception) {
                // Reached, for example, when deviceList is empty and datas1Check[0] throws. The
                // screen then shows no rows.
                e.printStackTrace()
            }
        }else{
            // Group mode: fixed rows for 开关, 亮度值 and 冷暖值, each with empty code strings. switchFlag
            // stays false, so task codes are later matched as plain keys.
            datas.add(
                com.garlario.tools.bean.smart(
                    R.drawable.icon_switch,
                    "开关",
                    "",
                    ""
                )
            )
            datas.add(
                com.garlario.tools.bean.smart(
                    R.drawable.icon_bright,
                    "亮度值",
                    "",
                    ""
                )
            )
            datas.add(
                com.garlario.tools.bean.smart(
                    R.drawable.icon_cool_warm,
                    "冷暖值",
                    "",
                    ""
                )
            )
            // The 倒计时 and 通电勿扰 rows are added only when lightingType is not wangyue. Wangyue
            // groups therefore see three rows, and all others see five.
            if (!Common.getParam(this, "lightingType").equals("wangyue")){
                datas.add(
                    smart(
                        R.drawable.icon_countdown,
                        "倒计时",
                        "",
                        ""
                    )
                )
                datas.add(
                    smart(
                        R.drawable.icon_power,
                        "通电勿扰",
                        "",
                        ""
                    )
                )
            }
        }
        // Set up in both modes. In device mode datas is usually still empty here, and rows appear
        // when the callback refreshes the adapter.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // Adds spacing between rows using the value 5.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5))
        adapter = com.garlario.tools.adapter.FunctionAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The listener is given this activity, whose lists (including tasks) and flags are public
        // vars.
        adapter.setOnItemClickListener(ExecutionFunctionActivity1ItemClickListener(this))
        // Confirm button. It turns tasks into one entry per device and per group and posts the
        // list as a sticky event. EventBus keeps one sticky event per class, and both delayLists
        // and actions are ArrayList instances. A post of one therefore replaces a pending sticky
        // post of the other.
        findViewById<ShadowLayout>(R.id.sl_layout_1).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The COMMON_change flag is set to 1 on every press, even when the handler then
                // stops with a toast.
                Common.setUserParam(this@ExecutionFunctionActivity1, "COMMON_change","1")
                if (areaTree!=null){
                    // Schedule branch: builds one schedule_group_delay per device and per group,
                    // each wrapping an ActionSchedule.
                    if (areaTree!!.intentType==11L){
                        var delayLists = mutableListOf<schedule_group_delay>()
                        // Device entries use actionExecutor dpIssue and executorType 1. deviceName
                        // and deviceId must be non-null, or !! throws.
                        for (i in datas1Check.indices){
                            var delayBean=schedule_group_delay()
                            var is_Support_Group_Action = ActionSchedule()
                            is_Support_Group_Action.actionDisplay=datas1Check[i].deviceName!!
                            is_Support_Group_Action.actionExecutor="dpIssue"
                            is_Support_Group_Action.entityId=datas1Check[i].deviceId!!
                            is_Support_Group_Action.entityName=datas1Check[i].deviceName!!
                            is_Support_Group_Action.executorType=1
                            // jsonObject maps an output key to a two-item array [label, displayed
                            // value] and becomes actionDisplayNew.
                            val jsonObject = JSONObject()
                            val jsonObject2 = JSONObject()
                            var actionDisplay=""
                            for (k in tasks.indices){
                                // Only the part before the first | selects the case, so plain keys
                                // and pipe-separated codes both reach the fixed cases. Example:
                                // code bright_value with value 80L puts "3" -> ["亮度值","80"] into
                                // jsonObject.
                                when((tasks[k].code).split("|")[0]){
                                    "switch_led"->{
                                        // Boolean values are displayed as 开启 when true and 关闭 when
                                        // false, and each display part ends with " / ".
                                        actionDisplay=actionDisplay+"开关 : "+((if((tasks[k].value) as Boolean){
                                            "开启 / "
                                        } else{
                                            "关闭 / "
                                        }))
                                        val jsonArray = JSONArray()
                                        jsonArray.put("开关")
                                        jsonArray.put((if((tasks[k].value) as Boolean){
                                            "开启"
                                        } else{
                                            "关闭"
                                        }))
                                        // A later task with the same key overwrites this entry,
                                        // because JSONObject.put replaces existing keys.
                                        jsonObject.put("1",jsonArray)
                                        jsonObject2.put("1",(tasks[k].value) as Boolean);
                                    }
                                    "do_not_disturb"->{
                                        actionDisplay=actionDisplay+"通电勿扰"+" : "+((if((tasks[k].value) as Boolean){
                                            "开启 / "
                                        } else{
                                            "关闭 / "
                                        }))
                                        val jsonArray = JSONArray()
                                        jsonArray.put("通电勿扰")
                                        jsonArray.put((if((tasks[k].value) as Boolean){
                                            "开启"
                                        } else{
                                            "关闭"
                                        }))
                                        jsonObject.put("34",jsonArray)
                                        jsonObject2.put("34",(tasks[k].value) as Boolean);
                                    }
                                    "bright_value"->{
                                        // Long values are written as their decimal string, so 80L
                                        // is shown as 80.
                                        actionDisplay=actionDisplay+"亮度值"+" : "+((tasks[k].value) as Long)+" / "
                                        val jsonArray = JSONArray()
                                        jsonArray.put("亮度值")
                                        jsonArray.put(((tasks[k].value) as Long).toString())
                                        jsonObject.put("3",jsonArray)
                                        jsonObject2.put("3",(tasks[k].value) as Long);
                                    }
                                    "temp_value"->{
                                        actionDisplay=actionDisplay+"冷暖值"+" : "+((tasks[k].value) as Long)+" / "
                                        val jsonArray = JSONArray()
                                        jsonArray.put("冷暖值")
                                        jsonArray.put(((tasks[k].value) as Long).toString())
                                        jsonObject.put("4",jsonArray)
                                        jsonObject2.put("4",(tasks[k].value) as Long);
                                    }
                                    "countdown"->{
                                        // Countdown values get the 秒 suffix, so 30L is displayed
                                        // as 30秒.
                                        actionDisplay=actionDisplay+"倒计时"+" : "+((tasks[k].value) as Long)+"秒 / "
                                        val jsonArray = JSONArray()
                                        jsonArray.put("倒计时")
                                        jsonArray.put(((tasks[k].value) as Long).toString()+"秒")
                                        jsonObject.put("7",jsonArray)
                                        jsonObject2.put("7",(tasks[k].value) as Long);
                                    }
                                    else ->{
                                        actionDisplay=actionDisplay+(tasks[k].code).split("|")[1]+": "+((if((tasks[k].value) as Boolean){
                                            "开启 / "
                                        } else{
                                            "关闭 / "
                                        }))
                                        val jsonArray = JSONArray()
                                        jsonArray.put((tasks[k].code).split("|")[1])
                                        jsonArray.put((if((tasks[k].value) as Boolean){
                                            "开启"
                                        } else{
                                            "关闭"
                                        }))
                                        jsonObject.put((tasks[k].code).split("|")[2],jsonArray)
                                        jsonObject2.put((tasks[k].code).split("|")[2],(tasks[k].value) as Boolean);
                                    }
                                }
                            }
                            // The display JSON is attached before the typed properties are filled
                            // in below.
                            is_Support_Group_Action.actionDisplayNew=jsonObject
                            // Each known key fills one typed field. Unknown keys are ignored, and
                            // if a key appears more than once in tasks, the last value wins.
                            var executorProperty=ExecutorProperty()
                            for (k in tasks.indices) {
                                when ((tasks[k].code).split("|")[0]) {
                                    "switch_led" ->{
                                        executorProperty.switch_led=(tasks[k].value) as Boolean
                                    }
                                    "do_not_disturb" ->{
                                        executorProperty.do_not_disturb=(tasks[k].value) as Boolean
                                    }
                                    "bright_value" ->{
                                        executorProperty.bright_value=(tasks[k].value) as Long
                                    }
                                    "temp_value" ->{
                                        executorProperty.temp_value=(tasks[k].value) as Long
                                    }
                                    "countdown" ->{
                                        executorProperty.countdown=(tasks[k].value) as Long
                                    }
                                }
                            }
                            is_Support_Group_Action.executorProperty=executorProperty
                            // The device entry also carries every task in its own tasks list.
                            is_Support_Group_Action.tasks.addAll(tasks)
                            delayBean.action=is_Support_Group_Action
                            delayLists.add(delayBean)
                        }
                        // Group entries use actionExecutor commerceLightDpIssue, executorType 3
                        // and the group's id and name. They carry no display JSON.
                        for (i in datas2Check.indices){
                            var delayBean=schedule_group_delay()
                            var is_Support_Group_Action = ActionSchedule()
                            is_Support_Group_Action.actionDisplay=datas2Check[i].name!!
                            is_Support_Group_Action.actionExecutor="commerceLightDpIssue"
                            is_Support_Group_Action.entityId=datas2Check[i].id!!
                            is_Support_Group_Action.entityName=datas2Check[i].name!!
                            is_Support_Group_Action.executorType=3
                            var executorProperty=ExecutorProperty()
                            for (k in tasks.indices) {
                                // Here the whole code is compared rather than its first part. Only
                                // plain keys such as switch_led set a field, and a pipe-separated
                                // code sets none.
                                when (tasks[k].code) {
                                    "switch_led" ->{
                                        executorProperty.switch_led= tasks[k].value as Boolean
                                    }
                                    "do_not_disturb" ->{
                                        executorProperty.do_not_disturb=tasks[k].value as Boolean
                                    }
                                    "bright_value" ->{
                                        executorProperty.bright_value=tasks[k].value as Long
                                    }
                                    "temp_value" ->{
                                        executorProperty.temp_value=tasks[k].value as Long
                                    }
                                    "countdown" ->{
                                        executorProperty.countdown=tasks[k].value as Long
                                    }
                                }
                            }
                            is_Support_Group_Action.executorProperty=executorProperty
                            delayBean.action=is_Support_Group_Action
                            delayLists.add(delayBean)
                        }
                        // The empty check runs after both lists are built. With no tasks, nothing
                        // is posted and the screen stays open with a toast.
                        if (tasks.isNullOrEmpty()){
                            PhoneInfoUtils.showToast("请至少设置一样!",false)
                            return
                        }
                        // In this branch the post happens before finish. Both run inside the same
                        // click, so the sticky event is stored either way.
                        EventBus.getDefault().postSticky(delayLists)
                        finish()
                    }else{
                        // Action branch: when tasks is empty, the handler does nothing at all, not
                        // even show a toast.
                        if (tasks.isNotEmpty()){
                            for (i in datas1Check.indices){
                                var action=Action()
                                // Device actions use executorType 1 and deviceId.toString() as
                                // entityId.
                                action.executorType=1
                                action.entityName=datas1Check[i].deviceName!!
                                action.entityId=datas1Check[i].deviceId.toString()

                                val jsonObject = JSONObject()
                                // With switchFlag, the label and output key come from parts 1 and
                                // 2 of each code. countdown, temp_value and bright_value are read
                                // as Long; every other key is read as a Boolean and displayed as
                                // 开启 or 关闭.
                                if (switchFlag){
                                    for (k in tasks.indices){
                                        when((tasks[k].code).split("|")[0]){
                                            "countdown","temp_value","bright_value"->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put((tasks[k].code).split("|")[1])
                                                // Only countdown gets the 秒 suffix. Example:
                                                // countdown|倒计时|7 with 30L gives "7" ->
                                                // ["倒计时","30秒"].
                                                if ((tasks[k].code).split("|")[0]=="countdown"){
                                                    jsonArray.put(((tasks[k].value) as Long).toString()+"秒")
                                                }else{
                                                    jsonArray.put(((tasks[k].value) as Long).toString())
                                                }

                                                jsonObject.put((tasks[k].code).split("|")[2],jsonArray)
                                            }
                                            else ->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put((tasks[k].code).split("|")[1])
                                                jsonArray.put((if((tasks[k].value) as Boolean){
                                                    "开启"
                                                } else{
                                                    "关闭"
                                                }))

                                                jsonObject.put((tasks[k].code).split("|")[2],jsonArray)
                                            }
                                        }
                                    }
                                }else{
                                    // Without switchFlag, plain codes map to the fixed keys 1, 34,
                                    // 3, 4 and 7 with fixed labels. Any other code adds nothing to
                                    // the display JSON.
                                    for (k in tasks.indices){
                                        when((tasks[k].code)){
                                            "switch_led"->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put("开关")
                                                jsonArray.put((if((tasks[k].value) as Boolean){
                                                    "开启"
                                                } else{
                                                    "关闭"
                                                }))

                                                jsonObject.put("1",jsonArray)
                                            }
                                            "do_not_disturb"->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put("通电勿扰")
                                                jsonArray.put((if((tasks[k].value) as Boolean){
                                                    "开启"
                                                } else{
                                                    "关闭"
                                                }))

                                                jsonObject.put("34",jsonArray)
                                            }
                                            "bright_value"->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put("亮度值")
                                                jsonArray.put(((tasks[k].value) as Long).toString())

                                                jsonObject.put("3",jsonArray)
                                            }
                                            "temp_value"->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put("冷暖值")
                                                jsonArray.put(((tasks[k].value) as Long).toString())

                                                jsonObject.put("4",jsonArray)
                                            }
                                            "countdown"->{
                                                val jsonArray = JSONArray()
                                                jsonArray.put("倒计时")
                                                jsonArray.put(((tasks[k].value) as Long).toString()+"秒")

                                                jsonObject.put("7",jsonArray)
                                            }
                                        }
                                    }
                                }
                                action.actionDisplayNew=jsonObject



                                var executorProperty=ExecutorProperty()
                                // With switchFlag, act lists {code, value} objects keyed by part 2
                                // of each code. executorProperty becomes a JSONObject of the same
                                // pairs instead of an ExecutorProperty, and tasks is attached.
                                // Example: switch_led|开关|1 = true and bright_value|亮度值|3 = 80L
                                // give act [{code:1,value:true},{code:3,value:80}] and
                                // executorProperty {1:true,3:80}.
                                if (switchFlag){
                                    val jsonArray = JSONArray()
                                    val jsonObject2 = JSONObject()
                                    for (k in tasks.indices){
                                        val jsonObject = JSONObject()
                                        when((tasks[k].code).split("|")[0]){
                                            "countdown","temp_value","bright_value"->{
                                                jsonObject2.put((tasks[k].code).split("|")[2],(tasks[k].value) as Long);
                                                jsonObject.put("code",(tasks[k].code).split("|")[2])
                                                jsonObject.put("value",(tasks[k].value) as Long)
                                                jsonArray.put(jsonObject)
                                            }
                                            else ->{
                                                jsonObject2.put((tasks[k].code).split("|")[2],(tasks[k].value) as Boolean);
                                                jsonObject.put("code",(tasks[k].code).split("|")[2])
                                                jsonObject.put("value",(tasks[k].value) as Boolean)
                                                jsonArray.put(jsonObject)
                                            }
                                        }
                                    }
                                    action.act=jsonArray
                                    action.executorProperty=jsonObject2
                                    action.tasks=tasks

                                }else{
                                    // Without switchFlag, only the typed fields are set. act and
                                    // tasks stay unassigned on device actions, which is what the
                                    // check below looks at.
                                    for (k in tasks.indices){
                                        when((tasks[k].code)){
                                            "switch_led"->{
                                                executorProperty.switch_led= tasks[k].value as Boolean
                                            }
                                            "do_not_disturb"->{
                                                executorProperty.do_not_disturb=tasks[k].value as Boolean
                                            }
                                            "bright_value"->{
                                                executorProperty.bright_value=tasks[k].value as Long
                                            }
                                            "temp_value"->{
                                                executorProperty.temp_value=tasks[k].value as Long
                                            }
                                            "countdown"->{
                                                executorProperty.countdown=tasks[k].value as Long
                                            }
                                        }
                                    }
                                    action.executorProperty=executorProperty
                                }
                                actions.add(action)
                            }
                            // Group actions carry the group itself, an act array of {code, value}
                            // for each recognised plain key, the typed executorProperty and
                            // executorType 3.
                            for (i in datas2Check.indices){
                                var action=Action()
                                action.group=datas2Check[i]

                                val jsonArray = JSONArray()
                                var executorProperty=ExecutorProperty()
                                for (k in tasks.indices){
                                    var jsonObject = JSONObject()
                                    // Whole-code match, so pipe-separated codes add nothing to
                                    // act. act is still a non-null JSONArray even when it is
                                    // empty.
                                    when((tasks[k].code)){
                                        "switch_led"->{
                                            executorProperty.switch_led= tasks[k].value as Boolean
                                            jsonObject.put("code",tasks[k].code)
                                            // The value is read back from the typed field just
                                            // set, so act and executorProperty always agree for
                                            // these keys.
                                            jsonObject.put("value",executorProperty.switch_led)
                                            jsonArray.put(jsonObject)
                                        }
                                        "do_not_disturb"->{
                                            executorProperty.do_not_disturb=tasks[k].value as Boolean
                                            jsonObject.put("code",tasks[k].code)
                                            jsonObject.put("value",executorProperty.do_not_disturb)
                                            jsonArray.put(jsonObject)
                                        }
                                        "bright_value"->{
                                            executorProperty.bright_value=tasks[k].value as Long
                                            jsonObject.put("code",tasks[k].code)
                                            jsonObject.put("value",executorProperty.bright_value)
                                            jsonArray.put(jsonObject)
                                        }
                                        "temp_value"->{
                                            executorProperty.temp_value=tasks[k].value as Long
                                            jsonObject.put("code",tasks[k].code)
                                            jsonObject.put("value",executorProperty.temp_value)
                                            jsonArray.put(jsonObject)
                                        }
                                        "countdown"->{
                                            executorProperty.countdown=tasks[k].value as Long
                                            jsonObject.put("code",tasks[k].code)
                                            jsonObject.put("value",executorProperty.countdown)
                                            jsonArray.put(jsonObject)
                                        }
                                    }
                                }
                                action.act=jsonArray
                                action.executorProperty=executorProperty
                                action.executorType=3
                                actions.add(action)
                            }
                            // Every action is checked, and one with tasks or an act array
                            // passes. act is set for every group action and for device actions
                            // built with switchFlag, so a group keeps the toast away.
                            if (actions.all { it.tasks.isNullOrEmpty()&&it.act==null }){
                                PhoneInfoUtils.showToast("请至少设置一样!",false)
                                return
                            }
                            // Here finish runs before the post. Both happen within the same click
                            // handler.
                            finish()
                            EventBus.getDefault().postSticky(actions)
                        }

                    }
                }else{
                    // Null areaTree: builds the same kind of schedule entries as the intentType 11
                    // branch, but without the empty-tasks check. An empty tasks list still posts
                    // device and group entries with empty properties and closes the screen.
                    var delayLists = mutableListOf<schedule_group_delay>()
                    for (i in datas1Check.indices){
                        var delayBean=schedule_group_delay()
                        var is_Support_Group_Action = ActionSchedule()
                        is_Support_Group_Action.actionExecutor="dpIssue"
                        is_Support_Group_Action.executorType=1
                        // jsonObject holds [label, displayed value] pairs per output key and
                        // becomes actionDisplayNew.
                        val jsonObject = JSONObject()
                        val jsonObject2 = JSONObject()
                        var actionDisplay=""
                        for (k in tasks.indices){
                            // Same first-part dispatch as the schedule branch. An unrecognised key
                            // again needs at least three pipe-separated parts and a Boolean value.
                            when((tasks[k].code).split("|")[0]){
                                "switch_led"->{
                                    actionDisplay=actionDisplay+"开关 : "+((if((tasks[k].value) as Boolean){
                                        "开启 / "
                                    } else{
                                        "关闭 / "
                                    }))
                                    val jsonArray = JSONArray()
                                    jsonArray.put("开关")
                                    jsonArray.put((if((tasks[k].value) as Boolean){
                                        "开启"
                                    } else{
                                        "关闭"
                                    }))
                                    jsonObject.put("1",jsonArray)
                                    jsonObject2.put("1",(tasks[k].value) as Boolean);
                                }
                                "do_not_disturb"->{
                                    actionDisplay=actionDisplay+"通电勿扰"+" : "+((if((tasks[k].value) as Boolean){
                                        "开启 / "
                                    } else{
                                        "关闭 / "
                                    }))
                                    val jsonArray = JSONArray()
                                    jsonArray.put("通电勿扰")
                                    jsonArray.put((if((tasks[k].value) as Boolean){
                                        "开启"
                                    } else{
                                        "关闭"
                                    }))
                                    jsonObject.put("34",jsonArray)
                                    jsonObject2.put("34",(tasks[k].value) as Boolean);
                                }
                                "bright_value"->{
                                    actionDisplay=actionDisplay+"亮度值"+" : "+((tasks[k].value) as Long)+" / "
                                    val jsonArray = JSONArray()
                                    jsonArray.put("亮度值")
                                    jsonArray.put(((tasks[k].value) as Long).toString())
                                    jsonObject.put("3",jsonArray)
                                    jsonObject2.put("3",(tasks[k].value) as Long);
                                }
                                "temp_value"->{
                                    actionDisplay=actionDisplay+"冷暖值"+" : "+((tasks[k].value) as Long)+" / "
                                    val jsonArray = JSONArray()
                                    jsonArray.put("冷暖值")
                                    jsonArray.put(((tasks[k].value) as Long).toString())
                                    jsonObject.put("4",jsonArray)
                                    jsonObject2.put("4",(tasks[k].value) as Long);
                                }
                                "countdown"->{
                                    actionDisplay=actionDisplay+"倒计时"+" : "+((tasks[k].value) as Long)+"秒 / "
                                    val jsonArray = JSONArray()
                                    jsonArray.put("倒计时")
                                    jsonArray.put(((tasks[k].value) as Long).toString()+"秒")
                                    jsonObject.put("7",jsonArray)
                                    jsonObject2.put("7",(tasks[k].value) as Long);
                                }
                                else ->{
                                    actionDisplay=actionDisplay+"开关 : "+((if((tasks[k].value) as Boolean){
                                        "开启 / "
                                    } else{
                                        "关闭 / "
                                    }))
                                    val jsonArray = JSONArray()
                                    // The label comes from part 1 of the code and the output key
                                    // from part 2. Example: x|Label|20 with false gives "20" ->
                                    // ["Label","关闭"].
                                    jsonArray.put((tasks[k].code).split("|")[1])
                                    jsonArray.put((if((tasks[k].value) as Boolean){
                                        "开启"
                                    } else{
                                        "关闭"
                                    }))
                                    jsonObject.put((tasks[k].code).split("|")[2],jsonArray)
                                    jsonObject2.put((tasks[k].code).split("|")[2],(tasks[k].value) as Boolean);
                                }
                            }
                        }

                        is_Support_Group_Action.actionDisplayNew=jsonObject

                        // Here the display and identity fields are set after the JSON is built,
                        // using the same deviceName and deviceId with the same !! requirement.
                        is_Support_Group_Action.actionDisplay=datas1Check[i].deviceName!!
                        is_Support_Group_Action.entityId=datas1Check[i].deviceId!!
                        is_Support_Group_Action.entityName=datas1Check[i].deviceName!!
                        var executorProperty=ExecutorProperty()
                        // As before, only the five known keys fill typed fields, matched on the
                        // part before the first |.
                        for (k in tasks.indices) {
                            when ((tasks[k].code).split("|")[0]) {
                                "switch_led" ->{
                                    executorProperty.switch_led=(tasks[k].value) as Boolean
                                }
                                "do_not_disturb" ->{
                                    executorProperty.do_not_disturb=(tasks[k].value) as Boolean
                                }
                                "bright_value" ->{
                                    executorProperty.bright_value=(tasks[k].value) as Long
                                }
                                "temp_value" ->{
                                    executorProperty.temp_value=(tasks[k].value) as Long
                                }
                                "countdown" ->{
                                    executorProperty.countdown=(tasks[k].value) as Long
                                }
                            }
                        }
                        is_Support_Group_Action.executorProperty=executorProperty
                        // tasks is assigned here, rather than added to the entry's own list as in
                        // the intentType 11 branch.
                        is_Support_Group_Action.tasks=tasks
                        delayBean.action=is_Support_Group_Action
                        delayLists.add(delayBean)
                    }
                    // Group entries match the schedule branch: commerceLightDpIssue, executorType
                    // 3, and typed properties from plain codes only.
                    for (i in datas2Check.indices){
                        var delayBean=schedule_group_delay()
                        var is_Support_Group_Action = ActionSchedule()
                        is_Support_Group_Action.actionDisplay=datas2Check[i].name!!
                        is_Support_Group_Action.actionExecutor="commerceLightDpIssue"
                        is_Support_Group_Action.entityId=datas2Check[i].id!!
                        is_Support_Group_Action.entityName=datas2Check[i].name!!
                        is_Support_Group_Action.executorType=3
                        var executorProperty=ExecutorProperty()
                        for (k in tasks.indices) {
                            // Whole-code comparison, so pipe-separated codes leave every typed
                            // field unset for groups.
                            when (tasks[k].code) {
                                "switch_led" ->{
                                    executorProperty.switch_led=tasks[k].value as Boolean
                                }
                                "do_not_disturb" ->{
                                    executorProperty.do_not_disturb=tasks[k].value as Boolean
                                }
                                "bright_value" ->{
                                    executorProperty.bright_value=tasks[k].value as Long
                                }
                                "temp_value" ->{
                                    executorProperty.temp_value=tasks[k].value as Long
                                }
                                "countdown" ->{
                                    executorProperty.countdown=tasks[k].value as Long
                                }
                            }
                        }
                        is_Support_Group_Action.executorProperty=executorProperty
                        delayBean.action=is_Support_Group_Action
                        delayLists.add(delayBean)
                    }
                    // Closes the screen and then posts the schedule list as a sticky event.
                    finish()
                    EventBus.getDefault().postSticky(delayLists)
                }
            }
        })
    }
}
