/*
 * Lets the user choose functions (switch, brightness, warm/cool value, countdown and others) for a
 * set of devices or groups, then hands the chosen settings to listeners as a sticky EventBus
 * event. initView reads the device list, the group list and an optional AreaTree from the
 * launching intent. It fills the function rows from a server switch-detail request when no group
 * was passed, or from a fixed set otherwise, and routes row taps to FunctionRowDialogOpener. The
 * chosen settings are read from the shared tasks list, and device paths split each task code on
 * "|" into a selector, a display label and a JSON key. On save, areaTree decides the payload:
 * schedule entries when its intentType is 11, Action objects for any other area tree, and schedule
 * entries again when there is no area tree.
 */
package com.garlario.tools.activity.areamanagement

import android.annotation.SuppressLint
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
import com.garlario.tools.view.LoadingDialog
import com.lihang.ShadowLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * All state is held in public mutable fields, so the row-tap handlers, the network callback and
 * the save handler read and write the same lists. initView assigns the adapter and the intent
 * lists, so it must run before any of those handlers.
 */
class ExecutionFunctionActivity : BaseActivity() {

    /**
     * Assigned near the end of initView, after the rows in datas exist; the switch-detail callback
     * calls notifyDataSetChanged on it once rows arrive from the server.
     */
    lateinit var adapter: FunctionAdapter
    /**
     * Filled by the save handler in the area-tree branch whose intentType is not 11: one Action
     * per selected device, followed by one per selected group, all posted as a single sticky
     * event.
     */
    var actions: MutableList<Action> = ArrayList()
    /**
     * Set to true only when the intent carried no groups, which is also the case where rows come
     * from the server. In the Action save path it makes device entries use the generic
     * selector|label|key handling instead of the five fixed codes.
     */
    var switchFlag: Boolean = false
    /**
     * Rows shown in the list, each a smart built either from a server data point or from a fixed
     * label; the label (tv) is what the tap handler switches on.
     */
    var datas: MutableList<smart> = ArrayList()
    /**
     * Created in initView as a non-cancelable dialog with a loading message.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Null when the intent has no "areaTree" extra. Null versus non-null, together with
     * intentType, picks one of the three save branches, and intentType 11 also changes what every
     * row tap opens.
     */
    var areaTree: AreaTree? = null
    /**
     * Settings chosen for the selection. Device save paths split code on "|" and use up to three
     * fields: code A|B|C gives selector A, label B and key C. Group paths compare the whole code.
     * value must be a Boolean, Long or String matching the cast its selector uses, or the save
     * handler throws ClassCastException.
     */
    var tasks: MutableList<tasks> = ArrayList()
    /**
     * Groups passed in under "groupList"; an empty list means device mode, with rows loaded from
     * the server.
     */
    var datas2Check: ArrayList<group> = ArrayList()
    /**
     * Devices passed in under "deviceList"; when there are no groups, the first entry supplies the
     * id used in the switch-detail request.
     */
    var datas1Check: ArrayList<deviceItemNew> = ArrayList()
    /**
     * Replaced wholesale by the server response; each entry except the one named 模式 becomes a row.
     */
    var getSwitchDetailList: List<getSwitchDetail> = java.util.ArrayList()

