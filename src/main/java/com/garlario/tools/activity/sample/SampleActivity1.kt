/*
 * Drives a demo store's devices from one screen: a remote music player, store lighting, an LED
 * screen's brightness and program, and a live camera with pan and tilt buttons. initView wires
 * every button, slider and surface listener, and initData then calls getData to load the player's
 * volume, play state and song name. Lighting and LED selections are kept in the fields
 * lightingPower, lightingTempValue, ledProgram and ledLight, which setData1 reads at call time, so
 * each handler assigns its field before calling setData1. The camera starts and stops with the
 * SurfaceView's lifetime. One shared Timer hides the four pan and tilt buttons 10 000 ms after
 * they were last shown or touched.
 */
package com.garlario.tools.activity.sample

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.PlayDetail
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.YSData
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.RxUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.gson.Gson
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener
import com.hikvision.cloud.sdk.core.CloudVideoPlayer
import com.hikvision.cloud.sdk.core.OnCommonCallBack
import com.hikvision.cloud.sdk.core.ptz.PTZAction
import com.hikvision.cloud.sdk.core.ptz.PTZCommand
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView
import com.videogo.openapi.EZConstants

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

class SampleActivity1 : BaseActivity() {
    /**
     * Built once in initView and shared by every setLedlight call, which treats isShowing as its
     * busy flag, so setLedlight must not run before initView.
     */
    lateinit var loadingDialog: LoadingDialog
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }

        loadingDialog = LoadingDialog.Builder(this).setMessage("发送指令...").setCancelable(true).create()
        findViewById<TextView>(R.id.title_centre).text = "演示店铺"


        // The icon and resumeFlag change before the request is sent. After a successful step,
        // lastmusici waits 2000 ms and then calls getData, which sets the icon and resumeFlag
        // again from the server's play value.
        findViewById<ImageView>(R.id.iv_last).setOnClickListener {
            findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.icon_stop)
            resumeFlag = true
            lastmusici()
        }

        // nextmusic sets icon_stop on iv_resume as its first step, so the playbtn set here is
        // replaced at once.
        findViewById<ImageView>(R.id.iv_next).setOnClickListener {
            findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.playbtn)
            resumeFlag = true
            nextmusic()
        }

        //声音设置
        findViewById<SeekBar>(R.id.seekbar)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                    ) {

                    }


                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) { // 当滑动条停止拖动时，改变TextView的数字
                        if (seekBar != null) {
                            // The label and setVoice both take the bar's final progress. Nothing
                            // is sent while dragging, only when the drag ends, so one drag makes
                            // one volume request.
                            findViewById<TextView>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString() + "%")
                            setVoice(seekBar.progress)
                        }
                    }
                })

        //亮度设置
        findViewById<SeekBar>(R.id.seekbar1)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                    ) {

                    }


                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) { // 当滑动条停止拖动时，改变TextView的数字
                        if (seekBar != null) {
                            // Both the drag path and the +/- buttons store ledLight, and
                            // setData1 uploads this field.
                            ledLight = seekBar.progress
                            findViewById<TextView>(R.id.tv_101).setText(findViewById<SeekBar>(R.id.seekbar1).progress.toString() + "%")
                            // setLedlight drops this value without sending it if an earlier
                            // brightness request still has the dialog open, but ledLight and the
                            // label have already changed.
                            setLedlight(seekBar.progress)
                        }
                    }
                })

        //暂停/播放
        findViewById<ImageView>(R.id.iv_resume).setOnClickListener {
            // Flips resumeFlag and the icon together, so playbtn always goes with true. Example:
            // false becomes true, the icon becomes playbtn and resumeValue is 1.
            resumeFlag = if (resumeFlag) {
                findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.resume)
                false
            } else {
                findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.playbtn)
                true
            }
            val resumeValue = if (resumeFlag) 1 else 0

            try {
                // The play state goes in the volume query parameter with type=0. Only a failure is
                // reported. The icon and flag set above stay as they are whatever the reply.
                var url = "https://www.smart-store.example/api/" + "mdevice/deviceControl?type=0&volume=" + resumeValue + "&did=31"
                OkGo.get<ServerResponse<Any>>(url)
                        .tag(this)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                if (!response.body().returnSuccess) {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>) {
                                PhoneInfoUtils.showToast(response.exception.message,false)
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        //灯光设置点击全灭
        findViewById<ImageView>(R.id.img_all).setOnClickListener {
            // The four power handlers share one order: store the index (0 to 3) that setBright
            // highlights, upload all cached fields with setData1, refresh the icons, then set
            // ruleId and ruleIdname. c_light reads both fields when it is called, so they must be
            // assigned before it.
            lightingPower = 0
            setData1()
            setBright(lightingPower)
            ruleId = "mcBWUW6Kj9PhcVzM"
            ruleIdname = "全灭"
            c_light()
        }

        //灯光设置30%
        findViewById<ImageView>(R.id.img_30).setOnClickListener {
            lightingPower = 1
            setData1()
            setBright(lightingPower)
            ruleId = "dQ5eWLtQSKrBmSPr"
            ruleIdname = "亮度30%"
            c_light()
        }

        //灯光设置70%
        findViewById<ImageView>(R.id.img_70).setOnClickListener {
            lightingPower = 2
            setData1()
            setBright(lightingPower)
            ruleId = "KFZWUYOEBVLgzGRu"
            ruleIdname = "亮度70%"
            c_light()
        }

        //灯光设置100%
        findViewById<ImageView>(R.id.img_100).setOnClickListener {
            lightingPower = 3
            setData1()
            setBright(lightingPower)
            ruleId = "YfTKhlc86zAAXbxJ"
            ruleIdname = "亮度100%"
            c_light()
        }

        //灯光设置2700k
        findViewById<ImageView>(R.id.img_2700k).setOnClickListener {
            // The temperature handlers store an index from 0 to 3 that matches the branches of
            // setTemp. Otherwise they keep the same order as the power handlers, so
            // lightingTempValue is set before setData1 uploads it.
            lightingTempValue = 0
            setData1()
            setTemp(lightingTempValue)
            ruleId = "ajlDriYBkV79Dgy7"
            ruleIdname = "色温2700"

            c_light()
        }

        //灯光设置4500k
        findViewById<ImageView>(R.id.img_4500k).setOnClickListener {
            lightingTempValue = 1
            setData1()
            setTemp(lightingTempValue)
            ruleId = "XDqkhp69YkbxXh1N"
            ruleIdname = "色温4500"
            c_light()
        }

        //灯光设置5000k
        findViewById<ImageView>(R.id.img_5000k).setOnClickListener {
            lightingTempValue = 2
            setData1()
            setTemp(lightingTempValue)
            ruleId = "fAlEUbBkNAQsv4vV"
            ruleIdname = "色温5000"
            c_light()
        }

        //灯光设置6000k
        findViewById<ImageView>(R.id.img_6000k).setOnClickListener {
            lightingTempValue = 3
            setData1()
            setTemp(lightingTempValue)
            ruleId = "Y1KGAwlk5CJD7W1a"
            ruleIdname = "色温6000"
            c_light()
        }

        //风格设置1
        findViewById<RelativeLayout>(R.id.rel_video2).setOnClickListener {
            // Index 1 makes setVideo show img_led1, and sendProgram sends its second body. The LED
            // handlers do not call setData1, so the cached ledProgram is uploaded only when a
            // later lighting click calls setData1.
            ledProgram = 1
            setVideo(ledProgram)
            sendProgram()
        }

        //风格设置2用的是第一个节目
        findViewById<RelativeLayout>(R.id.rel_video1).setOnClickListener {
            ledProgram = 0
            setVideo(ledProgram)
            sendProgram()
        }

        // setProgress clamps to the bar's range, and the label reads back that clamped progress.
        // The clamped progress is passed to setVoice.
        findViewById<ImageView>(R.id.v_add).setOnClickListener {
            var bar = findViewById<SeekBar>(R.id.seekbar)
            var velue: Int = bar.progress + 1
            findViewById<SeekBar>(R.id.seekbar).setProgress(velue)
            findViewById<TextView>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString() + "%")
            setVoice(bar.progress)
        }

        // At progress 0, velue is -1. After clamping, setVoice is still sent with 0, so each press
        // makes a request even at the limit.
        findViewById<ImageView>(R.id.v_cut).setOnClickListener {
            var bar = findViewById<SeekBar>(R.id.seekbar)
            var velue: Int = bar.progress - 1

            findViewById<SeekBar>(R.id.seekbar).setProgress(velue)
            findViewById<TextView>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString() + "%")
            setVoice(bar.progress)
        }

        // The brightness buttons update ledLight and the label but do not call setData1. If a
        // brightness request is still showing the dialog, setLedlight ignores this press while the
        // bar has already moved.
        findViewById<ImageView>(R.id.v_add1).setOnClickListener {
            var bar = findViewById<SeekBar>(R.id.seekbar1)
            var velue: Int = bar.progress + 1
            findViewById<SeekBar>(R.id.seekbar1).setProgress(velue)
            ledLight = bar.progress
            findViewById<TextView>(R.id.tv_101).setText(findViewById<SeekBar>(R.id.seekbar1).progress.toString() + "%")
            setLedlight(ledLight)
        }

        findViewById<ImageView>(R.id.v_cut1).setOnClickListener {
            var bar = findViewById<SeekBar>(R.id.seekbar1)
            var velue: Int = bar.progress - 1

            findViewById<SeekBar>(R.id.seekbar1).setProgress(velue)
            ledLight = bar.progress
            findViewById<TextView>(R.id.tv_101).setText(findViewById<SeekBar>(R.id.seekbar1).progress.toString() + "%")
            setLedlight(ledLight)
        }

        //萤石云
        findViewById<SurfaceView>(R.id.mSurfaceView).getHolder().addCallback(object : SurfaceHolder.Callback {
            // Every new surface creates fresh players in startPlay. Destroying the surface stops
            // them through stopPlay, so returning to the screen starts a new stream.
            override fun surfaceCreated(holder: SurfaceHolder) {
                startPlay()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                stopPlay()
            }

            override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
            ) {

            }

        })
        // A tap toggles all four pan and tilt buttons together. Showing them restarts the 10 000
        // ms auto-hide. Hiding them cancels the timer and sets it to null.
        findViewById<SurfaceView>(R.id.mSurfaceView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<ImageView>(R.id.ptz_top_btn).getVisibility() == View.GONE) {
                    findViewById<ImageView>(R.id.ptz_top_btn).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.ptz_bottom_btn).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.ptz_left_btn).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.ptz_right_btn).setVisibility(View.VISIBLE)
                    // The previous Timer is cancelled first so that an older hide task cannot fire
                    // early and hide the buttons just shown.
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                    }
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's own thread. The visibility
                            // changes are posted to the UI thread because views must be changed
                            // there.
                            runOnUiThread({
                                findViewById<ImageView>(R.id.ptz_top_btn).setVisibility(View.GONE)
                                findViewById<ImageView>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                                findViewById<ImageView>(R.id.ptz_left_btn).setVisibility(View.GONE)
                                findViewById<ImageView>(R.id.ptz_right_btn).setVisibility(View.GONE)
                                // Cancelling inside the task ends this Timer's thread, but the
                                // field stays non-null. The touch listener therefore still sees a
                                // timer and reschedules the hide.
                                timer?.cancel()
                            })
                        }

                    }, 10000)
                } else {
                    findViewById<ImageView>(R.id.ptz_top_btn).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.ptz_left_btn).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.ptz_right_btn).setVisibility(View.GONE)
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                    }
                }
            }

        })
        // Arms the first auto-hide when the screen is built, so the buttons disappear 10 000 ms
        // after initView unless a tap or touch restarts the timer.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread({
                    findViewById<ImageView>(R.id.ptz_top_btn).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.ptz_left_btn).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.ptz_right_btn).setVisibility(View.GONE)
                    timer?.cancel()
                })
            }

        }, 10000)
        // One listener serves all four buttons and tells the direction apart by view id.
        findViewById<ImageView>(R.id.ptz_left_btn).setOnTouchListener(cloudTouchListener)
        findViewById<ImageView>(R.id.ptz_top_btn).setOnTouchListener(cloudTouchListener)
        findViewById<ImageView>(R.id.ptz_bottom_btn).setOnTouchListener(cloudTouchListener)
        findViewById<ImageView>(R.id.ptz_right_btn).setOnTouchListener(cloudTouchListener)


        // The android.resource scheme with the package name and raw id lets VideoView play the two
        // bundled clips.
        var uri1 = "android.resource://${packageName}/${R.raw.insite_head}"
        var uri2 = "android.resource://${packageName}/${R.raw.insite_top}"

        // 使用裁剪轮廓
        findViewById<FrameLayout>(R.id.video_view_container).setClipToOutline(true)
        findViewById<FrameLayout>(R.id.video_view_container1).setClipToOutline(true)
        findViewById<VideoView>(R.id.video_view).setVideoURI(Uri.parse(uri1))
        findViewById<VideoView>(R.id.video_view1).setVideoURI(Uri.parse(uri2))
        // Calling start again from the completion listener loops each clip without end.
        findViewById<VideoView>(R.id.video_view).setOnCompletionListener {
            findViewById<VideoView>(R.id.video_view).start()
        }
        findViewById<VideoView>(R.id.video_view1).setOnCompletionListener {
            findViewById<VideoView>(R.id.video_view1).start()
        }

    }

    override fun onResume() {
        super.onResume()
        // Playback restarts on every return to the screen, not only on the first launch.
        findViewById<VideoView>(R.id.video_view).start()
        findViewById<VideoView>(R.id.video_view1).start()
        // After 1000 ms the page scrolls back to the top. The posted runnable already runs on the
        // UI thread, and runOnUiThread runs it there at once.
        findViewById<NestedScrollView>(R.id.scroll).postDelayed({
            runOnUiThread {
                findViewById<NestedScrollView>(R.id.scroll).scrollY = 0
            }
        }, 1000)
    }

    /**
     * Only the player state is loaded at startup. Lighting and LED icons keep their layout
     * defaults until the user clicks them.
     */
    override fun initData() {
        getData()
    }


    /**
     * Sends type=4 and fills the volume bar, volume label, play icon, resumeFlag and song name
     * from the reply. setVoice, lastmusici and nextmusic call it again to resync after their
     * commands.
     */
    fun getData() {
        var url = "https://www.smart-store.example/api/" + "mdevice/deviceControl?type=4&volume=0&did=31"
        OkGo.get<ServerResponse<Any>>(url)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>) {
                        if (response.body().returnSuccess) {
                            // With no playMode in the reply, nothing on screen changes, even if
                            // the other fields are present.
                            if (response.body().playMode == null) {
                                return
                            }
                            // Example: volume 35 shows "35%" and moves the bar to 35. setProgress
                            // clamps values outside the bar's range.
                            findViewById<TextView>(R.id.tv_100).setText(response.body().volume.toString() + "%")
                            findViewById<SeekBar>(R.id.seekbar).setProgress(response.body().volume)
                            // play == 1 shows playbtn, which matches resumeFlag == true in the
                            // resume toggle. resumeFlag is updated here to match.
                            if (response.body().play == 1L) {
                                findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.playbtn)
                                resumeFlag = true
                            } else {
                                findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.resume)
                                resumeFlag = false
                            }
                            if (response.body().planJson != null) {
                                var playDetail: PlayDetail
                                // Gson parses the planJson string into PlayDetail. The song name
                                // is set only when both planJson and music are present.
                                playDetail = Gson().fromJson(response.body().planJson, PlayDetail::class.java) as PlayDetail
                                // mid indexes planJson's musics list. The song name is expected as
                                // "x-y": part 0 goes to the first line and part 1 to the second. A
                                // name with no "-" leaves the second line empty.
                                if (response.body().music != "") {
                                    findViewById<TextView>(R.id.tv_song_name11).text =
                                            playDetail.musics[(response.body().mid).toInt()].name.split("-")[0]
                                    findViewById<TextView>(R.id.tv_song_name22).text =
                                            playDetail.musics[(response.body().mid).toInt()].name.split("-").getOrElse(1) { "" }
                                }
                            }
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
    }

    /**
     * Reads the cached lighting and LED state and applies it to the icons and the brightness bar.
     * It only updates views: lightingPower, lightingTempValue, ledProgram and ledLight keep their
     * values, so a later setData1 uploads the fields, not what this showed.
     */
    fun getData1() {
        var url = "https://www.smart-store.example/api/" + "cache/getYs"
        OkGo.get<ServerResponse<YSData>>(url)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<YSData>>() {
                    override fun onSuccess(response: Response<ServerResponse<YSData>>) {
                        if (response.body().returnSuccess) {
                            setBright(response.body().data.lightingPower)
                            setTemp(response.body().data.lightingTempValue)
                            setVideo(response.body().data.ledProgram)
                            findViewById<SeekBar>(R.id.seekbar1).setProgress(response.body().data.ledLight)
                            findViewById<TextView>(R.id.tv_101).text = response.body().data.ledLight.toString() + "%"
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<YSData>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
    }

    /**
     * Posts all four selection fields as one JSON object, with musicVolume always 0. Success and
     * error are both ignored. Exceptions from building the JSON are caught and printed.
     */
    fun setData1() {
        try {
            var url: String = "https://www.smart-store.example/api/" + "cache/setYs"
            var json = JSONObject().also {
                it.put("lightingPower", lightingPower)
                it.put("lightingTempValue", lightingTempValue)
                it.put("ledProgram", ledProgram)
                it.put("ledLight", ledLight)
                it.put("musicVolume", 0)
            }
            OkGo.post<ServerResponse<Any>>(url)
                    .tag(this)
                    .upJson(json)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>) {
                        }

                        override fun onError(response: Response<ServerResponse<Any>>) {

                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVoice(velue: Int) {
        try {
            // Sends type=3 with the new volume. On success getData reloads the state, which
            // rewrites the bar and label with the server's volume.
            var url = "https://www.smart-store.example/api/" + "mdevice/deviceControl?type=3&volume=" + velue + "&did=31"
            OkGo.get<ServerResponse<Any>>(url)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>) {
                            if (response.body().returnSuccess) {
                                getData()
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>) {
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                    })

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only one request can be in flight: while the dialog is showing, further calls return without
     * sending. The dialog closes on success or error. It can also be cancelled by the user.
     */
    fun setLedlight(velue: Int) {
        if (loadingDialog.isShowing)  return;
        loadingDialog.show()
        val url = "https://www.smart-store.example/api/" + "Remote/BatchBrightness"
        OkGo.post<ServerResponse<Any>>(url)
                .tag(this)
                .params("macAddress[0]", "")
                .params("ids[0]", "79bdab2760d14960ae9158b7ad57f93e")
                .params("value", velue)
                .isMultipart(true)
                .execute(object : JsonCallback<ServerResponse<Any>>() {


                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        // The dialog closes on success only when a response object is passed.
                        // onError closes it whether or not one is passed.
                        response?.let { if (loadingDialog.isShowing) loadingDialog.dismiss() }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        response?.let {
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                    }
                })
    }

    fun lastmusici() {

        // Sends type=1. A success resyncs through getData after 2000 ms. Handler() uses the looper
        // of the thread running the callback.
        var url = "https://www.smart-store.example/api/" + "mdevice/deviceControl?type=1&volume=0&did=31"
        OkGo.get<ServerResponse<Any>>(url)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>) {
                        if (response.body().returnSuccess) {
                            Handler().postDelayed({
                                getData()
                            }, 2000.toLong())
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>) {
                        PhoneInfoUtils.showToast(response.exception.message,false)
                    }
                })
    }

    fun nextmusic() {
        try {
            findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.icon_stop)
            // Same as lastmusici but with type=2, again followed by getData after 2000 ms.
            var url = "https://www.smart-store.example/api/" + "mdevice/deviceControl?type=2&volume=0&did=31"
            OkGo.get<ServerResponse<Any>>(url)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>) {
                            if (response.body().returnSuccess) {
                                Handler().postDelayed({
                                    getData()
                                }, 2000.toLong())
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>) {
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                    })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resets all four power icons and then highlights the one for index. Index 0 also resets the
     * four temperature icons, so none of them stays highlighted. An index outside 0 to 3 leaves
     * every power icon plain.
     */
    fun setBright(index: Int) {
        findViewById<ImageView>(R.id.img_all).setImageResource(R.drawable.c_all)
        findViewById<ImageView>(R.id.img_30).setImageResource(R.drawable.c_30)
        findViewById<ImageView>(R.id.img_70).setImageResource(R.drawable.c_70)
        findViewById<ImageView>(R.id.img_100).setImageResource(R.drawable.c_100)
        if (index == 0) {
            findViewById<ImageView>(R.id.img_all).setImageResource(R.drawable.c_alled)
            findViewById<ImageView>(R.id.img_2700k).setImageResource(R.drawable.c_2700k)
            findViewById<ImageView>(R.id.img_4500k).setImageResource(R.drawable.c_4500k)
            findViewById<ImageView>(R.id.img_5000k).setImageResource(R.drawable.c_5000k)
            findViewById<ImageView>(R.id.img_6000k).setImageResource(R.drawable.c_6000k)
        } else if (index == 1) {
            findViewById<ImageView>(R.id.img_30).setImageResource(R.drawable.c_30ed)
        } else if (index == 2) {
            findViewById<ImageView>(R.id.img_70).setImageResource(R.drawable.c_70ed)
        } else if (index == 3) {
            findViewById<ImageView>(R.id.img_100).setImageResource(R.drawable.c_100ed)
        }
    }

    /**
     * Resets all four temperature icons and highlights the one for index 0 to 3. Any other index
     * leaves them all plain.
     */
    fun setTemp(index: Int) {
        findViewById<ImageView>(R.id.img_2700k).setImageResource(R.drawable.c_2700k)
        findViewById<ImageView>(R.id.img_4500k).setImageResource(R.drawable.c_4500k)
        findViewById<ImageView>(R.id.img_5000k).setImageResource(R.drawable.c_5000k)
        findViewById<ImageView>(R.id.img_6000k).setImageResource(R.drawable.c_6000k)
        if (index == 0) {
            findViewById<ImageView>(R.id.img_2700k).setImageResource(R.drawable.c_2700ked)
        } else if (index == 1) {
            findViewById<ImageView>(R.id.img_4500k).setImageResource(R.drawable.c_4500ked)
        } else if (index == 2) {
            findViewById<ImageView>(R.id.img_5000k).setImageResource(R.drawable.c_5000ked)
        } else if (index == 3) {
            findViewById<ImageView>(R.id.img_6000k).setImageResource(R.drawable.c_600ked)
        }
    }

    /**
     * Index 0 shows img_led2, and any other value shows img_led1. Example: ledProgram 1 shows
     * img_led1.
     */
    fun setVideo(index: Int) {
        if (index == 0) {
            findViewById<ImageView>(R.id.img_led1).visibility = View.GONE
            findViewById<ImageView>(R.id.img_led2).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.img_led1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_led2).visibility = View.GONE
        }
    }

    /**
     * Publishing has two steps. First the chosen body is posted to program/publish. On success its
     * publishId is posted to programCheck/check with status true and the stored userid as
     * verifyBy. The two bodies differ only in programId.
     */
    fun sendProgram() {
        try {
            var str = ""
            if (ledProgram == 0) {
                str =
                        "{\"playStrategy\":\"{\\\"startDate\\\":\\\"2000-01-01\\\",\\\"endDate\\\":\\\"2030-01-01\\\",\\\"startTime\\\":\\\"00:00:00\\\",\\\"endTime\\\":\\\"23:59:59\\\",\\\"week\\\":\\\"1,2,3,4,5,6,7\\\"}\",\"programId\":1265,\"publishBy\":38,\"type\":1,\"terminalIds\":[\"79bdab2760d14960ae9158b7ad57f93e\"]}"
            } else {
                str =
                        "{\"playStrategy\":\"{\\\"startDate\\\":\\\"2000-01-01\\\",\\\"endDate\\\":\\\"2030-01-01\\\",\\\"startTime\\\":\\\"00:00:00\\\",\\\"endTime\\\":\\\"23:59:59\\\",\\\"week\\\":\\\"1,2,3,4,5,6,7\\\"}\",\"programId\":1266,\"publishBy\":38,\"type\":1,\"terminalIds\":[\"79bdab2760d14960ae9158b7ad57f93e\"]}"
            }
            // A body that fails to parse throws JSONException here, which the catch below prints,
            // and nothing is sent.
            var json: JSONObject = JSONObject(str)
            OkGo.post<ServerResponse<Any>>("https://www.smart-store.example/api/" + "program/publish")
                    .tag(this)
                    .upJson(json)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            response?.let {
                                if (response.body().returnSuccess) {
                                    val id = response.body().publishId
                                    var json = JSONObject().also {
                                        it.put("publishId", id)
                                        it.put("status", true)
                                        it.put("verifyBy", Common.getParam(this@SampleActivity1, "userid"))
                                        it.put("verifyNote", "")
                                    }
                                    OkGo.post<ServerResponse<Any>>("https://www.smart-store.example/api/" + "programCheck/check")
                                            .tag(this)
                                            .upJson(json)
                                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                                    response?.let {
                                                        if (response.body().returnSuccess) {
                                                        }
                                                    }
                                                }

                                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                                    response?.let {
                                                        PhoneInfoUtils.showToast(response.exception.message,false)
                                                    }
                                                }
                                            })
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            response?.let {
                                PhoneInfoUtils.showToast(response.exception.message,false)
                            }
                        }

                    })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sample
    }


    /**
     * Set in startPlay. stopPlay also uses mTalkPlayer, so both must have been created before a
     * stop.
     */
    var mRealPlayer: CloudVideoPlayer? = null
    private var mTalkPlayer: CloudVideoPlayer? = null

    /**
     * true goes with the playbtn icon and false with resume, both in the toggle and in getData.
     */
    var resumeFlag: Boolean = false

    private var mPlayerLevelSettingDisposable: Disposable? = null


    /**
     * Time of the last unsupported-feature toast in ms, used to show at most one every 3000 ms.
     * Example: failures at 10 000, 12 000 and 13 500 show a toast at 10 000 and 13 500 only.
     */
    var time: Long = 0

    var timer: Timer? = null

    /**
     * Lets startPlay request HD only on the first successful play. The restart that setVideoLevel
     * causes finds the flag false and does not loop.
     */
    var hdflag: Boolean = true


    /**
     * LED brightness in percent, uploaded by setData1. The brightness bar's drag and its +/-
     * buttons change it.
     */
    var ledLight = 60

    /**
     * Power index 0 to 3 for setBright, temperature index 0 to 3 for setTemp, and program 0 or 1
     * for setVideo and sendProgram.
     */
    var lightingPower = 0
    var lightingTempValue = 0
    var ledProgram = 0
    /**
     * c_light reads these two values, so each lighting handler sets them just before calling it.
     */
    var ruleId = ""
    var ruleIdname = ""

    private val cloudTouchListener = object : View.OnTouchListener {

        // DOWN sends START and UP or CANCEL sends STOP, for the direction of the touched button.
        // An unknown view id gives a null command, so invokePTZControl sends nothing. Returning
        // true consumes the DOWN, so the same view also receives the UP that stops the move.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val action = event.action
            var ptzCommand: PTZCommand? = null
            var ptzAction: PTZAction? = null
            if (action == MotionEvent.ACTION_DOWN) {
                ptzAction = PTZAction.START
                ptzCommand = when (v.id) {
                    R.id.ptz_top_btn -> PTZCommand.UP

                    R.id.ptz_left_btn -> PTZCommand.LEFT

                    R.id.ptz_right_btn -> PTZCommand.RIGHT

                    R.id.ptz_bottom_btn -> PTZCommand.DOWN
                    else -> null
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ptzAction = PTZAction.STOP
                ptzCommand = when (v.id) {
                    R.id.ptz_top_btn -> PTZCommand.UP

                    R.id.ptz_left_btn -> PTZCommand.LEFT

                    R.id.ptz_right_btn -> PTZCommand.RIGHT

                    R.id.ptz_bottom_btn -> PTZCommand.DOWN
                    else -> null
                }
            }
            // Any other action (MOVE) sends nothing.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The hide is rescheduled only while timer is non-null. After a tap has hidden the
                // buttons and set timer to null, touches do not arm a new hide.
                if (timer != null) {
                    timer?.cancel()
                    timer = null
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread({
                                findViewById<ImageView>(R.id.ptz_top_btn).setVisibility(View.GONE)
                                findViewById<ImageView>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                                findViewById<ImageView>(R.id.ptz_left_btn).setVisibility(View.GONE)
                                findViewById<ImageView>(R.id.ptz_right_btn).setVisibility(View.GONE)
                                timer?.cancel();
                            })
                        }

                    }, 10000)
                }

                invokePTZControl(ptzCommand, ptzAction)
            }
            return true
        }
    }

    /**
     * Does nothing unless both command and action are set. The SDK reports through callbacks, and
     * only success reaches the observer through onNext.
     */
    internal fun invokePTZControl(ptzCommand: PTZCommand?, ptzAction: PTZAction?) {
        if (ptzCommand != null && ptzAction != null) {

            Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
                CloudOpenSDK.getInstance()
                        .controlPTZ(deviceSerial, channelNo, ptzCommand, ptzAction, 2, object : OnCommonCallBack {
                            override fun onSuccess() {
                                emitter.onNext(true)
                            }

                            override fun onFailed(e: Exception) {
                                // An SDK failure is not passed to the emitter, so it shows the
                                // throttled toast here rather than through the observer's onError.
                                if (System.currentTimeMillis() - time > 3000) {
                                    Toast.makeText(this@SampleActivity1, "当前设备不支持此功能", Toast.LENGTH_SHORT).show()
                                    time = System.currentTimeMillis()
                                }
                            }
                        })
            }).compose(RxUtils.io2Main())
                    .subscribe(object : Observer<Boolean> {
                        var disposable: Disposable? = null
                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        // The first success disposes the subscription. The Observable never
                        // completes, because create only emits onNext.
                        override fun onNext(isSucceed: Boolean) {
                            if (disposable != null && !disposable!!.isDisposed) {
                                disposable!!.dispose()
                            }
                        }

                        override fun onError(e: Throwable) {
                            if (System.currentTimeMillis() - time > 3000) {
                                Toast.makeText(this@SampleActivity1, "当前设备不支持此功能", Toast.LENGTH_SHORT).show()
                                time = System.currentTimeMillis()
                            }
                        }

                        override fun onComplete() {

                        }
                    })
        }
    }


    var deviceSerial = "K93345628"
    var channelNo = 1

    private fun startPlay() {
        // Two players are created for the same device and channel. Only mRealPlayer gets the
        // surface and plays. mTalkPlayer is only given a verify code here and stopped in stopPlay.
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo)
        if (mRealPlayer != null) {
            mRealPlayer!!.setSurfaceHolder(findViewById<SurfaceView>(R.id.mSurfaceView).getHolder())
        }
        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo)
        mRealPlayer?.setPlayVerifyCode("")
        mTalkPlayer?.setPlayVerifyCode("")
        mRealPlayer?.startRealPlay()
        // The listener is attached after startRealPlay is called on the player.
        mRealPlayer?.setOnRealPlayListener(object : CloudOpenSDKListener.OnRealPlayListener {
            override fun onRealPlaySuccess() {
                mRealPlayer?.openSound()
                // The first success opens sound and requests HD. If the level change succeeds, the
                // player is stopped and started again, and this callback runs again with hdflag
                // false.
                if (hdflag) {
                    setVideoLevel("高清", EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel)
                    hdflag = false
                }
            }

            // These two error codes leave the player as it is. Any other error stops it.
            override fun onRealPlayFailed(errorCode: Int, moduleCode: String, description: String, solution: String) { if (errorCode == 400035 || errorCode == 400036) {

                } else {
                    stopPlay()
                }
            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {

            }

            override fun onStopRealPlaySuccess() {

            }
        })
    }

    /**
     * Does nothing if no player was created. Otherwise it closes sound, stops the stream and stops
     * voice talk on the second player.
     */
    private fun stopPlay() {
        if (mRealPlayer != null) {
            mRealPlayer!!.closeSound()
            mRealPlayer!!.stopRealPlay()
            mTalkPlayer!!.stopVoiceTalk()
        }
    }


    fun c_light() {
        // ruleIdname is URL-encoded in UTF-8, so the non-ASCII characters become percent-encoded
        // bytes. Example: the % in the 30% name becomes %25.
        val url = "https://www.smart-store.example/api/" + "lighting/schedule/trigger?ruleId=" + ruleId + "&storeId=1&name=" + URLEncoder.encode(ruleIdname, "utf-8") + "&type=2"
        OkGo.get<ServerResponse<YSData>>(url)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<YSData>>() {
                    override fun onSuccess(response: Response<ServerResponse<YSData>>) {
                        if (!response.body().returnSuccess) {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<YSData>>) {
                        PhoneInfoUtils.showToast(response.exception.message,false)
                    }
                })
    }

    /**
     * The call to mRealPlayer.setVideoLevel runs inside the Observable, and its result is emitted.
     * On true the stream is restarted so the new level applies. Errors are ignored.
     */
    private fun setVideoLevel(levelName: String, levelVal: Int) {
        mPlayerLevelSettingDisposable = Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            emitter.onNext(mRealPlayer!!.setVideoLevel(levelVal))
            emitter.onComplete()
        }).compose(RxUtils.io2Main())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onNext(isSuccess: Boolean) {
                        if (isSuccess) {
                            stopPlay()
                            startPlay()
                        } else {
                            String.format("设置清晰度(%s)失败", levelName)
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }


}
