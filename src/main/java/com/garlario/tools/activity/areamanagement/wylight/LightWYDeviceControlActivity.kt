/*
 * Shows and controls one lamp's on state, brightness, colour temperature and colour. Changes go
 * out as POSTs to one device endpoint. initView wires the preset buttons, step buttons, number
 * fields and colour picker. initData wires the two sliders and the lamp icons, then loads the
 * current state with a GET whose reply fills the controls. The shared flag first blocks the
 * watchers, slider releases and picker changes from sending until two seconds after that load
 * ends, so filling the controls does not echo back. Typed values and picker moves are debounced by
 * one-second Timers, and a newer change cancels the pending send.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.activity.model.view.IAreaControlView
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaBeanWrapper
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.HSBColorUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

import top.defaults.colorpicker.ColorObserver
import top.defaults.colorpicker.ColorPickerView

class LightWYDeviceControlActivity : BaseActivity(), IAreaControlView {
    var isrbgchange = false
    /**
     * Debounce timer for colour picker moves; it is cancelled and nulled before a new one is
     * scheduled.
     */
    var colortimer: Timer? = null
    /**
     * Local view of whether the lamp is on. The detail reply sets it, offonlin flips it, and the
     * first and last brightness presets overwrite it.
     */
    var switch_led: Boolean = false
    /**
     * Gateway serial sent as the sid query parameter of the detail request and forwarded to the
     * info screen.
     */
    var getawaySn: String = ""
    var name: String = ""
    var roomId: String = ""
    var istype: String = ""
    /**
     * Device id, sent as both deviceId and groupId in every control payload.
     */
    var id: String = ""
    /**
     * Read in initView from the stored departmentId parameter, not from the intent, and sent as
     * storeId in every request.
     */
    var storeId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_light_wydevice_control
    }

    /**
     * timer debounces the brightness field and timer1 the temperature field.
     */
    var timer = Timer()
    var timer1 = Timer()
    /**
     * Registers every control listener in initView. The listeners read the fields only when they
     * fire, so the intent values assigned further down are in place before any tap can use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val textView = findViewById<TextView>(R.id.title_centre)
        textView.text = "设备名称"
        val imageView = findViewById<ImageView>(R.id.title_left)
        imageView.setOnClickListener {
            finish()
        }
        val imageView1 = findViewById<ImageView>(R.id.iv_map_nearby)
        imageView1.visibility = View.VISIBLE
        imageView1.setImageResource(R.drawable.icon_backup)
        imageView1.setOnClickListener {
            // The extras are read from the fields at click time, so they carry the values loaded
            // from the intent below.
            startActivity(Intent(this, WYOtherDevInfoActivity::class.java).apply {
                putExtra("getawaySn", getawaySn)
                putExtra("id", id)
                putExtra("roomId", roomId)
                putExtra("istype", istype)
                putExtra("name", name)
            })
        }
        // Each of these five extras must be present; a missing one makes !! throw while the screen
        // is starting.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        roomId = intent.getStringExtra("roomId")!!
        id = intent.getStringExtra("id")!!
        istype = intent.getStringExtra("istype")!!
        storeId = Common.getParam(this, "departmentId")
        findViewById<TextView>(R.id.title_centre).text = name
        // Steps brightness down by one and stops at 0. The setText below fires the brightness
        // watcher, which sends the value a second later. For example, 40 becomes 39 and 390 is
        // sent.
        findViewById<ImageView>(R.id.v_cut).setOnClickListener {
            val seekbar = findViewById<SeekBar>(R.id.seekbar)
            val progress = seekbar.progress
            if (progress < 1) return@setOnClickListener
            seekbar.progress = progress - 1
            val editText = findViewById<EditText>(R.id.tv_100)
            editText.setText("" + seekbar.progress)
        }
        // Full-brightness preset: highlights this button and resets the other four, then sets
        // slider and field to 100. It sends 99 at once. Setting the field text also fires the
        // brightness watcher, which schedules a send of 100 a second later unless first is still
        // set.
        findViewById<TextView>(R.id.tv_10011).setOnClickListener {
            findViewById<TextView>(R.id.tv_10011).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<TextView>(R.id.tv_10011).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tv_10012).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10012).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10013).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10013).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10014).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10014).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10015).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10015).setTextColor(ContextCompat.getColor(this, R.color.black))
            // Clearing switch_led means the next tap on the lamp icons, which flips it in
            // offonlin, sends an on request.
            switch_led = false
            val seekbar = findViewById<SeekBar>(R.id.seekbar)
            seekbar.progress = 100
            findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
            findViewById<EditText>(R.id.tv_100).setText("100")
            concrolbright(99)
        }
        // 30 percent preset: same highlight pattern as the first preset. It sends 30 at once, and
        // the field text change schedules a debounced send of the same value.
        findViewById<TextView>(R.id.tv_10012).setOnClickListener {
            findViewById<TextView>(R.id.tv_10011).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10011).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10012).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<TextView>(R.id.tv_10012).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tv_10013).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10013).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10014).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10014).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10015).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10015).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<EditText>(R.id.tv_100).setText("30")
            findViewById<SeekBar>(R.id.seekbar).progress = 30
            findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
            concrolbright(30)

        }
        // 50 percent preset; works like the 30 percent one.
        findViewById<TextView>(R.id.tv_10013).setOnClickListener {
            findViewById<TextView>(R.id.tv_10011).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10011).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10012).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10012).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10013).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<TextView>(R.id.tv_10013).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tv_10014).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10014).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10015).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10015).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<EditText>(R.id.tv_100).setText("50")
            findViewById<SeekBar>(R.id.seekbar).progress = 50
            findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
            concrolbright(50)
        }
        // 70 percent preset; works like the 30 percent one.
        findViewById<TextView>(R.id.tv_10014).setOnClickListener {
            findViewById<TextView>(R.id.tv_10011).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10011).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10012).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10012).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10013).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10013).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10014).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<TextView>(R.id.tv_10014).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tv_10015).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10015).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<EditText>(R.id.tv_100).setText("70")
            findViewById<SeekBar>(R.id.seekbar).progress = 70
            findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
            concrolbright(70)
        }
        // Off preset: highlights this button, sets switch_led true and greys the lamp. offonlin
        // then flips switch_led to false and sends the off request.
        findViewById<TextView>(R.id.tv_10015).setOnClickListener {
            findViewById<TextView>(R.id.tv_10011).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10011).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10012).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10012).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10013).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10013).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10014).setBackgroundResource(R.drawable.bg_stoke_edittext_4)
            findViewById<TextView>(R.id.tv_10014).setTextColor(ContextCompat.getColor(this, R.color.black))
            findViewById<TextView>(R.id.tv_10015).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<TextView>(R.id.tv_10015).setTextColor(ContextCompat.getColor(this, R.color.white))
            switch_led = true
            val seekbar = findViewById<SeekBar>(R.id.seekbar)
            seekbar.progress = 0
            // Setting the field to "0" also fires the brightness watcher, which schedules
            // concrolbright(0) one second later.
            findViewById<EditText>(R.id.tv_100).setText("0")
            findViewById<ImageView>(R.id.iv_light).alpha = 0.0f
            findViewById<ImageView>(R.id.iv_light).alpha = 0.5f  //透明度
            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_)
            // imageTintList exists only from API 21, so older devices keep the untinted image.
            if (Build.VERSION.SDK_INT >= 21) {
                findViewById<ImageView>(R.id.iv_light).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gary1))
            }
            offonlin()
        }
        // Brightness field watcher. It ignores changes while first is set and ignores an empty
        // field. It rejects values outside 0..100 with a toast. A valid value moves the slider and
        // restarts the one-second debounce on timer.
        findViewById<EditText>(R.id.tv_100).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (first) return
                if (s.toString() != "") {
                    // toInt assumes the field holds only digits. An empty field has already
                    // returned above.
                    val i = s.toString().toInt()
                    if (i > 100 || i < 0)
                        showToast("请输入正确的数值", false)
                    else {
                        findViewById<SeekBar>(R.id.seekbar).progress = i
                        // Cancelling the pending task means only the last value typed within one
                        // second is sent. Typing 7 then 75 quickly sends only 75, which goes out
                        // as 750.
                        timer?.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's own thread, so the send is posted
                                // back to the UI thread, where the response callbacks also touch
                                // views.
                                runOnUiThread {
                                    concrolbright(i)
                                    // Cancels the timer after its single run, which ends the
                                    // timer's thread.
                                    timer.cancel()
                                }
                            }

                        }, 1000)

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Temperature field watcher. It mirrors the brightness one but accepts 0..1000, drives
        // seekbar2 and debounces concroltemp through timer1.
        findViewById<EditText>(R.id.tv_1001).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (first) return
                if (s.toString() != "") {
                    val i = s.toString().toInt()
                    if (i > 1000 || i < 0)
                        showToast("请输入正确的数值", false)
                    else {
                        findViewById<SeekBar>(R.id.seekbar2).progress = i
                        timer1?.cancel()
                        timer1 = Timer()
                        timer1.schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    concroltemp(i)
                                    timer1.cancel()
                                }
                            }

                        }, 1000)


                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Steps brightness up by one and stops at 100. Like the minus button, the text change
        // triggers the debounced send.
        findViewById<ImageView>(R.id.v_add).setOnClickListener {
            val seekbar = findViewById<SeekBar>(R.id.seekbar)
            val progress = seekbar.progress
            if (progress > 99) return@setOnClickListener
            seekbar.progress = progress + 1
            val editText = findViewById<EditText>(R.id.tv_100)
            editText.setText("" + seekbar.progress)
        }
        // Steps temperature down by one and stops at 0. The field change triggers the debounced
        // concroltemp through timer1.
        findViewById<ImageView>(R.id.v_cut1).setOnClickListener {
            val seekbar = findViewById<SeekBar>(R.id.seekbar2)
            val progress = seekbar.progress
            if (progress < 1) return@setOnClickListener
            seekbar.progress = progress - 1
            val editText = findViewById<EditText>(R.id.tv_1001)
            editText.setText("" + seekbar.progress)
        }
        findViewById<ImageView>(R.id.v_add1).setOnClickListener {
            val seekbar = findViewById<SeekBar>(R.id.seekbar2)
            val progress = seekbar.progress
            // Stops at 1000, the top of the temperature range.
            if (progress > 999) return@setOnClickListener
            seekbar.progress = progress + 1
            val editText = findViewById<EditText>(R.id.tv_1001)
            editText.setText("" + seekbar.progress)
        }
        // Colour picker listener. It converts the colour to red, green and blue ints and restarts
        // a one-second debounce that sends the colour. It also copies the three values into the r,
        // g and b fields.
        findViewById<ColorPickerView>(R.id.tv_rgb).subscribe(ColorObserver { color, fromUser, isFinished ->
            if (first) return@ColorObserver
            // The result is indexed 0, 1 and 2 below as red, green and blue.
            var rgb = CommonUtil.convertToRGBint(color)
            if (colortimer != null) {
                colortimer!!.cancel()
                colortimer = null

            }
            // Unlike the field debounces, this task calls concroltcai straight from the timer
            // thread. That method only builds JSON and enqueues the request, and touches views
            // only in its callbacks.
            colortimer = Timer()
            colortimer!!.schedule(object : TimerTask() {
                override fun run() {
                    isrbgchange = false
                    // The colour goes out as the string rgbToHsv1 returns, not as raw RGB.
                    concroltcai(HSBColorUtil.rgbToHsv1(rgb.get(0), rgb.get(1), rgb.get(2)))
                }

            }, 1000)
            // The fields are rewritten only when they differ from the picked values. Each setText
            // fires an RGB watcher, and skipping the write avoids three needless picker updates.
            if (rgb.get(0) != findViewById<EditText>(R.id.tv_r).text.toString().toIntOrNull() || rgb.get(1) != findViewById<EditText>(R.id.tv_g).text.toString().toIntOrNull() || rgb.get(2) != findViewById<EditText>(R.id.tv_b).text.toString().toIntOrNull()) {
                findViewById<EditText>(R.id.tv_r).setText("" + rgb.get(0).toString())
                findViewById<EditText>(R.id.tv_g).setText("" + rgb.get(1).toString())
                findViewById<EditText>(R.id.tv_b).setText("" + rgb.get(2).toString())
            }
        })
        // Red field watcher. It returns unless all three fields are non-empty. Only when all three
        // parse into 0..255 does it set the picker to that colour. When the picker listener writes
        // r, g and b in turn, the picker is reset after each write, and only the last reset holds
        // all three new values.
        findViewById<EditText>(R.id.tv_r).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val ttr = findViewById<EditText>(R.id.tv_r);
                if (ttr.text.toString().equals("") ||
                        findViewById<EditText>(R.id.tv_g).text.toString().equals("") || findViewById<EditText>(R.id.tv_b).text.toString().equals("")) return
                // All three values are checked against 0..255.
                if (listOf(R.id.tv_r, R.id.tv_g, R.id.tv_b).all { Integer.parseInt(findViewById<EditText>(it).text.toString()) in 0..255 }) {
                    var g = findViewById<EditText>(R.id.tv_g)
                    var b = findViewById<EditText>(R.id.tv_b)
                    findViewById<ColorPickerView>(R.id.tv_rgb).setInitialColor(Color.rgb(Integer.parseInt(ttr.text.toString()), Integer.parseInt(g.text.toString()), Integer.parseInt(b.text.toString())))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Green field watcher; it reads all three fields, so its result does not depend on which
        // field changed.
        findViewById<EditText>(R.id.tv_g).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val ttr = findViewById<EditText>(R.id.tv_r);
                if (ttr.text.toString().equals("") ||
                        findViewById<EditText>(R.id.tv_g).text.toString().equals("") || findViewById<EditText>(R.id.tv_b).text.toString().equals("")) return
                // Same as the red watcher.
                if (listOf(R.id.tv_r, R.id.tv_g, R.id.tv_b).all { Integer.parseInt(findViewById<EditText>(it).text.toString()) in 0..255 }) {
                    var g = findViewById<EditText>(R.id.tv_g)
                    var b = findViewById<EditText>(R.id.tv_b)
                    findViewById<ColorPickerView>(R.id.tv_rgb).setInitialColor(Color.rgb(Integer.parseInt(ttr.text.toString()), Integer.parseInt(g.text.toString()), Integer.parseInt(b.text.toString())))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Blue field watcher; works like the red and green ones.
        findViewById<EditText>(R.id.tv_b).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val ttr = findViewById<EditText>(R.id.tv_r);
                if (ttr.text.toString().equals("") ||
                        findViewById<EditText>(R.id.tv_g).text.toString().equals("") || findViewById<EditText>(R.id.tv_b).text.toString().equals("")) return
                // Same as the red watcher.
                if (listOf(R.id.tv_r, R.id.tv_g, R.id.tv_b).all { Integer.parseInt(findViewById<EditText>(it).text.toString()) in 0..255 }) {
                    var g = findViewById<EditText>(R.id.tv_g)
                    var b = findViewById<EditText>(R.id.tv_b)
                    findViewById<ColorPickerView>(R.id.tv_rgb).setInitialColor(Color.rgb(Integer.parseInt(ttr.text.toString()), Integer.parseInt(g.text.toString()), Integer.parseInt(b.text.toString())))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Wires the sliders and lamp icons, then loads the device state. The detail reply, or an
     * error, is what later clears first.
     */
    override fun initData() {
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Sends brightness only when the finger lifts, so dragging produces one request, not
            // one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (first)
                    return
                var progress = seekBar!!.progress
                // Lamp image alpha is progress / 100, rounded to two places half-up (rounding mode
                // 4). For example, 37 becomes 0.37 and 100 becomes 1.0.
                var a = BigDecimal(progress).toDouble() / BigDecimal(100).toDouble()
                var bigDecimal = BigDecimal(a)
                val bigDecimal2 = bigDecimal.setScale(2,
                        4);
                findViewById<ImageView>(R.id.iv_light).alpha = bigDecimal2.toDouble().toFloat()
                progress = seekBar.progress
                // Writing the field also fires the brightness watcher, which schedules a second
                // send of the same value one second after the immediate send below.
                findViewById<EditText>(R.id.tv_100).setText(seekBar.progress.toString())
                concrolbright(progress)
            }

        })
        findViewById<SeekBar>(R.id.seekbar2).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Sends temperature on release and mirrors the value into the field. The field watcher
            // then schedules a debounced repeat of the same value.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (first)
                    return
                val progress = seekBar?.progress
                findViewById<EditText>(R.id.tv_1001).setText(progress.toString())
                concroltemp(progress as Int)
            }

        })
        // Both lamp images toggle the on state through offonlin.
        findViewById<ImageView>(R.id.iv_1).setOnClickListener {
            offonlin()
        }
        findViewById<ImageView>(R.id.iv_light).setOnClickListener {
            offonlin()
        }
        var url = "https://www.device-cloud.example/api/lighting/device/getDetail?sid=" + getawaySn + "&storeId=" + storeId
        // Loads the current device state. Its reply sets switch_led, the lamp images, both sliders
        // and fields, and which control groups are visible by workMode.
        OkGo.get<ServerResponse<deviceItemNew>>(url).tag(this).execute(object : JsonCallback<ServerResponse<deviceItemNew>>() {
            override fun onSuccess(response: Response<ServerResponse<deviceItemNew>>?) {
                if (response != null) {
                    if (response.body().returnSuccess) {
                        // When the lamp is off, the image is greyed at 0.5 alpha. The
                        // brightness-based alpha further down applies only when on.
                        switch_led = response.body().data.switchStatus
                        if (switch_led) {
                            findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
                            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
                        } else {
                            findViewById<ImageView>(R.id.iv_light).alpha = 0.0f
                            findViewById<ImageView>(R.id.iv_light).setAlpha(0.5f)  //透明度
                            findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_)
                            findViewById<ImageView>(R.id.iv_light).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this@LightWYDeviceControlActivity, R.color.gary1)))
                        }
                        // The server keeps brightness in device units, as concrolbright sends it (ten
                        // times the 0..100 slider value), so it is divided by ten here.
                        findViewById<SeekBar>(R.id.seekbar).progress = (response.body().data.bright_value / 10).toInt()
                        findViewById<EditText>(R.id.tv_100).setText((response.body().data.bright_value / 10).toInt().toString())
                        // The text is capped at 1000, the watcher's upper bound, while the raw
                        // value goes to seekbar2 below.
                        if (response.body().data.temp_value.toInt() > 1000) {
                            findViewById<EditText>(R.id.tv_1001).setText("1000")
                        } else {
                            findViewById<EditText>(R.id.tv_1001).setText(response.body().data.temp_value.toInt().toString())
                        }
                        findViewById<SeekBar>(R.id.seekbar2).progress = response.body().data.temp_value.toInt()
                        // Same alpha rule as the slider release. For example, bright_value 650
                        // gives progress 65 and alpha 0.65.
                        val progress = findViewById<SeekBar>(R.id.seekbar).progress
                        val a = BigDecimal(progress).toDouble() / BigDecimal(100).toDouble()
                        val bigDecimal = BigDecimal(a)
                        val bigDecimal2 = bigDecimal.setScale(2,
                                4);
                        if (switch_led)
                            findViewById<ImageView>(R.id.iv_light).alpha = bigDecimal2.toDouble().toFloat()
                        // workMode "1" hides seekbar2 together with tv2 and k1120, plus kkkkkk and
                        // linearLayout3. "2" hides only kkkkkk and linearLayout3, and any other
                        // value shows those two.
                        if (response.body().data.workMode.equals("1")) {
                            findViewById<TextView>(R.id.tv2).visibility = View.GONE
                            findViewById<SeekBar>(R.id.seekbar2).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.k1120).visibility = View.GONE
                            findViewById<TextView>(R.id.kkkkkk).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.linearLayout3).visibility = View.GONE
                        } else if (response.body().data.workMode.equals("2")) {
                            findViewById<TextView>(R.id.kkkkkk).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.linearLayout3).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.kkkkkk).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.linearLayout3).visibility = View.VISIBLE
                        }

                    }
                    // The two-second delay lets the field writes above finish before first is
                    // cleared. It runs after any non-null reply, even when returnSuccess is false.
                    findViewById<EditText>(R.id.tv_1001).postDelayed({
                        first = false
                    }, 2000)
                }

            }

            // Clearing first on error as well keeps the controls usable when the state load fails.
            override fun onError(response: Response<ServerResponse<deviceItemNew>>) {
                findViewById<EditText>(R.id.tv_1001).postDelayed({
                    first = false
                }, 2000)
            }

        })

    }

    /**
     * Starts true and is cleared only by the delayed posts in the detail callbacks. While true,
     * the watchers, slider releases and picker changes send nothing.
     */
    var first = true;
    /**
     * Sends the new on state as dpCode "on" with a boolean dpValue. It updates the lamp images
     * only after a successful reply, and on failure restores switch_led and shows the error.
     */
    private fun offonlin() {
        try {
            // Flipped before the request is sent and flipped back if it fails. Only the icon
            // changes wait for a successful reply.
            switch_led = !switch_led
            var jsonObject = JSONObject()
            var ja = JSONArray()
            // dnames is a one-element array with the device name, and groupName and groupId repeat
            // name and id; the other senders build the same payload.
            ja.put(name)
            jsonObject.put("dnames", ja)
            jsonObject.put("deviceId", id)
            jsonObject.put("dpCode", "on")
            jsonObject.put("groupName", name)
            jsonObject.put("groupId", id)
            jsonObject.put("dpValue", switch_led)
            jsonObject.put("storeId", storeId)
            var url = "https://www.device-cloud.example/api/lighting/device/dps"
            OkGo.post<ServerResponse<Any>>(url).tag(this).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        if (response.body().returnSuccess) {
                            // On success, clears the grey tint and restores the lit image when on.
                            // When off, it dims to 0.5 alpha and reapplies the grey tint.
                            if (switch_led) {
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.9f
                                findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_1)
                                findViewById<ImageView>(R.id.iv_light).setImageTintList(null)
                                findViewById<ImageView>(R.id.iv_light).setImageResource(R.drawable.light_1)
                            } else {
                                findViewById<ImageView>(R.id.iv_light).alpha = 0.0f
                                findViewById<ImageView>(R.id.iv_light).setAlpha(0.5f)  //透明度
                                findViewById<ImageView>(R.id.iv_1).setImageResource(R.drawable.light_)
                                findViewById<ImageView>(R.id.iv_light).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this@LightWYDeviceControlActivity, R.color.gary1)))
                            }
                        } else {
                            // Flips switch_led back so the local state matches the lamp again
                            // after a rejected toggle.
                            switch_led = !switch_led
                            showToast(response.body()?.returnErrMsg, false)
                        }
                    }

                }

                override fun onError(response: Response<ServerResponse<Any>>?) {
                    // Network or parse failure also flips switch_led back. The toast appears only
                    // when a response object is passed.
                    switch_led = !switch_led
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.getException().message, false)
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both overrides come from IAreaControlView; this one only shows a fixed success toast.
     */
    override fun setAreaInfo(areaBean: AreaBeanWrapper?) {
        showToast("设备控制成功", false)
    }

    override fun toast(message: String?) {
        showToast(message, false)
    }

    /**
     * 控制灯光亮度
     */
    fun concrolbright(dpValue: Int) {

        // The request goes out unconditionally, with no check for the on state. A success of a
        // brightness above 0 clears the off tint but leaves switch_led unchanged; one of 0 (the
        // off preset's delayed send, answered after the off) leaves the lamp shown off.
        try {
            var jsonObject = JSONObject()
            var ja = JSONArray()
            ja.put(name)
            jsonObject.put("dnames", ja)
            jsonObject.put("deviceId", id)
            jsonObject.put("groupName", name)
            jsonObject.put("groupId", id)
            jsonObject.put("dpCode", "bright_value")
            // The slider's 0..100 value is sent multiplied by ten. For example, 30 is sent as 300,
            // which the detail load divides back down.
            jsonObject.put("dpValue", dpValue * 10)
            jsonObject.put("storeId", storeId)
            var url = "https://www.device-cloud.example/api/lighting/device/dps"
            Log.e("1111", jsonObject.toString())
            OkGo.post<ServerResponse<Any>>(url).tag(this).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        if (response.body().returnSuccess) {
                            // A successful non-zero brightness removes the grey tint. A zero value
                            // keeps whatever tint is set, and the lit image is set in both cases.
                            if (Build.VERSION.SDK_INT >= 21 && dpValue > 0) {
                                findViewById<ImageView>(R.id.iv_light).setImageTintList(null)
                            }
                            findViewById<ImageView>(R.id.iv_light).setImageResource(R.drawable.light_1)
                        } else {
                            showToast(response.body()?.returnErrMsg, false)

                        }
                    }

                }

                override fun onError(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.getException().message, false)
                    }

                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 控制灯光情况
     */
    fun concroltemp(dpValue: Int) {

        try {
            var jsonObject = JSONObject()
            var ja = JSONArray()
            ja.put(name)
            jsonObject.put("dnames", ja)
            jsonObject.put("deviceId", id)
            jsonObject.put("dpCode", "temp_value")
            jsonObject.put("dpValue", dpValue)
            jsonObject.put("groupName", name)
            jsonObject.put("groupId", id)
            jsonObject.put("storeId", storeId)
            var url = "https://www.device-cloud.example/api/lighting/device/dps"
            Log.e("1111", jsonObject.toString())
            OkGo.post<ServerResponse<Any>>(url).tag(this).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        if (!response.body().returnSuccess) {
                            showToast(response.body()?.returnErrMsg, false)

                        }

                    }

                }

                override fun onError(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.getException().message, false)
                    }

                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 控制灯光情况
     */
    fun concroltcai(dpValue: String) {

        try {
            var jsonObject = JSONObject()
            var ja = JSONArray()
            ja.put(name)
            jsonObject.put("dnames", ja)
            jsonObject.put("deviceId", id)
            jsonObject.put("dpCode", "colour_data")
            jsonObject.put("dpValue", dpValue)
            jsonObject.put("groupName", name)
            jsonObject.put("groupId", id)
            jsonObject.put("storeId", storeId)
            var url = "https://www.device-cloud.example/api/lighting/device/dps"
            Log.e("1111", jsonObject.toString())
            OkGo.post<ServerResponse<Any>>(url).tag(this).upJson(jsonObject).execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        if (!response.body().returnSuccess) {
                            showToast(response.body()?.returnErrMsg, false)

                        }


                    }

                }

                override fun onError(response: Response<ServerResponse<Any>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.getException().message, false)
                    }

                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The colour timer is not among those cancelled here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending debounced brightness and temperature sends so they cannot run after the
        // screen is gone.
        timer?.cancel()
        timer1?.cancel()
    }
}
