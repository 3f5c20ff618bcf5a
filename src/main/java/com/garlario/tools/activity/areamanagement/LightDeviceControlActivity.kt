/*
 * Lets the user switch a lighting group on or off and set its brightness and colour temperature,
 * sending each change as a JSON POST to one endpoint with a different dpCode and dpValue. Every
 * request lists the group's device ids and device names, which come in through the intent. The
 * list groupSave holds the last switch, brightness and temperature for each group id. It is loaded
 * in initView, changed and saved by each send, and replayed by the tv_save button. The brightness
 * and temperature text fields are debounced by their own timers and restore flags. initView must
 * run before initData, because it loads groupSave and sets the restore flags that the field
 * watchers read.
 */
package com.garlario.tools.activity.areamanagement

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.activity.model.view.IAreaControlView
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaBeanWrapper
import com.garlario.tools.bean.GroupSaveData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class LightDeviceControlActivity : BaseActivity(), IAreaControlView {

    var array: ArrayList<String>? = null
    /**
     * Sent as deviceIds. Each request builder reads this list with !!, so if it is null the
     * exception lands in that method's catch block and nothing is sent.
     */
    var array1: ArrayList<String>? = null
    /**
     * Sent as dnames in every request and read with !! in the same way as array1.
     */
    var array2: ArrayList<String>? = null
    /**
     * The on/off state this screen believes the group has. offonlin flips it before the request,
     * and revertSwitch flips it back if the request fails.
     */
    var switch_led: Boolean = false
    var name: String = ""
    /**
     * The group id. It is matched against GroupSaveData.getId() to find this group's saved record,
     * and it is sent as groupId.
     */
    var id: String = ""
    /**
     * Read from the stored departmentId parameter and sent as storeId with every request.
     */
    var storeId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_light_device_control
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "设备名称"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }

        // groupSave must be filled before the restore loop and the tv_save handler below, or
        // neither would find this group's record.
        groupSave.addAll(CommonUtil.getGroupSave(this))
        array = intent.getSerializableExtra("array") as ArrayList<String>?
        array1 = intent.getSerializableExtra("array1") as ArrayList<String>?
        array2 = intent.getSerializableExtra("array2") as ArrayList<String>?
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        storeId = Common.getParam(this, "departmentId")!!


        findViewById<TextView>(R.id.title_centre).text = name!!

        // The minus button stops at 0. It writes the new value into tv_100, which runs the watcher
        // below and so schedules a delayed send rather than sending at once.
        findViewById<ImageView>(R.id.v_cut).setOnClickListener {
            var progress: Int = findViewById<SeekBar>(R.id.seekbar).progress
            if (progress < 1)
                return@setOnClickListener

            progress -= 1
            findViewById<SeekBar>(R.id.seekbar).progress = progress
            findViewById<EditText>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString())
        }
        findViewById<EditText>(R.id.tv_100).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field is ignored, so clearing the text neither moves the seekbar nor
                // sends anything.
                if (s.toString() != "") {
                    // Only 0 to 100 is accepted. For example, typing 150 shows the error toast and
                    // leaves both the seekbar and any pending send unchanged.
                    if (s.toString().toInt() <= 100 && s.toString().toInt() >= 0) {
                        findViewById<SeekBar>(R.id.seekbar).progress = s.toString().toInt()

                        if (timer != null) {
                            // The earlier timer is cancelled so that only the last edit within one
                            // second is sent. Typing 5 and then 50 quickly sends only 50. A
                            // cancelled Timer cannot be scheduled again, so a new one is made.
                            timer.cancel()
                        }
                        timer = Timer()

                        // The value is captured now, so that the task sends what the field held
                        // when it was scheduled, even if the text changes later.
                        var value: Int = s.toString().toInt()
                        // Sends the value one second after the last edit; the first run after isfirst is set is skipped
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // The send runs on the UI thread because concrolbright reads
                                // seekbar views and changes groupSave, which the click handlers
                                // also use.
                                runOnUiThread(Runnable {
                                    // Restoring saved values calls setText on both fields. Each
                                    // field has its own timer and flag, so each run only clears
                                    // its flag. That restore therefore sends nothing.
                                    if (isfirst) {
                                        isfirst = false
                                    } else {
                                        concrolbright(value)
                                        // Cancelling after the send ends this timer's background
                                        // thread, since nothing more is scheduled on it.
                                        timer.cancel()
                                    }

                                })
                            }
                        }, 1000)
                    } else {
                        toast("请输入正确的数值")
                    }
                }
            }
        })
        // Works the same way as the brightness watcher, but for colour temperature: it accepts 0
        // to 1000, drives seekbar2, and uses timer1 and isfirst1.
        findViewById<EditText>(R.id.tv_1001).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != "") {
                    if (s.toString().toInt() <= 1000 && s.toString().toInt() >= 0) {
                        findViewById<SeekBar>(R.id.seekbar2).progress = s.toString().toInt()
                        if (timer1 != null) {
                            timer1.cancel()
                        }
                        timer1 = Timer()

                        var value: Int = s.toString().toInt()
                        timer1.schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread(Runnable {
                                    if (isfirst1) {
                                        isfirst1 = false
                                    } else {
                                        concroltemp(value)
                                        timer1.cancel()
                                    }

                                })
                            }
                        }, 1000)
                    } else {
                        toast("请输入正确的数值")
                    }
                }
            }

        })
        // The plus button stops at 100: from 99 it goes to 100, and at 100 the check returns.
        findViewById<ImageView>(R.id.v_add).setOnClickListener {
            var progress: Int = findViewById<SeekBar>(R.id.seekbar).progress
            if (progress > 99)
                return@setOnClickListener
            progress += 1
            findViewById<SeekBar>(R.id.seekbar).progress = progress
            findViewById<EditText>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString())
        }
        // These minus and plus buttons keep temperature within 0 to 1000 and also send through the
        // tv_1001 watcher.
        findViewById<ImageView>(R.id.v_cut1).setOnClickListener {
            var progress: Int = findViewById<SeekBar>(R.id.seekbar2).progress
            if (progress < 1)
                return@setOnClickListener
            progress -= 1
            findViewById<SeekBar>(R.id.seekbar2).progress = progress
            findViewById<EditText>(R.id.tv_1001).setText(findViewById<SeekBar>(R.id.seekbar2).progress.toString())
        }
        findViewById<ImageView>(R.id.v_add1).setOnClickListener {
            var progress: Int = findViewById<SeekBar>(R.id.seekbar2).progress
            if (progress > 999)
                return@setOnClickListener
            progress += 1
            findViewById<SeekBar>(R.id.seekbar2).progress = progress
            findViewById<EditText>(R.id.tv_1001).setText(findViewById<SeekBar>(R.id.seekbar2).progress.toString())
        }

        // Replays the saved record: first the switch state, then temperature, then brightness, as
        // three separate requests. Every record with a matching id is replayed.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            var istrue = false
            for (i in groupSave.indices) {
                if (id == groupSave[i].getId()) {
                    istrue = true
                    if (groupSave[i].isSwitch_led)
                        // offonlin1 sends the stored state without changing switch_led, and its
                        // success handler draws the lamp from switch_led, not from the value it
                        // sent.
                        offonlin1(true)
                    else
                        offonlin1(false)
                    concroltemp(groupSave[i].temp_value)
                    concrolbright(groupSave[i].bright_value)
                }
            }
            if (!istrue) {
                toast("无上次操作数据！")
            }
        }
        // Restores the lamp picture, switch_led and both controls from this group's saved record.
        // If there is no record, the views keep their layout defaults and switch_led stays false.
        for (i in groupSave.indices) {
            if (id == groupSave[i].getId()) {
                switch_led = groupSave[i].isSwitch_led
                if (groupSave[i].isSwitch_led) {
                    findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
                    findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
                } else {
                    findViewById<ImageView>(R.id.iv_light).alpha = 0.0f
                    // The second assignment wins, so an off lamp is drawn at alpha 0.5 with the
                    // gary1 tint, which matches the off branch in offonlin.
                    findViewById<ImageView>(R.id.iv_light).alpha = 0.5f
                    findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_)
                    findViewById<ImageView>(R.id.iv_light).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gary1))
                }
                isfirst = true
                isfirst1 = true
                // Temperature is restored before brightness. Each field's text is read back from
                // its seekbar, so the field and the bar agree.
                findViewById<SeekBar>(R.id.seekbar2).progress = groupSave[i].temp_value
                findViewById<EditText>(R.id.tv_1001).setText(findViewById<SeekBar>(R.id.seekbar2).progress.toString())
                findViewById<SeekBar>(R.id.seekbar).progress = groupSave[i].bright_value
                findViewById<EditText>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString())
            }
        }
    }

    /**
     * Attaches the seekbar release handlers and lets a tap on either lamp image toggle the switch.
     */
    override fun initData() {


        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Work happens only when the finger lifts, so one drag gives one send and not one per
            // step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val q: Int = seekBar.progress
                // The lamp's alpha follows brightness: progress 37 gives 37 / 100 = 0.37, which
                // rounds half-up to two decimals and stays 0.37.
                val temp: Double = BigDecimal(q).toDouble() / BigDecimal(100).toDouble()
                val dou: Double = BigDecimal(temp).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                findViewById<ImageView>(R.id.iv_light).alpha = dou.toFloat()
                val value: Int = seekBar.progress
                // setText also runs the tv_100 watcher, which schedules its own delayed send of
                // the same value unless isfirst is set.
                findViewById<EditText>(R.id.tv_100).setText(seekBar.progress.toString())
                // Brightness is not sent when the group has no device ids. The temperature handler
                // below has no such check.
                if (array1 == null || array1!!.size == 0) {
                    toast("该群组下无设备!")
                    return
                } else {
                    concrolbright(value)
                }
            }
        })

        findViewById<SeekBar>(R.id.seekbar2).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = seekBar.progress
                // As with brightness, setText here also runs the tv_1001 watcher and its delayed
                // send.
                findViewById<EditText>(R.id.tv_1001).setText(value.toString())
                concroltemp(value)
            }
        })


        findViewById<ImageView>(R.id.iv_1).setOnClickListener {
            offonlin()
        }
        findViewById<ImageView>(R.id.iv_light).setOnClickListener {
            offonlin()
        }
    }

    /**
     * Starts false. initView sets it true before restoring saved values. The next debounced run
     * only clears it instead of sending. isfirst1 does the same for the temperature field.
     */
    var isfirst: Boolean = false
    var isfirst1: Boolean = false

    /**
     * timer debounces the brightness field and timer1 the temperature field.
     */
    var timer = Timer()
    var timer1 = Timer()

    /**
     * Toggles the group. It flips switch_led, records and saves the new state in groupSave, and
     * then posts it. On success the lamp is redrawn; if the server refuses or the call errors,
     * revertSwitch runs.
     */
    private fun offonlin() {
        try {
            // The toggle and the local record are updated before the server answers. They are
            // rolled back on failure or error.
            switch_led = !switch_led
            val body = JSONObject()
            val array = JSONArray()
            for (i in array1!!.indices) {
                array.put(array1!! [i])
            }
            // This local array1 shadows the field and holds the names from array2, which go out as
            // dnames.
            val array1 = JSONArray()
            for (i in array2!!.indices) {
                array1.put(array2!! [i])
            }

            body.put("dnames", array1)
            body.put("deviceIds", array)
            // The switch data point code depends on the stored lightingType parameter: one
            // particular value selects on, and any other value selects switch_led.
            if (Common.getParam(this, "lightingType") == "wangyue")
                body.put("dpCode", "on")
            else
                body.put("dpCode", "switch_led")


            var istrue = false

            // Updates every record with this id. If there is none, a new record is added that also
            // takes the current seekbar positions as its brightness and temperature.
            for (i in groupSave.indices) {
                if (id == groupSave[i].getId()) {
                    groupSave[i].setSwitch_led(switch_led)
                    istrue = true
                }
            }
            if (!istrue) {
                var groupsave: GroupSaveData = GroupSaveData()
                groupsave.setId(id)
                groupsave.setSwitch_led(switch_led)
                groupsave.bright_value = findViewById<SeekBar>(R.id.seekbar).progress
                groupsave.temp_value = findViewById<SeekBar>(R.id.seekbar2).progress
                groupSave.add(groupsave)
            }

            // Persisted before the request. A failed call restores and saves the previous state.
            CommonUtil.saveGroup(this, groupSave)

            body.put("groupName", name)
            body.put("groupId", id)
            // dpValue is the new boolean state after the flip.
            body.put("dpValue", switch_led)
            body.put("storeId", storeId)

            OkGo.post<ServerResponse<Any?>>("https://www.smartlight.example/api/lighting/device/dpsMultidev")
                .tag(this)
                .upJson(body).execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                    // A null response leaves the optimistic state as it is, with no redraw and no
                    // rollback.
                    if (response != null) {
                        if (response.body()!!.returnSuccess) {
                            // On is drawn with alpha 0.9, no tint and the light_1 image. Off is
                            // drawn with alpha 0.5 and the gary1 tint.
                            if (switch_led) {
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
                                findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
                                findViewById<ImageView>(R.id.iv_light).imageTintList = null
                                findViewById<ImageView>(R.id.iv_light).setImageResource(R.drawable.light_1)
                            } else {
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.0f
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.5f
                                findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_)
                                findViewById<ImageView>(R.id.iv_light).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LightDeviceControlActivity, R.color.gary1))
                            }
                        } else {
                            revertSwitch()
                            toast(response.body()!!.returnErrMsg)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>?) {
                    revertSwitch()
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * The last switch, brightness and temperature for each group id. Each send updates or adds a
     * record here and then writes the whole list with CommonUtil.saveGroup.
     */
    var groupSave: MutableList<GroupSaveData> = ArrayList<GroupSaveData>()
    /**
     * Sends a given on/off state without flipping switch_led or changing groupSave. It still saves
     * groupSave, which is unchanged here, and it has no rollback on failure.
     */
    private fun offonlin1(open: Boolean) {
        try {
            val body = JSONObject()
            val array = JSONArray()
            for (i in array1!!.indices) {
                array.put(array1!! [i])
            }
            val array1 = JSONArray()
            for (i in array2!!.indices) {
                array1.put(array2!! [i])
            }

            body.put("dnames", array1)
            body.put("deviceIds", array)
            if (Common.getParam(this, "lightingType") == "wangyue")
                body.put("dpCode", "on")
            else
                body.put("dpCode", "switch_led")
            CommonUtil.saveGroup(this, groupSave)
            body.put("groupName", name)
            body.put("groupId", id)
            body.put("dpValue", open)
            body.put("storeId", storeId)
            OkGo.post<ServerResponse<Any?>>("https://www.smartlight.example/api/lighting/device/dpsMultidev")
                .tag(this)
                .upJson(body).execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                    if (response != null) {
                        if (response.body()!!.returnSuccess) {
                            if (switch_led) {
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
                                findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
                                findViewById<ImageView>(R.id.iv_light).imageTintList = null
                                findViewById<ImageView>(R.id.iv_light).setImageResource(R.drawable.light_1)
                            } else {
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.0f
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.5f
                                findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_)
                                findViewById<ImageView>(R.id.iv_light).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LightDeviceControlActivity, R.color.gary1))
                            }
                        } else {
                            toast(response.body()!!.returnErrMsg)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes offonlin's flip in both switch_led and the matching records, then saves. It assumes
     * exactly one flip is pending, so calling it twice for one request would leave the state
     * flipped again.
     */
    private fun revertSwitch() {
        switch_led = !switch_led
        for (i in groupSave.indices) {
            if (id == groupSave[i].getId()) {
                groupSave[i].setSwitch_led(switch_led)
            }
        }
        CommonUtil.saveGroup(this, groupSave)
    }

    fun save() {

    }

    /**
     * From IAreaControlView. It only shows the success toast and does not read areaBean.
     */
    override fun setAreaInfo(areaBean: AreaBeanWrapper?) {
        toast("设备控制成功")
    }

    override fun toast(message: String) {
        showToast(message, false)
    }

    /**
     * Sends brightness. The value is recorded in groupSave and saved before the request, and it is
     * not rolled back if the request fails.
     */
    fun concrolbright(value: Int) {
        try {
            val body = JSONObject()
            val array = JSONArray()
            for (i in array1!!.indices) {
                array.put(array1!! [i])
            }
            val array1 = JSONArray()
            for (i in array2!!.indices) {
                array1.put(array2!! [i])
            }
            body.put("dnames", array1)
            body.put("deviceIds", array)
            body.put("groupName", name)
            body.put("groupId", id)
            body.put("dpCode", "bright_value")
            // The UI range 0 to 100 is scaled by 10 for the device, so 37 goes out as 370.
            body.put("dpValue", value * 10)
            body.put("storeId", storeId)
            // Logs the full request body, including group name, ids and storeId, at error level.
            Log.e("1111",body.toString())
            var istrue = false

            for (i in groupSave.indices) {
                if (id == groupSave[i].getId()) {
                    groupSave[i].bright_value = value
                    istrue = true
                }
            }
            // If there is no record yet, one is created with the current switch state and the
            // current temperature seekbar position.
            if (!istrue) {
                var groupsave: GroupSaveData = GroupSaveData()
                groupsave.setId(id)
                groupsave.setSwitch_led(switch_led)
                groupsave.bright_value = value
                groupsave.temp_value = findViewById<SeekBar>(R.id.seekbar2).progress
                groupSave.add(groupsave)
            }

            CommonUtil.saveGroup(this, groupSave)

            OkGo.post<ServerResponse<Any?>>("https://www.smartlight.example/api/lighting/device/dpsMultidev")
                .tag(this)
                .upJson(body).execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                    if (response != null) {
                        if (response.body()!!.returnSuccess) {
                            // imageTintList needs API 21. On success the tint is cleared and
                            // light_1 is shown whatever the switch state.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                findViewById<ImageView>(R.id.iv_light).imageTintList = null
                            }
                            findViewById<ImageView>(R.id.iv_light).setImageResource(R.drawable.light_1)
                        } else {
                            toast(response.body()!!.returnErrMsg)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends colour temperature unscaled in the range 0 to 1000. Like brightness, it records and
     * saves first, with no rollback.
     */
    fun concroltemp(value: Int) {
        try {
            val body = JSONObject()
            val array = JSONArray()
            for (i in array1!!.indices) {
                array.put(array1!! [i])
            }
            val array1 = JSONArray()
            for (i in array2!!.indices) {
                array1.put(array2!! [i])
            }
            body.put("dnames", array1)
            body.put("deviceIds", array)
            body.put("dpCode", "temp_value")
            body.put("dpValue", value)
            body.put("groupName", name)
            body.put("groupId", id)
            body.put("storeId", storeId)
            Log.e("1111",body.toString())

            var istrue = false

            for (i in groupSave.indices) {
                if (id == groupSave[i].getId()) {
                    groupSave[i].temp_value = value
                    istrue = true
                }
            }
            if (!istrue) {
                var groupsave: GroupSaveData = GroupSaveData()
                groupsave.setId(id)
                groupsave.setSwitch_led(switch_led)
                groupsave.bright_value = findViewById<SeekBar>(R.id.seekbar).progress
                groupsave.temp_value = value
                groupSave.add(groupsave)
            }

            CommonUtil.saveGroup(this, groupSave)

            OkGo.post<ServerResponse<Any?>>("https://www.smartlight.example/api/lighting/device/dpsMultidev")
                .tag(this)
                .upJson(body).execute(object : JsonCallback<ServerResponse<Any?>>() {
                // Success changes nothing on screen; only a refusal from the server shows its
                // message.
                override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                    if (response != null) {
                        if (!response.body()!!.returnSuccess) {
                            toast(response.body()!!.returnErrMsg)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops debounced sends still pending, so they cannot run after the screen is gone.
        timer?.cancel()
        timer1?.cancel()
    }



}