    /**
     * Layout that initView reads title_centre, title_left, recyclerView and sl_layout_1 from.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_executive_function
    }


    /**
     * Builds the whole screen: reads the intent, loads or fixes the rows, attaches the adapter and
     * registers the row and save listeners. The server request is asynchronous, so in device mode
     * the list first appears empty and fills in when the callback runs.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Tints the status bar with the app's status colour.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // Non-cancelable dialog with the message 加载中... ("loading").
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(false)
            .create()
        // Both list extras are required: the !! throws NullPointerException if the launcher omits
        // "groupList", and the same holds for "deviceList" below.
        datas2Check =
            intent.getParcelableArrayListExtra<group>("groupList")!!
        if (datas2Check.isNotEmpty()) {
        }
        // The device list may be empty when groups are selected; it is only indexed here when the
        // group list is empty.
        datas1Check =
            intent.getParcelableArrayListExtra<deviceItemNew>("deviceList")!!
        // A missing extra casts to null, which later sends the save handler to its last branch.
        areaTree = intent.getSerializableExtra("areaTree") as AreaTree?

        val titleCentre = findViewById<TextView>(R.id.title_centre)
        // Title text 执行功能 ("execute function").
        titleCentre.text = "执行功能"

        val backBtn = findViewById<ImageView>(R.id.title_left)
        // Leaving by the back button posts nothing, so listeners receive no result from this
        // screen.
        backBtn.setOnClickListener {
            this.finish()
        }

        // 1.数据
        if (datas2Check.isEmpty()) {

            // Marks device mode, so the save handler treats task codes generically.
            switchFlag = true

            // Covers building the URL and enqueuing the request; the callback bodies run later and
            // fall outside this try.
            try {
                // Both values come from Common's stored parameters; lightingType picks the URL
                // form and departmentId is sent as storeId.
                val lightingType = Common.getParam(this, "lightingType")
                val departmentId = Common.getParam(this, "departmentId")
                // For lightingType "wangyue" the request names the device by deviceSaasId with an
                // empty pid; for any other type it sends the pid. Either way datas1Check[0] is
                // read, so an empty device list throws IndexOutOfBoundsException here, which the
                // catch below absorbs.
                val params: String =
                    if (lightingType == "wangyue") {
                        "https://www.lighting-cloud.example/api/lighting/device/getSwitchDetail?deviceSaasId=" + datas1Check[0].deviceSaasId + "&pid=" + "" + "&storeId=" + departmentId
                    } else {
                        "https://www.lighting-cloud.example/api/lighting/device/getSwitchDetail?pid=" + datas1Check[0].pid + "&storeId=" + departmentId
                    }
                // GET request tagged with this activity, so it can be cancelled by that tag.
                val request = OkGo.get<ServerResponse<List<getSwitchDetail>>>(params).tag(this)
                // Runs asynchronously; both callbacks run after initView has returned.
                request.execute(object : JsonCallback<ServerResponse<List<getSwitchDetail>>>() {
                    override fun onSuccess(data: Response<ServerResponse<List<getSwitchDetail>>>?) {
                        // A null response leaves the rows unchanged and the screen open.
                        if (data != null) {
                            // Replaces any earlier list with the response payload.
                            getSwitchDetailList = data.body().data
                            if (getSwitchDetailList.isNotEmpty()) {
                                for (i in getSwitchDetailList.indices) {
                                    // The data point named 模式 ("mode") is not offered as a row.
                                    if (getSwitchDetailList[i].dpName != "模式") {
                                        // Each row keeps the name and code and stores the numeric
                                        // part of dpId twice. For example, dpId "relays2" becomes
                                        // "2" and then 2L. A dpId with any other non-digit text
                                        // makes toLong() throw NumberFormatException inside the
                                        // callback.
                                        datas.add(
                                            smart(
                                                R.drawable.area_2,
                                                getSwitchDetailList[i].dpName,
                                                getSwitchDetailList[i].dpCode,
                                                "",
                                                getSwitchDetailList[i].dpId.replace(
                                                    "relays",
                                                    ""
                                                ).toLong(),
                                                getSwitchDetailList[i].dpId.replace("relays", "")
                                                    .toLong()
                                            )
                                        )
                                    }
                                }
                                // Refreshes the list; adapter is always assigned before this
                                // callback can run.
                                adapter.notifyDataSetChanged()
                            } else {
                                // An empty data-point list means the device offers nothing here,
                                // so the user is told and the screen closes without posting
                                // anything.
                                PhoneInfoUtils.showToast("该设备不支持此操作!", false)
                                finish()
                            }
                        }
                    }

                    override fun onError(data: Response<ServerResponse<List<getSwitchDetail>>>?) {
                        // Shows the failure message; the list stays empty and the screen stays
                        // open.
                        PhoneInfoUtils.showToast(data!!.exception.message, false)
                    }
                })
            } catch (e: Exception) {
                // Failure is only logged; datas stays empty and no rows are shown.
                e.printStackTrace()
            }
        } else {
            // Group mode uses fixed rows: switch (开关), brightness (亮度值) and warm/cool value (冷暖值).
            datas.add(smart(R.drawable.icon_switch, "开关", "", ""))
            datas.add(smart(R.drawable.icon_bright, "亮度值", "", ""))
            datas.add(smart(R.drawable.icon_cool_warm, "冷暖值", "", ""))

            val lightingType = Common.getParam(this, "lightingType")
            // Countdown (倒计时) and power-on do-not-disturb (通电勿扰) are added only when lightingType
            // is not "wangyue", giving five rows instead of three.
            if (lightingType != "wangyue") {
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

        // Vertical list with SpaceItemDecorationNew(5) spacing between items.
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // 3.设置布局管理器
        recyclerView.layoutManager = LinearLayoutManager(this)
        // 3.增加分割线
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        // 4.设置适配器
        adapter = FunctionAdapter(datas)
        // The adapter is built from datas and attached before the listeners are set; tap positions
        // index the adapter's own data.
        recyclerView.adapter = adapter
        // 5.设置事件
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            var type = areaTree?.intentType

            //当前点击条目的数据
            val data: smart = quickAdapter.data[position] as smart
            // Dispatch is on the row's label text; a server row whose dpName matches none of these
            // five labels does nothing when tapped.
            when (data.tv) {
                "开关" -> {
                    // type is read from areaTree on each tap; a null areaTree gives a null type,
                    // which is not 11 and so takes the duplicate-checked path. With 11, every
                    // label opens toJudgeActivityFunc12 with the full selection and skips the
                    // already-added check.
                    if (type == 11L) {
                        FunctionRowDialogOpener.toJudgeActivityFunc12(
                            this@ExecutionFunctionActivity,
                            data,
                            datas1Check,
                            datas2Check,
                            type
                        )
                    } else {
                        // run only one
                        if (!tasks.any { it.code.contains("开关") }) {
                            // The two numeric arguments are passed through unchanged: switch and
                            // countdown send 70, do-not-disturb sends 10, brightness and warm/cool
                            // send 20, all followed by 1.
                            FunctionRowDialogOpener.toJudgeActivityFunc1(
                                this@ExecutionFunctionActivity,
                                data,
                                datas1Check,
                                datas2Check,
                                70,
                                1,
                                type
                            )
                        } else {
                            // Shown when any task code already contains 开关, so a second switch
                            // setting is refused; the message reads "this item has already been
                            // added".
                            PhoneInfoUtils.showToast("该项已添加", false)
                        }
                    }
                }
                "通电勿扰" -> {
                    if (type == 11L) {
                        FunctionRowDialogOpener.toJudgeActivityFunc12(
                            this@ExecutionFunctionActivity,
                            data,
                            datas1Check,
                            datas2Check,
                            type
                        )
                    } else {
                        // The check is a substring test on the whole code text, so any task whose
                        // code includes 通电勿扰 blocks this row.
                        if (!tasks.any { it.code.contains("通电勿扰") }) {
                            FunctionRowDialogOpener.toJudgeActivityFunc1(
                                this@ExecutionFunctionActivity,
                                data,
                                datas1Check,
                                datas2Check,
                                10,
                                1,
                                type
                            )
                        } else {
                            PhoneInfoUtils.showToast("该项已添加", false)
                        }

                    }
                }
                "亮度值" -> {
                    if (type == 11L) {
                        FunctionRowDialogOpener.toJudgeActivityFunc12(
                            this@ExecutionFunctionActivity,
                            data,
                            datas1Check,
                            datas2Check,
                            type
                        )
                    } else {
                        // Brightness and warm/cool share toJudgeActivityFunc2 with the same
                        // arguments; only the row passed in data differs.
                        if (!tasks.any { it.code.contains("亮度值") }) {
                            FunctionRowDialogOpener.toJudgeActivityFunc2(
                                this@ExecutionFunctionActivity,
                                data,
                                datas1Check,
                                datas2Check,
                                20,
                                1,
                                type
                            )
                        } else {
                            PhoneInfoUtils.showToast("该项已添加", false)
                        }
                    }
                }
                "冷暖值" -> {
                    if (type == 11L) {
                        FunctionRowDialogOpener.toJudgeActivityFunc12(
                            this@ExecutionFunctionActivity,
                            data,
                            datas1Check,
                            datas2Check,
                            type
                        )
                    } else {
                        if (!tasks.any { it.code.contains("冷暖值") }) {
                            FunctionRowDialogOpener.toJudgeActivityFunc2(
                                this@ExecutionFunctionActivity,
                                data,
                                datas1Check,
                                datas2Check,
                                20,
                                1,
                                type
                            )
                        } else {
                            PhoneInfoUtils.showToast("该项已添加", false)
                        }
                    }
                }
                "倒计时" -> {
                    if (type == 11L) {
                        FunctionRowDialogOpener.toJudgeActivityFunc12(
                            this@ExecutionFunctionActivity,
                            data,
                            datas1Check,
                            datas2Check,
                            type
                        )
                    } else {
                        // Countdown is the only row that uses toJudgeActivityFunc6.
                        if (!tasks.any { it.code.contains("倒计时") }) {
                            FunctionRowDialogOpener.toJudgeActivityFunc6(
                                this@ExecutionFunctionActivity,
                                data,
                                datas1Check,
                                datas2Check,
                                70,
                                1,
                                type
                            )
                        } else {
                            PhoneInfoUtils.showToast("该项已添加", false)
                        }
                    }
                }
            }
        }

        /**
         * 保存场景任务
         */
        val saveScene = findViewById<ShadowLayout>(R.id.sl_layout_1)
        // Save handler. It always marks COMMON_change first, then builds a list from datas1Check,
        // datas2Check and tasks in one of three shapes and posts it as a sticky event.
        saveScene.setOnClickListener(View.OnClickListener {

            // Written before any validation, so it is set even when a toast stops the save.
            Common.setUserParam(this@ExecutionFunctionActivity, "COMMON_change", "1")

            // Schedule branch for intentType 11; a null areaTree skips both this branch and the
            // next one.
            if (areaTree != null && areaTree!!.intentType == 11L) {
                // One schedule_group_delay per device, then one per group, in selection order.
                var result: MutableList<schedule_group_delay> = java.util.ArrayList()

                // 设备
                for (i in datas1Check.indices) {
                    // Device entry: executor dpIssue and executorType 1, plus the device name, id
                    // and saas id, each required to be non-null by !!.
                    var action = ActionSchedule()
                    action.actionDisplay = datas1Check[i].deviceName!!
                    action.actionExecutor = "dpIssue"
                    action.entityId = datas1Check[i].deviceId!!
                    action.entitySId = datas1Check[i].deviceSaasId!!
                    action.entityName = datas1Check[i].deviceName!!
                    action.executorType = 1

                    // Maps a key to a two-element array [label, value text]; Boolean values are
                    // shown as 开启 (on) or 关闭 (off).
                    val actionDisplayNew = JSONObject()
                    val actionDisplayNew1 = JSONObject()

                    // Human-readable summary, built as "label : value / " for each task.
                    var actionDisplay = ""

                    for (j in tasks.indices) {

                        // Only code[0] chooses the case. Branches that key by code[2] need at
                        // least three fields, and a shorter code throws IndexOutOfBoundsException
                        // there.
                        val code = tasks[j].code.split("|")
                        when (code[0]) {
                            "do_not_disturb" -> {
                                // value is cast to Boolean, so a do_not_disturb task with a
                                // non-Boolean value throws here.
                                actionDisplay += "通电勿扰 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("通电勿扰")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                // Some selectors use a fixed key rather than code[2]:
                                // do_not_disturb writes "34", switch_led "1", bright_value "3",
                                // temp_value "4" and countdown "7". JSONObject.put replaces an
                                // existing key, so when two tasks share a key only the later one
                                // remains.
                                actionDisplayNew.put("34", array)
                                actionDisplayNew1.put("34", tasks[j].value as Boolean)
                            }
                            "switch_led" -> {
                                // For example, a switch_led task with value true adds "开关 : 开启 / "
                                // to the summary and puts ["开关","开启"] under key "1".
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put("1", array)
                                actionDisplayNew1.put("1", tasks[j].value as Boolean)
                            }
                            "bright_value" -> {
                                // The display keeps the raw brightness; only the executorProperty
                                // below scales it.
                                actionDisplay += "亮度值 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("亮度值")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("3", array)
                                actionDisplayNew1.put("3", tasks[j].value as Long)
                            }
                            "countdown" -> {
                                // Countdown text gets a 秒 (seconds) suffix; for example, 30
                                // becomes "30秒".
                                actionDisplay += "倒计时 : " + tasks[j].value.toString() + "秒 / "
                                var array = JSONArray()
                                array.put("倒计时")
                                array.put(tasks[j].value.toString() + "秒")
                                actionDisplayNew.put("7", array)
                                actionDisplayNew1.put("7", tasks[j].value as Long)
                            }
                            "temp_value" -> {
                                actionDisplay += "冷暖值 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("冷暖值")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("4", array)
                                actionDisplayNew1.put("4", tasks[j].value as Long)
                            }
                            "temp_set" -> {
                                actionDisplay += "设定温度 : " + tasks[j].value + " / "
                                var a = JSONArray()
                                a.put("设定温度")
                                a.put(tasks[j].value.toString())
                                // From here on, most selectors key by code[2], the third field of
                                // the task code.
                                actionDisplayNew.put(code[2], a)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "TemperatureSetting" -> {
                                actionDisplay += "温度 : " + tasks[j].value + " / "
                                var a = JSONArray()
                                a.put("温度")
                                a.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], a)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "windspeed" -> {
                                actionDisplay += "风速 : " + tasks[j].value + " / "
                                var a = JSONArray()
                                a.put("风速")
                                a.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], a)
                                // windspeed, WindSpeed, WorkMode, mode and colour_data values are
                                // cast to String; the numbered selectors expect Long.
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "18" -> {
                                actionDisplay += "温度 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("温度")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "19" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "20" -> {
                                actionDisplay += "风速 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风速")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "35" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                // Selectors 35, 1017 and 17 key by their own selector text instead
                                // of code[2].
                                actionDisplayNew.put("35", array)
                                actionDisplayNew1.put("35", tasks[j].value as Boolean)
                            }
                            "36" -> {
                                actionDisplay += "风速 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风速")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "37" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "103" -> {
                                actionDisplay += "行程 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("行程")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "1017" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put("1017", array)
                                actionDisplayNew1.put("1017", tasks[j].value as Boolean)
                            }
                            "1018" -> {
                                actionDisplay += "温度 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("温度")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "1019" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "1020" -> {
                                actionDisplay += "风速 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风速")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "Power" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Boolean)
                            }
                            "17" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put("17", array)
                                actionDisplayNew1.put("17", tasks[j].value as Boolean)
                            }
                            "WindSpeed" -> {
                                actionDisplay += "风速 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风速")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "WorkMode" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "mode" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "colour_data" -> {
                                actionDisplay += "RGB值 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("彩光")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            else -> {
                                // Any other selector is treated as an on/off value: code[1]
                                // becomes the label and code[2] the key, and value must be
                                // Boolean.
                                actionDisplay += code[1] + ": " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put(code[1])
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Boolean)
                            }
                        }
                    }
                    // Each device gets the same display map content, since it depends only on
                    // tasks.
                    action.actionDisplayNew = actionDisplayNew


                    var executorProperty = ExecutorProperty()
                    // Only the five named selectors set fields. Brightness is multiplied by 10
                    // here, so 50 becomes 500, while the group entries below keep it at 50.
                    for (k in 0 until tasks.size) {
                        var code = tasks[k].code.split("|")
                        when (code[0]) {
                            "do_not_disturb" -> executorProperty.do_not_disturb =
                                tasks[k].value as Boolean
                            "switch_led" -> executorProperty.switch_led = tasks[k].value as Boolean
                            "bright_value" -> executorProperty.bright_value =
                                (tasks[k].value as Long) * 10
                            "temp_value" -> executorProperty.temp_value =
                                tasks[k].value as Long
                            "countdown" -> executorProperty.countdown = tasks[k].value as Long
                        }
                    }
                    action.executorProperty = executorProperty
                    // Copies the task entries into the action's own list, unlike the last branch,
                    // which assigns the tasks list itself.
                    action.tasks.addAll(tasks)

                    var sch = schedule_group_delay()
                    sch.action = action
                    result.add(sch)
                }

                // 群组
                for (i in datas2Check.indices) {

                    // Group entry: executor commerceLightDpIssue, executorType 3, and the name and
                    // id from the group; no saas id or display map is set.
                    var action = ActionSchedule()
                    action.actionDisplay = datas2Check[i].name!!
                    action.actionExecutor = "commerceLightDpIssue"
                    action.entityId = datas2Check[i].id!!
                    action.entityName = datas2Check[i].name!!
                    action.executorType = 3

                    var executorProperty = ExecutorProperty()
                    for (k in 0 until tasks.size) {
                        // Matches the whole code string rather than code[0], so only tasks whose
                        // code is exactly one of these names set a field.
                        when (tasks[k].code) {
                            "do_not_disturb" -> executorProperty.do_not_disturb =
                                tasks[k].value as Boolean
                            "switch_led" -> executorProperty.switch_led = tasks[k].value as Boolean
                            "bright_value" -> executorProperty.bright_value = tasks[k].value as Long
                            "temp_value" -> executorProperty.temp_value = tasks[k].value as Long
                            "countdown" -> executorProperty.countdown = tasks[k].value as Long
                        }
                    }
                    // Group values are stored unscaled.
                    action.executorProperty = executorProperty

                    var sch = schedule_group_delay()
                    sch.action = action
                    result.add(sch)

                }

                // The check runs after the list is built; with no tasks, nothing is posted and the
                // screen stays open.
                if (tasks.size == 0) {
                    PhoneInfoUtils.showToast("请至少设置一样!",false)
                } else {
                    // Posted as sticky, so a subscriber that registers after this post still
                    // receives the list; finish() only schedules the close.
                    EventBus.getDefault().postSticky(result)
                    this@ExecutionFunctionActivity.finish()
                }
            } else if (areaTree != null) {
                // With no tasks nothing happens at all: no toast, no post, and the screen stays
                // open.
                if (!tasks.isNullOrEmpty()) {
                    // 设备判断
                    for (i in datas1Check.indices) {
                        // Device Action with executorType 1.
                        val action = Action()
                        action.executorType = 1
                        action.entityName = datas1Check[i].deviceName!!
                        // deviceId is converted with toString(), so a null id becomes the text
                        // "null" instead of throwing like the !! fields around it.
                        action.entityId = datas1Check[i].deviceId.toString()
                        action.entitySId = datas1Check[i].deviceSaasId!!
                        val actionDisplayNew = JSONObject()
                        // Device mode: selectors are sorted into three value kinds.
                        if (switchFlag) {
                            for (s in tasks.indices) {
                                val code = tasks[s].code.split("|")
                                // Numeric selectors: value is cast to Long and stored under
                                // code[2], with code[1] as the label. For example, code
                                // "countdown|L|K" with value 30 stores ["L","30秒"] under "K".
                                if (code[0] == "countdown" || code[0] == "temp_value" || code[0] == "TemperatureSetting" || code[0] == "18" || code[0] == "103" || code[0] == "19" || code[0] == "37" || code[0] == "20" || code[0] == "36" || code[0] == "1018" || code[0] == "1019" || code[0] == "1020" || code[0] == "temp_set" || code[0] == "bright_value") {
                                    val jsonArray = JSONArray()
                                    jsonArray.put(code[1])
                                    if (code[0] == "countdown") {
                                        jsonArray.put((tasks[s].value as Long).toString() + "秒")
                                    } else {
                                        jsonArray.put((tasks[s].value as Long).toString())
                                    }
                                    actionDisplayNew.put(code[2], jsonArray)
                                } else if (code[0] == "WindSpeed" || code[0] == "WorkMode" || code[0] == "mode" || code[0] == "colour_data" || code[0] == "windspeed") {
                                    val jsonArray = JSONArray()
                                    jsonArray.put(code[1])
                                    jsonArray.put(tasks[s].value as String)
                                    actionDisplayNew.put(code[2], jsonArray)
                                } else {
                                    // Any other selector is on/off and needs a Boolean value.
                                    val jsonArray = JSONArray()
                                    jsonArray.put(code[1])
                                    jsonArray.put(if (tasks[s].value as Boolean) "开启" else "关闭")
                                    actionDisplayNew.put(code[2], jsonArray)
                                }
                            }
                        } else {
                            // Group mode: only the five exact codes are displayed, with fixed keys
                            // and labels; any other code is left out of the display.
                            for (j in tasks.indices) {
                                val jsonArray = JSONArray()
                                when (tasks[j].code) {
                                    "do_not_disturb" -> {
                                        jsonArray.put("通电勿扰")
                                        jsonArray.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                        actionDisplayNew.put("34", jsonArray)
                                    }
                                    "switch_led" -> {
                                        jsonArray.put("开关")
                                        jsonArray.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                        actionDisplayNew.put("1", jsonArray)
                                    }
                                    "bright_value" -> {
                                        jsonArray.put("亮度值")
                                        jsonArray.put((tasks[j].value as Long).toString())
                                        actionDisplayNew.put("3", jsonArray)
                                    }
                                    "temp_value" -> {
                                        jsonArray.put("冷暖值")
                                        jsonArray.put((tasks[j].value as Long).toString())
                                        actionDisplayNew.put("4", jsonArray)
                                    }
                                    "countdown" -> {
                                        jsonArray.put("倒计时")
                                        jsonArray.put((tasks[j].value as Long).toString() + "秒")
                                        actionDisplayNew.put("7", jsonArray)
                                    }
                                }
                            }
                        }
                        // The display map goes on the action before executorProperty is built.
                        action.actionDisplayNew = actionDisplayNew

                        // executorProperty
                        val executorProperty = ExecutorProperty()

                        // act
                        if (switchFlag) {
                            // act lists {"code": key, "value": value} objects in task order, and o
                            // maps key to value; both use code[2] and the same three value kinds
                            // as the display loop above.
                            val act = JSONArray()
                            val o = JSONObject()

                            for (a in tasks.indices) {
                                val jsonObject = JSONObject()
                                val code = tasks[a].code.split("|")
                                if (code[0] == "countdown" || code[0] == "temp_value" || code[0] == "TemperatureSetting" || code[0] == "18" || code[0] == "103" || code[0] == "19" || code[0] == "37" || code[0] == "20" || code[0] == "36" || code[0] == "1018" || code[0] == "1019" || code[0] == "1020" || code[0] == "temp_set" || code[0] == "bright_value") {
                                    o.put(code[2], tasks[a].value as Long)
                                    jsonObject.put("code", code[2])
                                    jsonObject.put("value", tasks[a].value as Long)
                                    act.put(jsonObject)
                                } else if (code[0] == "WindSpeed" || code[0] == "mode" || code[0] == "windspeed" || code[0] == "colour_data" || code[0] == "WorkMode") {
                                    o.put(code[2], tasks[a].value as String)
                                    jsonObject.put("code", code[2])
                                    jsonObject.put("value", tasks[a].value as String)
                                    act.put(jsonObject)
                                } else {
                                    o.put(code[2], tasks[a].value as Boolean)
                                    jsonObject.put("code", code[2])
                                    jsonObject.put("value", tasks[a].value as Boolean)
                                    act.put(jsonObject)
                                }
                            }
                            // Here a plain JSONObject (o) becomes executorProperty instead of an
                            // ExecutorProperty, and the tasks list itself is attached to the
                            // action.
                            action.act = act
                            action.executorProperty = o
                            action.tasks = tasks
                        } else {
                            // Fixed codes only; brightness is scaled by 10 as in the schedule
                            // branch, and act is not assigned on this path.
                            for (b in tasks.indices) {
                                when (tasks[b].code) {
                                    "do_not_disturb" -> executorProperty.do_not_disturb =
                                        tasks[b].value as Boolean
                                    "switch_led" -> executorProperty.switch_led =
                                        tasks[b].value as Boolean
                                    "bright_value" -> executorProperty.bright_value =
                                        (tasks[b].value as Long).times(10)
                                    "temp_value" -> executorProperty.temp_value =
                                        (tasks[b].value as Long)
                                    "countdown" -> executorProperty.countdown =
                                        (tasks[b].value as Long)
                                }
                            }
                            action.executorProperty = executorProperty

                        }
                        // Device actions are added first, then group actions.
                        actions.add(action)
                    }

                    // One Action per group, carrying the group object itself and executorType 3.
                    for (i in datas2Check.indices) {
                        val action = Action()
                        action.group = datas2Check[i]
                        action.entityId = datas2Check[i].id!!
                        // Each recognised code adds {"code": full code, "value": value};
                        // brightness is not scaled here, unlike in device entries.
                        val tasksList = JSONArray()
                        val executorProperty = ExecutorProperty()
                        for (k in tasks.indices) {
                            val jsonObject = JSONObject()
                            when (tasks[k].code) {
                                "do_not_disturb" -> {
                                    executorProperty.do_not_disturb = tasks[k].value as Boolean
                                    jsonObject.put("code", tasks[k].code)
                                    jsonObject.put("value", executorProperty.do_not_disturb)
                                    tasksList.put(jsonObject)
                                }
                                "switch_led" -> {
                                    executorProperty.switch_led = tasks[k].value as Boolean
                                    jsonObject.put("code", tasks[k].code)
                                    jsonObject.put("value", executorProperty.switch_led)
                                    tasksList.put(jsonObject)
                                }
                                "bright_value" -> {
                                    executorProperty.bright_value = tasks[k].value as Long
                                    jsonObject.put("code", tasks[k].code)
                                    jsonObject.put("value", executorProperty.bright_value)
                                    tasksList.put(jsonObject)
                                }
                                "temp_value" -> {
                                    executorProperty.temp_value = tasks[k].value as Long
                                    jsonObject.put("code", tasks[k].code)
                                    jsonObject.put("value", executorProperty.temp_value)
                                    tasksList.put(jsonObject)
                                }
                                "countdown" -> {
                                    executorProperty.countdown = tasks[k].value as Long
                                    jsonObject.put("code", tasks[k].code)
                                    jsonObject.put("value", executorProperty.countdown)
                                    tasksList.put(jsonObject)
                                }
                            }
                        }
                        // act is set even when no code matched, which leaves it as an empty array.
                        action.act = tasksList
                        action.executorProperty = executorProperty
                        action.executorType = 3
                        actions.add(action)
                    }

                    // With no device or group, the toast is shown. Every action is inspected. Group
                    // actions always get a non-null act, so when any group is selected, this check
                    // never shows the toast.
                    if (actions.all { it.tasks.size == 0 && it.act == null }) {
                        // The message reads "please set at least one item"; nothing is posted and
                        // the screen stays open.
                        PhoneInfoUtils.showToast("请至少设置一样!",false)
                    } else {
                        // finish() runs first but only schedules the close, so the sticky post
                        // below still happens.
                        this.finish()
                        EventBus.getDefault().postSticky(actions)
                    }
                }
            } else {
                // No area tree: schedule entries as in the first branch, but without an empty-task
                // check.
                val result: MutableList<schedule_group_delay> = java.util.ArrayList()

                // 设备
                for (i in datas1Check.indices) {
                    // Name, id and saas id are filled in after the task loop rather than here.
                    val action = ActionSchedule()
                    action.actionExecutor = "dpIssue"
                    action.executorType = 1

                    val actionDisplayNew = JSONObject()
                    val actionDisplayNew1 = JSONObject()

                    var actionDisplay = ""

                    // Same layout as in the first branch, with different keys and labels for some
                    // selectors below.
                    for (j in tasks.indices) {

                        val code = tasks[j].code.split("|")
                        when (code[0]) {
                            "do_not_disturb" -> {
                                actionDisplay += "通电勿扰 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("通电勿扰")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put("34", array)
                                actionDisplayNew1.put("34", tasks[j].value as Boolean)
                            }
                            "temp_set" -> {
                                actionDisplay += "设定温度 : " + tasks[j].value + " / "
                                var a = JSONArray()
                                a.put("设定温度")
                                a.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], a)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "TemperatureSetting" -> {
                                actionDisplay += ".温度 : " + tasks[j].value + " / "
                                var a = JSONArray()
                                a.put("温度")
                                a.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], a)
                                actionDisplayNew1.put(code[2], tasks[j].value as Long)
                            }
                            "switch_led" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put("1", array)
                                actionDisplayNew1.put("1", tasks[j].value as Boolean)
                            }
                            "bright_value" -> {
                                actionDisplay += "亮度值 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("亮度值")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("3", array)
                                actionDisplayNew1.put("3", tasks[j].value as Long)
                            }
                            "windspeed" -> {
                                actionDisplay += "风速 : " + tasks[j].value + " / "
                                var a = JSONArray()
                                a.put("风速")
                                a.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], a)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "18" -> {
                                actionDisplay += "温度 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("温度")
                                array.put(tasks[j].value.toString())
                                // Numeric selectors 18, 19, 20, 36, 37, 103 and 1018 to 1020 key
                                // by the selector itself here, where the first branch uses
                                // code[2].
                                actionDisplayNew.put("18", array)
                                actionDisplayNew1.put("18", tasks[j].value as Long)
                            }
                            "19" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("19", array)
                                actionDisplayNew1.put("19", tasks[j].value as Long)
                            }
                            "20" -> {
                                // Selectors 20, 36 and 1020 are labelled 风量 here rather than 风速.
                                actionDisplay += "风量 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风量")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("20", array)
                                actionDisplayNew1.put("20", tasks[j].value as Long)
                            }
                            "36" -> {
                                actionDisplay += "风量 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风量")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("36", array)
                                actionDisplayNew1.put("36", tasks[j].value as Long)
                            }
                            "37" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("37", array)
                                actionDisplayNew1.put("37", tasks[j].value as Long)
                            }
                            "103" -> {
                                actionDisplay += "行程 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("行程")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("103", array)
                                actionDisplayNew1.put("103", tasks[j].value as Long)
                            }
                            "1018" -> {
                                actionDisplay += "温度 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("温度")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("1018", array)
                                actionDisplayNew1.put("1018", tasks[j].value as Long)
                            }
                            "1019" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("1019", array)
                                actionDisplayNew1.put("1019", tasks[j].value as Long)
                            }
                            "1020" -> {
                                actionDisplay += "风量 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风量")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("1020", array)
                                actionDisplayNew1.put("1020", tasks[j].value as Long)
                            }
                            "mode" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "Power" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Boolean)
                            }
                            "WorkMode" -> {
                                actionDisplay += "工作模式 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("工作模式")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "colour_data" -> {
                                actionDisplay += "RGB值 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("彩光")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "temp_value" -> {
                                actionDisplay += "冷暖值 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("冷暖值")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put("4", array)
                                actionDisplayNew1.put("4", tasks[j].value as Long)
                            }
                            "countdown" -> {
                                actionDisplay += "倒计时 : " + tasks[j].value.toString() + "秒 / "
                                var array = JSONArray()
                                array.put("倒计时")
                                array.put(tasks[j].value.toString() + "秒")
                                actionDisplayNew.put("7", array)
                                actionDisplayNew1.put("7", tasks[j].value as Long)
                            }
                            "WindSpeed" -> {
                                actionDisplay += "风速 : " + tasks[j].value.toString() + " / "
                                var array = JSONArray()
                                array.put("风速")
                                array.put(tasks[j].value.toString())
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as String)
                            }
                            "PowerSwitch" -> {
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put("开关")
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Boolean)
                            }
                            else -> {
                                // Fallback: the summary always says 开关, while the JSON label is
                                // code[1]; value must be Boolean.
                                actionDisplay += "开关 : " + if (tasks[j].value as Boolean) "开启 / " else "关闭 / "
                                var array = JSONArray()
                                array.put(code[1])
                                array.put(if (tasks[j].value as Boolean) "开启" else "关闭")
                                actionDisplayNew.put(code[2], array)
                                actionDisplayNew1.put(code[2], tasks[j].value as Boolean)
                            }
                        }
                    }
                    action.actionDisplayNew = actionDisplayNew
                    // Unlike in the first branch, the summary string is stored on the action here.
                    action.actionDisplay = actionDisplay
                    // Each of these three device fields must be non-null, or !! throws.
                    action.entityId = datas1Check[i].deviceId!!
                    action.entitySId = datas1Check[i].deviceSaasId!!
                    action.entityName = datas1Check[i].deviceName!!

                    // Same five-field mapping as in the first branch, with brightness scaled by
                    // 10.
                    val executorProperty = ExecutorProperty()
                    for (k in 0 until tasks.size) {
                        val code = tasks[k].code.split("|")
                        when (code[0]) {
                            "do_not_disturb" -> executorProperty.do_not_disturb =
                                tasks[k].value as Boolean
                            "switch_led" -> executorProperty.switch_led = tasks[k].value as Boolean
                            "bright_value" -> executorProperty.bright_value =
                                (tasks[k].value as Long) * 10
                            "temp_value" -> executorProperty.temp_value = tasks[k].value as Long
                            "countdown" -> executorProperty.countdown = tasks[k].value as Long
                        }
                    }
                    action.executorProperty = executorProperty
                    // Assigns the tasks list itself, so every device action here holds the same
                    // list object as the activity.
                    action.tasks = tasks

                    val sch = schedule_group_delay()
                    sch.action = action
                    result.add(sch)
                }

                // 群组
                for (i in datas2Check.indices) {

                    // Group entries have the same shape as in the first branch, with unscaled
                    // values.
                    val action = ActionSchedule()
                    action.actionDisplay = datas2Check[i].name!!
                    action.actionExecutor = "commerceLightDpIssue"
                    action.entityId = datas2Check[i].id!!
                    action.entityName = datas2Check[i].name!!
                    action.executorType = 3

                    val executorProperty = ExecutorProperty()
                    for (k in 0 until tasks.size) {
                        when (tasks[k].code) {
                            "do_not_disturb" -> executorProperty.do_not_disturb =
                                tasks[k].value as Boolean
                            "switch_led" -> executorProperty.switch_led = tasks[k].value as Boolean
                            "bright_value" -> executorProperty.bright_value = tasks[k].value as Long
                            "temp_value" -> executorProperty.temp_value = tasks[k].value as Long
                            "countdown" -> executorProperty.countdown = tasks[k].value as Long
                        }
                    }
                    action.executorProperty = executorProperty

                    val sch = schedule_group_delay()
                    sch.action = action
                    result.add(sch)

                }

                // Posts even when tasks is empty; finish() only schedules the close, so the post
                // still runs.
                this@ExecutionFunctionActivity.finish()
                EventBus.getDefault().postSticky(result)
            }
        })

    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {

    }


}
